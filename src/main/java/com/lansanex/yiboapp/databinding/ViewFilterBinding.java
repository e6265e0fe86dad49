/*
 * Binds a filter panel rooted at a LinearLayout. It holds a RecyclerView, a date-picker container,
 * start and end time text views, six more text views, a query Button, an inner layout and a plain
 * mask View. inflate always finishes in bind, which checks the thirteen ids one after another and
 * fails on the first missing one. It keeps no listeners or state besides the view references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_filter.
 */
public final class ViewFilterBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while each child is a public final
   * field set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView extraFilterRecyclerView;

  @NonNull
  public final LinearLayout filterDatePickerLayout;

  @NonNull
  public final TextView filterEndTime;

  @NonNull
  public final TextView filterLastMonth;

  @NonNull
  public final TextView filterLastWeek;

  @NonNull
  public final TextView filterMonth;

  @NonNull
  public final Button filterQuery;

  @NonNull
  public final TextView filterStartTime;

  @NonNull
  public final TextView filterToday;

  @NonNull
  public final TextView filterWeek;

  @NonNull
  public final TextView filterYesterday;

  @NonNull
  public final LinearLayout viewFilterLayout;

  /**
   * Typed as plain View, so any view class can sit under view_filter_mask; the other fields need
   * their exact class or a subclass.
   */
  @NonNull
  public final View viewFilterMask;

  private ViewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView extraFilterRecyclerView, @NonNull LinearLayout filterDatePickerLayout,
      @NonNull TextView filterEndTime, @NonNull TextView filterLastMonth,
      @NonNull TextView filterLastWeek, @NonNull TextView filterMonth, @NonNull Button filterQuery,
      @NonNull TextView filterStartTime, @NonNull TextView filterToday,
      @NonNull TextView filterWeek, @NonNull TextView filterYesterday,
      @NonNull LinearLayout viewFilterLayout, @NonNull View viewFilterMask) {
    this.rootView = rootView;
    this.extraFilterRecyclerView = extraFilterRecyclerView;
    this.filterDatePickerLayout = filterDatePickerLayout;
    this.filterEndTime = filterEndTime;
    this.filterLastMonth = filterLastMonth;
    this.filterLastWeek = filterLastWeek;
    this.filterMonth = filterMonth;
    this.filterQuery = filterQuery;
    this.filterStartTime = filterStartTime;
    this.filterToday = filterToday;
    this.filterWeek = filterWeek;
    this.filterYesterday = filterYesterday;
    this.viewFilterLayout = viewFilterLayout;
    this.viewFilterMask = viewFilterMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the next step adds the root at most once. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id names the first view that was
    // not found. Example: if filter_query and filter_today are both absent, the search stops at
    // filter_query because it comes first, and the error names only that id.
    missingId: {
      id = R.id.extra_filter_recycler_view;
      RecyclerView extraFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_date_picker_layout;
      LinearLayout filterDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterDatePickerLayout == null) {
        break missingId;
      }

      id = R.id.filter_end_time;
      TextView filterEndTime = ViewBindings.findChildViewById(rootView, id);
      if (filterEndTime == null) {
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

      id = R.id.filter_query;
      // findChildViewById is generic, so the Button check happens on this assignment: a plain
      // TextView under filter_query throws ClassCastException rather than NullPointerException.
      Button filterQuery = ViewBindings.findChildViewById(rootView, id);
      if (filterQuery == null) {
        break missingId;
      }

      id = R.id.filter_start_time;
      TextView filterStartTime = ViewBindings.findChildViewById(rootView, id);
      if (filterStartTime == null) {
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

      id = R.id.view_filter_layout;
      LinearLayout viewFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLayout == null) {
        break missingId;
      }

      id = R.id.view_filter_mask;
      View viewFilterMask = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterMask == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order; swapping two
      // TextView arguments still compiles but crosses the fields. The root cast needs a
      // LinearLayout.
      return new ViewFilterBinding((LinearLayout) rootView, extraFilterRecyclerView,
          filterDatePickerLayout, filterEndTime, filterLastMonth, filterLastWeek, filterMonth,
          filterQuery, filterStartTime, filterToday, filterWeek, filterYesterday, viewFilterLayout,
          viewFilterMask);
    }
    // getResourceName turns the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
