/*
 * Binds the framgent_active_list layout: a FrameLayout root holding a RecyclerView
 * (activity_recycle_view) and a LinearLayout (empty_view). inflate passes the inflated root to
 * bind, which requires both children and stores them with the root, so callers can read them as
 * fields.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class FramgentActiveListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activityRecycleView;

  /**
   * Exposed beside the list from the same FrameLayout; this binding sets no visibility on either
   * view.
   */
  @NonNull
  public final LinearLayout emptyView;

  private FramgentActiveListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityRecycleView, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.activityRecycleView = activityRecycleView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching is optional and happens afterwards.
    View root = inflater.inflate(R.layout.framgent_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentActiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up before the empty view; the first null result leaves the block with
      // id still set to that view's id.
      id = R.id.activity_recycle_view;
      RecyclerView activityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecycleView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root class fails here with a
      // ClassCastException.
      return new FramgentActiveListBinding((FrameLayout) rootView, activityRecycleView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
