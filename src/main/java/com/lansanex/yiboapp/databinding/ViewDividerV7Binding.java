/*
 * Wraps the view_divider_v7 layout, a single view that is both the root and viewDivider, so both
 * fields point at one object and no child lookup can fail.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class ViewDividerV7Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewDivider;

  private ViewDividerV7Binding(@NonNull View rootView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attach is false; passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_divider_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerV7Binding bind(@NonNull View rootView) {
    // A null root is turned into a NullPointerException carrying the message "rootView" before
    // anything else runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root itself rather than a child found by id.
    View __viewDivider = rootView;

    return new ViewDividerV7Binding(rootView, __viewDivider);
  }
}
