/*
 * Wraps an inflated records layout whose root is a LinearLayout and exposes its hint text, list
 * and swipe-refresh container as typed fields. Callers either use one of the inflate overloads,
 * which always end in bind, or call bind on a view tree they already hold. bind finds every child
 * before the private constructor runs, so a returned instance never holds an unresolved field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.fragment_records.
 */
public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordEmptyHint;

  @NonNull
  public final RecyclerView recordRecycleView;

  @NonNull
  public final SwipeRefreshLayout recordRefreshLayout;

  private FragmentRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView recordEmptyHint,
      @NonNull RecyclerView recordRecycleView, @NonNull SwipeRefreshLayout recordRefreshLayout) {
    this.rootView = rootView;
    this.recordEmptyHint = recordEmptyHint;
    this.recordRecycleView = recordRecycleView;
    this.recordRefreshLayout = recordRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, which the
    // LinearLayout cast in bind depends on; parent is still passed so the root gets layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path below. id always holds the
    // last id tried, so the message names the first missing view; for example, if
    // record_recycle_view is absent, the record_refresh_layout lookup never runs.
    missingId: {
      id = R.id.record_empty_hint;
      TextView recordEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (recordEmptyHint == null) {
        break missingId;
      }

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      id = R.id.record_refresh_layout;
      SwipeRefreshLayout recordRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordRefreshLayout == null) {
        break missingId;
      }

      return new FragmentRecordsBinding((LinearLayout) rootView, recordEmptyHint, recordRecycleView,
          recordRefreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
