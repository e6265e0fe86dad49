/*
 * Inflates or wraps the v3_activity_main layout and exposes the drawer root and the views under it
 * as typed fields, including a nested binding for the title bar. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and throws on the first one that is absent,
 * so a binding object exists only when every field is filled. The drawer root is held twice:
 * privately for getRoot and publicly as layoutDrawer.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class V3ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgTipsBg;

  /**
   * Same object that getRoot returns, because bind gets it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding for the included title layout, built by TopTitleBinding.bind from the view found under
   * R.id.title.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private V3ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgTipsBg,
      @NonNull DrawerLayout layoutDrawer, @NonNull RelativeLayout relativeParent,
      @NonNull TabLayout tabLayout, @NonNull TopTitleBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgTipsBg = imgTipsBg;
    this.layoutDrawer = layoutDrawer;
    this.relativeParent = relativeParent;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, while
    // a given parent still supplies layout params; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.v3_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; a
      // layout lacking tabLayout, for example, leaves id at R.id.tabLayout.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgTipsBg;
      ImageView imgTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsBg == null) {
        break missingId;
      }

      // The child lookup searches only below rootView, so the root comes from a cast, which throws
      // ClassCastException if the layout root is not a DrawerLayout.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding bindingTitle = TopTitleBinding.bind(title);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new V3ActivityMainBinding((DrawerLayout) rootView, fragmentContainer, imgTipsBg,
          layoutDrawer, relativeParent, tabLayout, bindingTitle, viewPager);
    }
    // Turns the failing id into its full resource name, in the form package:id/viewPager, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
