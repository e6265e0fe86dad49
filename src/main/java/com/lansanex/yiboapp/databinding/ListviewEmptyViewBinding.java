/*
 * Binds the empty-list placeholder, whose root is an EmptyListView holding a click_refresh
 * TextView. bind finds click_refresh and stores the root twice, as the private rootView and the
 * public item field, so item and getRoot() are the same object. Other bindings, such as the
 * fragment binding below, call bind on views they find by id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.EmptyListView;

/**
 * Holds the views of R.layout.listview_empty_view.
 */
public final class ListviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final EmptyListView rootView;

  @NonNull
  public final TextView clickRefresh;

  @NonNull
  public final EmptyListView item;

  private ListviewEmptyViewBinding(@NonNull EmptyListView rootView, @NonNull TextView clickRefresh,
      @NonNull EmptyListView item) {
    this.rootView = rootView;
    this.clickRefresh = clickRefresh;
    this.item = item;
  }

  @Override
  @NonNull
  public EmptyListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_refresh;
      TextView clickRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clickRefresh == null) {
        break missingId;
      }

      // Taking the root as item needs no lookup; the cast requires the bound view to be an
      // EmptyListView, so any other view throws ClassCastException after click_refresh is found.
      EmptyListView item = (EmptyListView) rootView;

      return new ListviewEmptyViewBinding((EmptyListView) rootView, clickRefresh, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
