/*
 * Holds typed references to the child views of the item_money_change_record layout, so a caller
 * can fill one card without repeating view lookups. A caller either passes an already inflated
 * view to bind, or lets one of the inflate overloads create the view from the layout resource and
 * hand it to bind. bind looks up each required child by resource ID in a fixed order. It stops at
 * the first child it cannot find and reports that ID in a NullPointerException. Only bind calls
 * the private constructor, so any instance it returns has every field set.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemMoneyChangeRecordBinding implements ViewBinding {
  /**
   * The root card stays private and is exposed through getRoot with its concrete MaterialCardView
   * type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Six fields (After, Before, Fee, Id, Money, Remark) come in pairs with a matching Title field,
   * and each pair is bound from two IDs that differ only by the _title suffix.
   */
  @NonNull
  public final TextView moneyChangeRecordAfter;

  @NonNull
  public final TextView moneyChangeRecordAfterTitle;

  @NonNull
  public final TextView moneyChangeRecordBefore;

  @NonNull
  public final TextView moneyChangeRecordBeforeTitle;

  /**
   * Barrier is a ConstraintLayout helper that positions other views and draws nothing itself, yet
   * bind still requires it, so taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Barrier moneyChangeRecordContentBarrier;

  /**
   * Flow is another ConstraintLayout helper, and it is required in the same way as the barrier.
   */
  @NonNull
  public final Flow moneyChangeRecordContentFlow;

  @NonNull
  public final TextView moneyChangeRecordFee;

  @NonNull
  public final TextView moneyChangeRecordFeeTitle;

  @NonNull
  public final TextView moneyChangeRecordId;

  @NonNull
  public final TextView moneyChangeRecordIdTitle;

  /**
   * The two lines are bound as plain View, so any widget type in the layout satisfies them.
   */
  @NonNull
  public final View moneyChangeRecordLineBottom;

  @NonNull
  public final View moneyChangeRecordLineTop;

  @NonNull
  public final TextView moneyChangeRecordMoney;

  @NonNull
  public final TextView moneyChangeRecordMoneyTitle;

  /**
   * Name and Time have no Title counterpart in this binding.
   */
  @NonNull
  public final TextView moneyChangeRecordName;

  @NonNull
  public final TextView moneyChangeRecordRemark;

  @NonNull
  public final TextView moneyChangeRecordRemarkTitle;

  @NonNull
  public final TextView moneyChangeRecordTime;

  private ItemMoneyChangeRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView moneyChangeRecordAfter, @NonNull TextView moneyChangeRecordAfterTitle,
      @NonNull TextView moneyChangeRecordBefore, @NonNull TextView moneyChangeRecordBeforeTitle,
      @NonNull Barrier moneyChangeRecordContentBarrier, @NonNull Flow moneyChangeRecordContentFlow,
      @NonNull TextView moneyChangeRecordFee, @NonNull TextView moneyChangeRecordFeeTitle,
      @NonNull TextView moneyChangeRecordId, @NonNull TextView moneyChangeRecordIdTitle,
      @NonNull View moneyChangeRecordLineBottom, @NonNull View moneyChangeRecordLineTop,
      @NonNull TextView moneyChangeRecordMoney, @NonNull TextView moneyChangeRecordMoneyTitle,
      @NonNull TextView moneyChangeRecordName, @NonNull TextView moneyChangeRecordRemark,
      @NonNull TextView moneyChangeRecordRemarkTitle, @NonNull TextView moneyChangeRecordTime) {
    this.rootView = rootView;
    this.moneyChangeRecordAfter = moneyChangeRecordAfter;
    this.moneyChangeRecordAfterTitle = moneyChangeRecordAfterTitle;
    this.moneyChangeRecordBefore = moneyChangeRecordBefore;
    this.moneyChangeRecordBeforeTitle = moneyChangeRecordBeforeTitle;
    this.moneyChangeRecordContentBarrier = moneyChangeRecordContentBarrier;
    this.moneyChangeRecordContentFlow = moneyChangeRecordContentFlow;
    this.moneyChangeRecordFee = moneyChangeRecordFee;
    this.moneyChangeRecordFeeTitle = moneyChangeRecordFeeTitle;
    this.moneyChangeRecordId = moneyChangeRecordId;
    this.moneyChangeRecordIdTitle = moneyChangeRecordIdTitle;
    this.moneyChangeRecordLineBottom = moneyChangeRecordLineBottom;
    this.moneyChangeRecordLineTop = moneyChangeRecordLineTop;
    this.moneyChangeRecordMoney = moneyChangeRecordMoney;
    this.moneyChangeRecordMoneyTitle = moneyChangeRecordMoneyTitle;
    this.moneyChangeRecordName = moneyChangeRecordName;
    this.moneyChangeRecordRemark = moneyChangeRecordRemark;
    this.moneyChangeRecordRemarkTitle = moneyChangeRecordRemarkTitle;
    this.moneyChangeRecordTime = moneyChangeRecordTime;
  }

  /**
   * The covariant return type lets callers use card methods on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the XML root are not turned into LayoutParams,
   * and the view is returned unattached for the caller to add.
   */
  @NonNull
  public static ItemMoneyChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies matching LayoutParams, and
    // the returned root is the item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_money_change_record, parent, false);
    // Passing true with a null parent calls addView on null and throws a NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyChangeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break in this labeled block skips the return and falls through to the throw below, and
    // id still holds the ID that failed.
    missingId: {
      // id is assigned before each lookup so that the failure path can name the exact view that is
      // missing.
      id = R.id.money_change_record_after;
      // findChildViewById returns null when no matching view exists below rootView, and its
      // generic return type is inferred from the declared variable.
      TextView moneyChangeRecordAfter = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordAfter == null) {
        break missingId;
      }

      id = R.id.money_change_record_after_title;
      TextView moneyChangeRecordAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordAfterTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_before;
      TextView moneyChangeRecordBefore = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordBefore == null) {
        break missingId;
      }

      id = R.id.money_change_record_before_title;
      TextView moneyChangeRecordBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordBeforeTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_content_barrier;
      Barrier moneyChangeRecordContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordContentBarrier == null) {
        break missingId;
      }

      id = R.id.money_change_record_content_flow;
      Flow moneyChangeRecordContentFlow = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordContentFlow == null) {
        break missingId;
      }

      id = R.id.money_change_record_fee;
      TextView moneyChangeRecordFee = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordFee == null) {
        break missingId;
      }

      id = R.id.money_change_record_fee_title;
      TextView moneyChangeRecordFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordFeeTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_id;
      TextView moneyChangeRecordId = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordId == null) {
        break missingId;
      }

      id = R.id.money_change_record_id_title;
      TextView moneyChangeRecordIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordIdTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_line_bottom;
      View moneyChangeRecordLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.money_change_record_line_top;
      View moneyChangeRecordLineTop = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordLineTop == null) {
        break missingId;
      }

      id = R.id.money_change_record_money;
      TextView moneyChangeRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordMoney == null) {
        break missingId;
      }

      id = R.id.money_change_record_money_title;
      TextView moneyChangeRecordMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordMoneyTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_name;
      TextView moneyChangeRecordName = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordName == null) {
        break missingId;
      }

      id = R.id.money_change_record_remark;
      TextView moneyChangeRecordRemark = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordRemark == null) {
        break missingId;
      }

      id = R.id.money_change_record_remark_title;
      TextView moneyChangeRecordRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordRemarkTitle == null) {
        break missingId;
      }

      id = R.id.money_change_record_time;
      TextView moneyChangeRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeRecordTime == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen children were found, so a root that is not a
      // MaterialCardView fails here with a ClassCastException.
      return new ItemMoneyChangeRecordBinding((MaterialCardView) rootView, moneyChangeRecordAfter,
          moneyChangeRecordAfterTitle, moneyChangeRecordBefore, moneyChangeRecordBeforeTitle,
          moneyChangeRecordContentBarrier, moneyChangeRecordContentFlow, moneyChangeRecordFee,
          moneyChangeRecordFeeTitle, moneyChangeRecordId, moneyChangeRecordIdTitle,
          moneyChangeRecordLineBottom, moneyChangeRecordLineTop, moneyChangeRecordMoney,
          moneyChangeRecordMoneyTitle, moneyChangeRecordName, moneyChangeRecordRemark,
          moneyChangeRecordRemarkTitle, moneyChangeRecordTime);
    }
    // For example, if the layout has no money_change_record_fee, the six earlier lookups succeed
    // and the block breaks with id equal to R.id.money_change_record_fee. getResourceName then
    // yields a name ending in id/money_change_record_fee for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing view as a NullPointerException, not a custom type, so callers
    // cannot tell it apart from other null failures by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
