/*
 * Inflates or wraps the fragment_open_result_notice layout and holds its RecyclerView and
 * SwipeRefreshLayout under a LinearLayout root. bind finds both by ID below the root, and the
 * object exists only when both are found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.fragment_open_result_notice.
 */
public final class FragmentOpenResultNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView openResultNoticeRecycleView;

  @NonNull
  public final SwipeRefreshLayout openResultNoticeSwipeLayout;

  private FragmentOpenResultNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openResultNoticeRecycleView,
      @NonNull SwipeRefreshLayout openResultNoticeSwipeLayout) {
    this.rootView = rootView;
    this.openResultNoticeRecycleView = openResultNoticeRecycleView;
    this.openResultNoticeSwipeLayout = openResultNoticeSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenResultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenResultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_result_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenResultNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.open_result_notice_recycle_view;
      // If this ID is absent the search stops at once, so a missing swipe layout is not reported
      // in the same exception; each failure names only one ID.
      RecyclerView openResultNoticeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (openResultNoticeRecycleView == null) {
        break missingId;
      }

      id = R.id.open_result_notice_swipe_layout;
      SwipeRefreshLayout openResultNoticeSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (openResultNoticeSwipeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a different root type
      // throws ClassCastException here.
      return new FragmentOpenResultNoticeBinding((LinearLayout) rootView,
          openResultNoticeRecycleView, openResultNoticeSwipeLayout);
    }
    // getResourceName gives the ID's package:type/entry name, so a failure names
    // open_result_notice_swipe_layout, for example, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
