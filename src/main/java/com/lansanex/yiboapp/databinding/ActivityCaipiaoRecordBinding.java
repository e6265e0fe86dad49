/*
 * Binds the activity_caipiao_record layout, whose root is a FrameLayout, to a typed field for each
 * view that has an id. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind; bind can also be called on a root inflated elsewhere. bind
 * resolves fourteen ids in order and turns the title include into a TopTitleBinding. It builds the
 * object only when every id is found, and otherwise throws, naming the first missing id.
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
import com.yyydjk.library.DropDownMenu;

/**
 * Every field is final and is set only by the private constructor, so a binding never changes
 * after bind returns.
 */
public final class ActivityCaipiaoRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as the DropDownMenu widget from the com.yyydjk library. Whatever view carries this id is
   * cast to that class when it is looked up.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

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
  public final LinearLayout llState;

  @NonNull
  public final ConstraintLayout recordFilterDateLayout;

  @NonNull
  public final FrameLayout recordFilterLayout;

  /**
   * Nested TopTitleBinding for the included title layout. The field is named title, while bind
   * uses the local titleBinding because its local title is the raw View.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored unchecked, in
   * the same order as the call at the end of bind.
   */
  private ActivityCaipiaoRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull DropDownMenu dropDownMenu, @NonNull TextView filterLastMonth,
      @NonNull TextView filterLastWeek, @NonNull TextView filterMonth, @NonNull TextView filterToday,
      @NonNull TextView filterWeek, @NonNull TextView filterYesterday,
      @NonNull LinearLayout llState, @NonNull ConstraintLayout recordFilterDateLayout,
      @NonNull FrameLayout recordFilterLayout, @NonNull TopTitleBinding title,
      @NonNull TextView tvState, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dropDownMenu = dropDownMenu;
    this.filterLastMonth = filterLastMonth;
    this.filterLastWeek = filterLastWeek;
    this.filterMonth = filterMonth;
    this.filterToday = filterToday;
    this.filterWeek = filterWeek;
    this.filterYesterday = filterYesterday;
    this.llState = llState;
    this.recordFilterDateLayout = recordFilterDateLayout;
    this.recordFilterLayout = recordFilterLayout;
    this.title = title;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching; the caller places getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityCaipiaoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so parent must be given whenever
   * attaching is requested.
   */
  @NonNull
  public static ActivityCaipiaoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_caipiao_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaipiaoRecordBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // The order of the checks decides which id is reported when several are missing: only the
    // first miss is named.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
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

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.record_filter_date_Layout;
      ConstraintLayout recordFilterDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterDateLayout == null) {
        break missingId;
      }

      id = R.id.record_filter_Layout;
      FrameLayout recordFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of the included layout that
      // TopTitleBinding.bind maps.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Happens before tv_state and tv_state_title are checked, so a problem inside the included
      // title appears before either of those lookups runs.
      TopTitleBinding titleBinding = TopTitleBinding.bind(title);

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

      // Reached only when all fourteen lookups have succeeded. Casting rootView to FrameLayout
      // throws ClassCastException if bind was given a root of another type.
      return new ActivityCaipiaoRecordBinding((FrameLayout) rootView, btnConfirm, dropDownMenu,
          filterLastMonth, filterLastWeek, filterMonth, filterToday, filterWeek, filterYesterday,
          llState, recordFilterDateLayout, recordFilterLayout, titleBinding, tvState, tvStateTitle);
    }
    // Runs only after a break. A name such as com.lansanex.yiboapp:id/tv_state identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a layout that lacks a required id from producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
