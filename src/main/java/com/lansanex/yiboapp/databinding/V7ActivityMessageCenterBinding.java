/*
 * Binds the v7_activity_message_center layout, rooted at a ConstraintLayout, to typed fields. bind
 * looks up six child IDs in order. It wraps the sixth view in a TopTitleBinding, so the title area
 * is reached through its own binding rather than as a bare view. The first missing ID ends binding
 * with a NullPointerException that names it.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout oneButton;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the title area, built by TopTitleBinding.bind from the view with ID title.
   */
  @NonNull
  public final TopTitleBinding title;

  private V7ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull LinearLayout oneButton, @NonNull TextView read,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.delete = delete;
    this.oneButton = oneButton;
    this.read = read;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.v7_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7ActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips construction and reaches the throw, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.one_button;
      LinearLayout oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view was found, so TopTitleBinding.bind never receives null
      // here; anything it throws propagates out of this method unchanged.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new V7ActivityMessageCenterBinding((ConstraintLayout) rootView, delete, oneButton,
          read, recyclerView, swipeRefreshLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
