/*
 * Binds a layout whose root is itself an XListView, so the binding has no child lookups, and
 * rootView and xlistview refer to the same object.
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
 * Holds the views of R.layout.xlistview.
 */
public final class XlistviewBinding implements ViewBinding {
  @NonNull
  private final XListView rootView;

  @NonNull
  public final XListView xlistview;

  private XlistviewBinding(@NonNull XListView rootView, @NonNull XListView xlistview) {
    this.rootView = rootView;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public XListView getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, followed by the optional addView, keeps the root from being attached twice.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xlistview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException naming rootView before
    // either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    XListView xlistview = (XListView) rootView;

    return new XlistviewBinding((XListView) rootView, xlistview);
  }
}
