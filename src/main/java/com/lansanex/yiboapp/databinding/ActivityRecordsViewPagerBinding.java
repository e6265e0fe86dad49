/*
 * Binds R.layout.activity_records_view_pager, exposing a header LinearLayout, four TextViews, a
 * TabLayout, a ViewPager2 and an included top bar. Ids use underscores while fields use camelCase,
 * so record_sum_buy is found for the field recordSumBuy. Both inflate overloads inflate the layout
 * and pass its root to bind. bind checks the ids in a fixed order, wraps the included view with
 * TopTitleBinding.bind and throws on the first one it cannot find, so no field is ever null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_records_view_pager.
 */
public final class ActivityRecordsViewPagerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose LinearLayout return type narrows ViewBinding's View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recordHeaderLayout;

  @NonNull
  public final TextView recordSumBuy;

  @NonNull
  public final TextView recordSumProfit;

  @NonNull
  public final TextView recordSumWin;

  @NonNull
  public final TabLayout recordTabLayout;

  @NonNull
  public final TextView recordValidBuy;

  @NonNull
  public final ViewPager2 recordViewPager;

  /**
   * A nested binding rather than a View, built by passing the view with id top_app_bar to
   * TopTitleBinding.bind.
   */
  @NonNull
  public final TopTitleBinding topAppBar;

  /**
   * Private, so only bind constructs instances, after every argument has been found.
   */
  private ActivityRecordsViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recordHeaderLayout, @NonNull TextView recordSumBuy,
      @NonNull TextView recordSumProfit, @NonNull TextView recordSumWin,
      @NonNull TabLayout recordTabLayout, @NonNull TextView recordValidBuy,
      @NonNull ViewPager2 recordViewPager, @NonNull TopTitleBinding topAppBar) {
    this.rootView = rootView;
    this.recordHeaderLayout = recordHeaderLayout;
    this.recordSumBuy = recordSumBuy;
    this.recordSumProfit = recordSumProfit;
    this.recordSumWin = recordSumWin;
    this.recordTabLayout = recordTabLayout;
    this.recordValidBuy = recordValidBuy;
    this.recordViewPager = recordViewPager;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout's root; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_records_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed and
    // the code below reports it.
    missingId: {
      id = R.id.record_header_layout;
      // The generic findChildViewById returns the variable's declared type; a view of another
      // class under this id throws ClassCastException here.
      LinearLayout recordHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordHeaderLayout == null) {
        break missingId;
      }

      id = R.id.record_sum_buy;
      TextView recordSumBuy = ViewBindings.findChildViewById(rootView, id);
      if (recordSumBuy == null) {
        break missingId;
      }

      id = R.id.record_sum_profit;
      TextView recordSumProfit = ViewBindings.findChildViewById(rootView, id);
      if (recordSumProfit == null) {
        break missingId;
      }

      id = R.id.record_sum_win;
      TextView recordSumWin = ViewBindings.findChildViewById(rootView, id);
      if (recordSumWin == null) {
        break missingId;
      }

      id = R.id.record_tab_layout;
      TabLayout recordTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordTabLayout == null) {
        break missingId;
      }

      id = R.id.record_valid_buy;
      TextView recordValidBuy = ViewBindings.findChildViewById(rootView, id);
      if (recordValidBuy == null) {
        break missingId;
      }

      id = R.id.record_view_pager;
      ViewPager2 recordViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recordViewPager == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // The included layout is checked last, so an error raised inside TopTitleBinding.bind can
      // only occur after all seven other views were found.
      TopTitleBinding binding_topAppBar = TopTitleBinding.bind(topAppBar);

      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new ActivityRecordsViewPagerBinding((LinearLayout) rootView, recordHeaderLayout,
          recordSumBuy, recordSumProfit, recordSumWin, recordTabLayout, recordValidBuy,
          recordViewPager, binding_topAppBar);
    }
    // For example, if record_tab_layout is absent, id equals R.id.record_tab_layout and the
    // message ends with id/record_tab_layout, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
