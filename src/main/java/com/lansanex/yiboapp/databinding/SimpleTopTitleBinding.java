/*
 * Gives typed access to the simple_top_title layout: a RelativeLayout root holding a back image, a
 * title indicator image, an inner RelativeLayout and two TextViews. The class is used both on its
 * own, through inflate, and as a nested part of other bindings. In the nested case,
 * SubChargeStyleWapBinding passes the included title view straight to bind. Either way, bind
 * checks the five children in a fixed order and stops at the first one missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class SimpleTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageTitleIndicator;

  /**
   * This inner RelativeLayout is a separate view found under the root by its own id, not the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout parentSimpleTitle;

  @NonNull
  public final TextView textAction1;

  @NonNull
  public final TextView textTitle;

  private SimpleTopTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageTitleIndicator, @NonNull RelativeLayout parentSimpleTitle,
      @NonNull TextView textAction1, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageTitleIndicator = imageTitleIndicator;
    this.parentSimpleTitle = parentSimpleTitle;
    this.textAction1 = textAction1;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload always returns a detached tree, so getRoot() must be added to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while asking the inflater not to attach keeps attaching under the flag's
    // control. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.simple_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageTitleIndicator;
      ImageView imageTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleIndicator == null) {
        break missingId;
      }

      id = R.id.parentSimpleTitle;
      // This lookup searches below rootView, so parentSimpleTitle is resolved even though rootView
      // is also a RelativeLayout.
      RelativeLayout parentSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentSimpleTitle == null) {
        break missingId;
      }

      id = R.id.textAction1;
      TextView textAction1 = ViewBindings.findChildViewById(rootView, id);
      if (textAction1 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // When another binding calls bind on an included view, that view must itself be a
      // RelativeLayout, or this cast throws.
      return new SimpleTopTitleBinding((RelativeLayout) rootView, imageBack, imageTitleIndicator,
          parentSimpleTitle, textAction1, textTitle);
    }
    // If imageBack and textTitle are both absent, id still holds imageBack's id, since it is
    // checked first and the block breaks at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
