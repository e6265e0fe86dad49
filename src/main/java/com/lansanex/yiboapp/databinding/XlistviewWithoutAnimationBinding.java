/*
 * Binds a layout whose only view is its XListView root, exposed both by getRoot and as xlistview,
 * which are the same instance. It mirrors XlistviewBinding but inflates
 * xlistview_without_animation.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XListView;

/**
 * Holds the views of R.layout.xlistview_without_animation.
 */
public final class XlistviewWithoutAnimationBinding implements ViewBinding {
  @NonNull
  private final XListView rootView;

  @NonNull
  public final XListView xlistview;

  private XlistviewWithoutAnimationBinding(@NonNull XListView rootView,
      @NonNull XListView xlistview) {
    this.rootView = rootView;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public XListView getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens once, in the next step, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xlistview_without_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewWithoutAnimationBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched: the root is cast and reused, so a root of another class throws
    // ClassCastException.
    XListView xlistview = (XListView) rootView;

    return new XlistviewWithoutAnimationBinding((XListView) rootView, xlistview);
  }
}
