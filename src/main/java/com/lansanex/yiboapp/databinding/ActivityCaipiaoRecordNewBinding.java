/*
 * Binds the activity_caipiao_record_new layout, whose root is a FrameLayout, to typed fields for
 * its views with ids. inflate inflates without attaching, adds the root to parent only on request,
 * and hands the root to bind; bind also accepts a root inflated elsewhere. bind checks twenty-five
 * ids in a fixed order and turns the title include into a TopTitleBinding. It constructs the
 * object only when all are present, and otherwise throws with the resource name of the first id it
 * could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Every field is final and is assigned only by the private constructor, which is called only after
 * bind has found every view.
 */
public final class ActivityCaipiaoRecordNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView filterLastMonth;

  @NonNull
  public final TextView filterLastWeek;

  @NonNull
  public final TextView filterMonth;

  @NonNull
  public final TextView filterToday;

  @NonNull
  public final TextView filterWeek;

  @NonNull
  public final TextView filterYesterday;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout linearWithdrawBG;

  @NonNull
  public final LinearLayout llLotteryType;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View namedivider;

  @NonNull
  public final FrameLayout recordFilterLayout;

  @NonNull
  public final TextView subtotal;

  /**
   * Nested TopTitleBinding for the included title layout, not the included View itself.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView total;

  /**
   * Bound from R.id.tv_; the field name drops the trailing underscore.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final ConstraintLayout wageringLayout;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * the type TextView, so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityCaipiaoRecordNewBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView filterLastMonth, @NonNull TextView filterLastWeek,
      @NonNull TextView filterMonth, @NonNull TextView filterToday, @NonNull TextView filterWeek,
      @NonNull TextView filterYesterday, @NonNull FrameLayout flContent,
      @NonNull LinearLayout linearWithdrawBG, @NonNull LinearLayout llLotteryType,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTime, @NonNull View namedivider,
      @NonNull FrameLayout recordFilterLayout, @NonNull TextView subtotal,
      @NonNull TopTitleBinding title, @NonNull TextView total, @NonNull TextView tv,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvState,
      @NonNull TextView tvStateTitle, @NonNull TextView tvType, @NonNull TextView tvTypeTitle,
      @NonNull ConstraintLayout wageringLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.filterLastMonth = filterLastMonth;
    this.filterLastWeek = filterLastWeek;
    this.filterMonth = filterMonth;
    this.filterToday = filterToday;
    this.filterWeek = filterWeek;
    this.filterYesterday = filterYesterday;
    this.flContent = flContent;
    this.linearWithdrawBG = linearWithdrawBG;
    this.llLotteryType = llLotteryType;
    this.llState = llState;
    this.llTime = llTime;
    this.namedivider = namedivider;
    this.recordFilterLayout = recordFilterLayout;
    this.subtotal = subtotal;
    this.title = title;
    this.total = total;
    this.tv = tv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.wageringLayout = wageringLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and does not attach; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityCaipiaoRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCaipiaoRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root rather than parent, while
    // parent still provides the layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_caipiao_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of one with the same ids and a FrameLayout root.
   * Otherwise either a lookup breaks out or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCaipiaoRecordNewBinding bind(@NonNull View rootView) {
    // Holds the id being tried. After a break it still names the view whose lookup returned null,
    // and the code after the block reports that id.
    int id;
    // The checks stop at the first miss: if tv_end_time and wagering_Layout were both absent, only
    // tv_end_time would be named.
    missingId: {
      id = R.id.btn_confirm;
      // Assigning the generic result to a typed local inserts a cast, so a view of the wrong class
      // under this id throws ClassCastException here rather than taking the null path.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.filter_last_month;
      TextView filterLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterLastMonth == null) {
        break missingId;
      }

      id = R.id.filter_last_week;
      TextView filterLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (filterLastWeek == null) {
        break missingId;
      }

      id = R.id.filter_month;
      TextView filterMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterMonth == null) {
        break missingId;
      }

      id = R.id.filter_today;
      TextView filterToday = ViewBindings.findChildViewById(rootView, id);
      if (filterToday == null) {
        break missingId;
      }

      id = R.id.filter_week;
      TextView filterWeek = ViewBindings.findChildViewById(rootView, id);
      if (filterWeek == null) {
        break missingId;
      }

      id = R.id.filter_yesterday;
      TextView filterYesterday = ViewBindings.findChildViewById(rootView, id);
      if (filterYesterday == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.linearWithdrawBG;
      LinearLayout linearWithdrawBG = ViewBindings.findChildViewById(rootView, id);
      if (linearWithdrawBG == null) {
        break missingId;
      }

      id = R.id.ll_lottery_type;
      LinearLayout llLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryType == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.namedivider;
      // Requested as View, so this lookup can fail only because the view is absent, never because
      // of its class.
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.record_filter_Layout;
      FrameLayout recordFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterLayout == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of the included layout that TopTitleBinding
      // maps.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the lookups for total and the views after it, so anything thrown while binding
      // the included title surfaces before those views are checked.
      TopTitleBinding titleBinding = TopTitleBinding.bind(title);

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.wagering_Layout;
      ConstraintLayout wageringLayout = ViewBindings.findChildViewById(rootView, id);
      if (wageringLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded. The FrameLayout cast is the only
      // check made on the type of rootView itself.
      return new ActivityCaipiaoRecordNewBinding((FrameLayout) rootView, btnConfirm,
          filterLastMonth, filterLastWeek, filterMonth, filterToday, filterWeek, filterYesterday,
          flContent, linearWithdrawBG, llLotteryType, llState, llTime, namedivider,
          recordFilterLayout, subtotal, titleBinding, total, tv, tvEndTime, tvStartTime, tvState,
          tvStateTitle, tvType, tvTypeTitle, wageringLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into a name such as
    // com.lansanex.yiboapp:id/tv_end_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required id fails when it is bound, not later when
    // code reads a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
