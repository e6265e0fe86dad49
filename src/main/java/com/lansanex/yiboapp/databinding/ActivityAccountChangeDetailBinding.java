/*
 * Wraps the account-change detail layout, whose root LinearLayout holds three included
 * sub-layouts, each with its own binding. inflate() builds the view tree and passes it to bind().
 * bind() looks up each required id under the root and wraps it. It throws a NullPointerException
 * naming the first id not found; otherwise every field it sets is non-null.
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

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_account_change_detail.
 */
public final class ActivityAccountChangeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final XlistviewBinding xlistview;

  private ActivityAccountChangeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewEmptyViewBinding empty, @NonNull TopTitleBinding title,
      @NonNull XlistviewBinding xlistview) {
    this.rootView = rootView;
    this.empty = empty;
    this.title = title;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the root is added only
    // once. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChangeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.xlistview;
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      XlistviewBinding binding_xlistview = XlistviewBinding.bind(xlistview);

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAccountChangeDetailBinding((LinearLayout) rootView, binding_empty,
          binding_title, binding_xlistview);
    }
    // Reached only through a break, so the message names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
