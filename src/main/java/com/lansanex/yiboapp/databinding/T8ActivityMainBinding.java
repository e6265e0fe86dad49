/*
 * Wraps the views of the t8_activity_main layout in typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id, and the private constructor
 * stores the results. bind either returns a fully populated, immutable binding or throws, so
 * callers never see a half-filled one.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class T8ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTipsBg;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null and refers
   * to a view inside rootView.
   */
  private T8ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTipsBg,
      @NonNull RelativeLayout relativeParent, @NonNull TabLayout tabLayout,
      @NonNull TopTitleBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgTipsBg = imgTipsBg;
    this.relativeParent = relativeParent;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T8ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T8ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so the root gets layout params
    // from it, and attaching happens separately below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.t8_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T8ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup, so after a break, id names the first missing view
    // in this fixed order.
    missingId: {
      id = R.id.imgTipsBg;
      ImageView imgTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsBg == null) {
        break missingId;
      }

      id = R.id.relativeParent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title layout gets its own binding class, so the title field exposes that
      // binding rather than the raw view.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new T8ActivityMainBinding((LinearLayout) rootView, imgTipsBg, relativeParent, tabLayout,
          binding_title, viewPager);
    }
    // id still holds the first lookup that returned null, so the message names it, e.g.
    // "com.lansanex.yiboapp:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
