/*
 * Binds a layout whose LinearLayout root contains a FrameLayout content area and a LinearLayout
 * tab row, and gives callers typed handles to both. inflate creates the tree and passes it to
 * bind, which looks up both children and only then builds the binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.fragment_top_tab.
 */
public final class FragmentTopTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the result is cast to FrameLayout on assignment in bind; a
   * view of another class under this id throws ClassCastException rather than returning null.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout topTabLayout;

  private FragmentTopTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout topTabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topTabLayout = topTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; attachment, if requested,
    // is done by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.top_tab_layout;
      LinearLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      // The root cast succeeds only if the inflated or supplied view is a LinearLayout; any other
      // root type throws ClassCastException here.
      return new FragmentTopTabBinding((LinearLayout) rootView, contentLayout, topTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
