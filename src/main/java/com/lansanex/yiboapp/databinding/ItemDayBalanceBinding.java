/*
 * Gives typed access to the views of the item_day_balance layout: a FrameLayout root holding a
 * LinearLayout named linear and four TextViews. Both inflate overloads funnel into bind, which
 * searches for each child in turn. It either returns a binding with every field set or throws,
 * naming the first child it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemDayBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textBalanceAmount;

  @NonNull
  public final TextView textBetAmount;

  @NonNull
  public final TextView textLotteryType;

  @NonNull
  public final TextView textWinAmount;

  /**
   * Private and fed only by bind, so the fields hold the exact views found there and cannot be
   * swapped later.
   */
  private ItemDayBalanceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView textBalanceAmount, @NonNull TextView textBetAmount,
      @NonNull TextView textLotteryType, @NonNull TextView textWinAmount) {
    this.rootView = rootView;
    this.linear = linear;
    this.textBalanceAmount = textBalanceAmount;
    this.textBetAmount = textBetAmount;
    this.textLotteryType = textLotteryType;
    this.textWinAmount = textWinAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout parameters from it without
    // attaching. The check below attaches by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_day_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is linear, then the four TextViews. On any miss, the break jumps past the
    // return with id naming that view.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.textBalanceAmount;
      TextView textBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textBetAmount;
      TextView textBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBetAmount == null) {
        break missingId;
      }

      id = R.id.textLotteryType;
      TextView textLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (textLotteryType == null) {
        break missingId;
      }

      id = R.id.textWinAmount;
      TextView textWinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textWinAmount == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root is some other view type.
      return new ItemDayBalanceBinding((FrameLayout) rootView, linear, textBalanceAmount,
          textBetAmount, textLotteryType, textWinAmount);
    }
    // The message ends with the full resource name, for example package:id/textWinAmount when only
    // that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
