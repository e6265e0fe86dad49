/*
 * Inflates or wraps the v3_main_fragment layout and exposes its coordinator root and the views
 * beneath it as typed, non-null fields. Both inflate overloads funnel into bind, which checks each
 * required view in a fixed order and throws on the first missing one. The constructor is reached
 * only after every check passes, so a binding is never built half-filled.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.mvvm.main.v3.V3MainHeaderView;
import com.lansanex.yiboapp.views.HorizontalScrollBar;

public final class V3MainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as V3MainHeaderView, so the view under R.id.headerView must be that class; the cast
   * happens when bind assigns the lookup result.
   */
  @NonNull
  public final V3MainHeaderView headerView;

  @NonNull
  public final LinearLayout llWinningData;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final HorizontalScrollBar scrollBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private V3MainFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull V3MainHeaderView headerView,
      @NonNull LinearLayout llWinningData, @NonNull MarqueeView marqueeView,
      @NonNull HorizontalScrollBar scrollBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerView = headerView;
    this.llWinningData = llWinningData;
    this.marqueeView = marqueeView;
    this.scrollBar = scrollBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into layout
    // params; callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind rather than the
    // parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.v3_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3MainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup is generic and its result is cast to the local's declared type, so a view with
      // the right id but another class fails with ClassCastException rather than reaching the null
      // check.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      V3MainHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_winning_data;
      LinearLayout llWinningData = ViewBindings.findChildViewById(rootView, id);
      if (llWinningData == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      HorizontalScrollBar scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      // R.id.tabLayout and R.id.viewPager are the same constants the activity binding uses, but
      // the search covers only views under this root, so the activity's own tabs and pager are
      // never matched.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child lookup has passed, so a
      // wrong root type surfaces as ClassCastException instead of the missing-view error.
      return new V3MainFragmentBinding((CoordinatorLayout) rootView, appBarLayout, headerView,
          llWinningData, marqueeView, scrollBar, tabLayout, viewPager);
    }
    // A layout without ll_winning_data, for example, arrives here with id equal to
    // R.id.ll_winning_data, and the message ends in id/ll_winning_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
