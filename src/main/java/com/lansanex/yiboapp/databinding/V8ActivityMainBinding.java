/*
 * Binds the v8_activity_main layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the view tree and hands it to bind. bind checks the image, relative layout, tab layout and pager
 * by id in that order, throws naming the first one missing, and otherwise builds a binding whose
 * fields never change. The root is exposed both through getRoot and as the public layoutDrawer
 * field, and both hold the same object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

/**
 * v8_activity_main.xml布局绑定类
 */
public final class V8ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView ivGestureGuideView;

  /**
   * Same instance as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private V8ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView ivGestureGuideView, @NonNull DrawerLayout layoutDrawer,
      @NonNull RelativeLayout relativeParent, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivGestureGuideView = ivGestureGuideView;
    this.layoutDrawer = layoutDrawer;
    this.relativeParent = relativeParent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so adding happens only through addView when attachToParent is
   * true. A null parent then throws NullPointerException, and if bind fails afterwards the root
   * remains in parent.
   */
  @NonNull
  public static V8ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v8_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_gesture_guide_view;
      ImageView ivGestureGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ivGestureGuideView == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById searches only below the root, so the
      // drawer is taken by cast rather than by id. This cast runs after the first lookup, so a
      // root that is not a DrawerLayout throws ClassCastException unless iv_gesture_guide_view was
      // already missing.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new V8ActivityMainBinding((DrawerLayout) rootView, ivGestureGuideView, layoutDrawer,
          relativeParent, tabLayout, viewPager);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tabLayout when
    // the image and relative layout exist but the tab layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
