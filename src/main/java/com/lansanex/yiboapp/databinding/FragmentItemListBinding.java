/*
 * Binds the fragment_item_list layout, which holds a ViewPager2 and a Material TabLayout under a
 * LinearLayout root. Both inflate overloads reach bind, which finds the pager first and then the
 * tab layout, throwing a NullPointerException that names the first one missing. The binding only
 * holds references and does not connect the two views to each other.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class FragmentItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 myViewpager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, and reached only from bind after both views have been found.
   */
  private FragmentItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 myViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.myViewpager = myViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate keeps root as the LinearLayout. parent is used only for layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Both ids are required. If my_viewpager is missing, tabLayout is not looked up and the
    // message names my_viewpager.
    missingId: {
      id = R.id.my_viewpager;
      ViewPager2 myViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myViewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentItemListBinding((LinearLayout) rootView, myViewpager, tabLayout);
    }
    // Turns the stored id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
