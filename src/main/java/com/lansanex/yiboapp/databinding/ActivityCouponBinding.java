/*
 * Binds the activity_coupon layout to typed final fields: three RelativeLayout entries, three
 * bottom line Views with matching names, two LinearLayout containers, a RecyclerView and an
 * included title. Callers go through inflate or bind; both end in bind, which checks every id in a
 * fixed order, wraps the title in TopTitleBinding, and only then builds the object. When an id is
 * absent, the first one missing in that order is reported through a NullPointerException and no
 * binding is returned.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View bottomLineAlreadyUse;

  @NonNull
  public final View bottomLineNoUse;

  @NonNull
  public final View bottomLineOutOfDate;

  @NonNull
  public final LinearLayout llContentCoupon;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The RecyclerView is only located here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlAlreadyUse;

  @NonNull
  public final RelativeLayout rlNoUse;

  @NonNull
  public final RelativeLayout rlOutOfDate;

  @NonNull
  public final TopTitleBinding title;

  /**
   * Private; every argument has already been checked non-null by bind, and rootView is the root
   * cast to LinearLayout.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineAlreadyUse, @NonNull View bottomLineNoUse,
      @NonNull View bottomLineOutOfDate, @NonNull LinearLayout llContentCoupon,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rlAlreadyUse, @NonNull RelativeLayout rlNoUse,
      @NonNull RelativeLayout rlOutOfDate, @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.bottomLineAlreadyUse = bottomLineAlreadyUse;
    this.bottomLineNoUse = bottomLineNoUse;
    this.bottomLineOutOfDate = bottomLineOutOfDate;
    this.llContentCoupon = llContentCoupon;
    this.llTitle = llTitle;
    this.rcv = rcv;
    this.rlAlreadyUse = rlAlreadyUse;
    this.rlNoUse = rlNoUse;
    this.rlOutOfDate = rlOutOfDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // addView happens before bind, so a missing id still leaves the root added to the parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLineAlreadyUse;
      // Each bottom line and its RelativeLayout are looked up on their own; nothing here checks
      // that a line sits inside the layout with the matching name.
      View bottomLineAlreadyUse = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineAlreadyUse == null) {
        break missingId;
      }

      id = R.id.bottomLineNoUse;
      View bottomLineNoUse = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineNoUse == null) {
        break missingId;
      }

      id = R.id.bottomLineOutOfDate;
      View bottomLineOutOfDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineOutOfDate == null) {
        break missingId;
      }

      id = R.id.ll_content_coupon;
      LinearLayout llContentCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llContentCoupon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_already_use;
      RelativeLayout rlAlreadyUse = ViewBindings.findChildViewById(rootView, id);
      if (rlAlreadyUse == null) {
        break missingId;
      }

      id = R.id.rl_no_use;
      // If every view before it exists but rl_no_use does not, id equals R.id.rl_no_use at the
      // break, and rl_out_of_date and title are never searched.
      RelativeLayout rlNoUse = ViewBindings.findChildViewById(rootView, id);
      if (rlNoUse == null) {
        break missingId;
      }

      id = R.id.rl_out_of_date;
      RelativeLayout rlOutOfDate = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfDate == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of the included title layout, whose
      // children the nested bind resolves.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Bound last, after all nine other lookups succeed, so an error from the title layout shows
      // only when this layout's own ids are all present.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      return new ActivityCouponBinding((LinearLayout) rootView, bottomLineAlreadyUse,
          bottomLineNoUse, bottomLineOutOfDate, llContentCoupon, llTitle, rcv, rlAlreadyUse,
          rlNoUse, rlOutOfDate, binding_title);
    }
    // getResourceName converts the numeric id to its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
