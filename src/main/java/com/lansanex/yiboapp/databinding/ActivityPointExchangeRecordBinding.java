/*
 * Gives typed access to the views of the activity_point_exchange_record layout. Either inflate
 * overload creates the view tree and hands its root to bind. bind resolves every field by id and
 * only then calls the private constructor, so a caller only ever receives an instance whose fields
 * are all non-null. The three included sections (empty, title and xlistview) are found as plain
 * views and wrapped in their own binding classes. Fields are final and set once, so each instance
 * describes exactly one view tree, and inflating again yields a new, independent instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityPointExchangeRecordBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed by a cast there. A root of any other
   * type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Wraps the view found under id empty. ListviewEmptyViewBinding.bind has already resolved that
   * view's own children, so a failure inside it also aborts this bind.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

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
  public final LinearLayout llLotteryType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final FrameLayout recordFilterLayout;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final XlistviewWithoutAnimationBinding xlistview;

  /**
   * The constructor is private, so instances come only from inflate and bind, which check every
   * argument for null first. The constructor itself just stores the references.
   */
  private ActivityPointExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ListviewEmptyViewBinding empty,
      @NonNull TextView filterLastMonth, @NonNull TextView filterLastWeek,
      @NonNull TextView filterMonth, @NonNull TextView filterToday, @NonNull TextView filterWeek,
      @NonNull TextView filterYesterday, @NonNull LinearLayout llLotteryType,
      @NonNull LinearLayout llTime, @NonNull FrameLayout recordFilterLayout,
      @NonNull TopTitleBinding title, @NonNull TextView tv, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvType, @NonNull TextView tvTypeTitle,
      @NonNull XlistviewWithoutAnimationBinding xlistview) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.empty = empty;
    this.filterLastMonth = filterLastMonth;
    this.filterLastWeek = filterLastWeek;
    this.filterMonth = filterMonth;
    this.filterToday = filterToday;
    this.filterWeek = filterWeek;
    this.filterYesterday = filterYesterday;
    this.llLotteryType = llLotteryType;
    this.llTime = llTime;
    this.recordFilterLayout = recordFilterLayout;
    this.title = title;
    this.tv = tv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root gets no LayoutParams from a container and is left
   * detached; the caller attaches the returned root.
   */
  @NonNull
  public static ActivityPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent still supplies
   * LayoutParams for the root, and inflate then returns the new root rather than the parent, which
   * is the view bind needs. The root is added by hand when attachToParent is true, and in that
   * case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in declaration order, and each step writes id before its lookup. When a
   * lookup returns null, the break therefore leaves id holding exactly the id that failed.
   * Example: if btn_confirm and tv_end_time are both absent, only btn_confirm is reported, because
   * the block exits at the first miss.
   */
  @NonNull
  public static ActivityPointExchangeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // below; completing it always returns.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty;
      // Included layouts are looked up as plain View because only their root id is known here.
      // They are then wrapped by the included binding's own bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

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

      id = R.id.ll_lottery_type;
      LinearLayout llLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.record_filter_Layout;
      FrameLayout recordFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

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

      id = R.id.xlistview;
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      XlistviewWithoutAnimationBinding binding_xlistview = XlistviewWithoutAnimationBinding.bind(xlistview);

      // The cast of rootView to LinearLayout happens only after every lookup has succeeded, so a
      // missing id is reported before a wrong root type would be.
      return new ActivityPointExchangeRecordBinding((LinearLayout) rootView, btnConfirm,
          binding_empty, filterLastMonth, filterLastWeek, filterMonth, filterToday, filterWeek,
          filterYesterday, llLotteryType, llTime, recordFilterLayout, binding_title, tv, tvEndTime,
          tvStartTime, tvType, tvTypeTitle, binding_xlistview);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
