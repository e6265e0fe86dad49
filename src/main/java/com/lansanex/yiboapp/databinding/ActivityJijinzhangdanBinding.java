/*
 * Holds typed references to the three children of R.layout.activity_jijinzhangdan that are bound:
 * a RecycleEmptyView, a SwipeRefreshLayoutExtend and the included title layout, which is bound
 * through TopTitleBinding. The inflate overloads inflate the layout and pass its ConstraintLayout
 * root to bind. bind looks the children up in that order and throws a NullPointerException naming
 * the first absent ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.RecycleEmptyView;
import com.lansanex.yiboapp.views.SwipeRefreshLayoutExtend;

public final class ActivityJijinzhangdanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RecycleEmptyView, not RecyclerView. The lookup in bind is assigned to that class, so
   * another view class under R.id.mRecyclerView fails with ClassCastException.
   */
  @NonNull
  public final RecycleEmptyView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayoutExtend refresh;

  @NonNull
  public final TopTitleBinding title;

  private ActivityJijinzhangdanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecycleEmptyView mRecyclerView, @NonNull SwipeRefreshLayoutExtend refresh,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJijinzhangdanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJijinzhangdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jijinzhangdan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJijinzhangdanBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID, which is reported below.
    int id;
    // Example: if only R.id.refresh is missing, mRecyclerView is found, the second check breaks,
    // and id still equals R.id.refresh for the message below.
    missingId: {
      id = R.id.mRecyclerView;
      RecycleEmptyView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayoutExtend refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      return new ActivityJijinzhangdanBinding((ConstraintLayout) rootView, mRecyclerView, refresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
