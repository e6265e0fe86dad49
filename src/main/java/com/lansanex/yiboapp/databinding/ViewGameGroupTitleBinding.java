/*
 * Binds view_game_group_title: a LinearLayout root with an icon image and two text views. The
 * inflate overloads build the view tree and hand it to bind, which checks the three children in
 * field order and throws a NullPointerException naming the first one missing. groupItem is not
 * looked up: it is the root cast to LinearLayout, so it and getRoot() refer to the same view.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewGameGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupItem;

  @NonNull
  public final ImageView ivIconColor;

  @NonNull
  public final TextView tvPcGroupMore;

  @NonNull
  public final TextView tvPcGroupTitle;

  private ViewGameGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupItem, @NonNull ImageView ivIconColor,
      @NonNull TextView tvPcGroupMore, @NonNull TextView tvPcGroupTitle) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.ivIconColor = ivIconColor;
    this.tvPcGroupMore = tvPcGroupMore;
    this.tvPcGroupTitle = tvPcGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any id is assigned, but every break follows an assignment, so id is
      // always set when the error path runs.
      LinearLayout groupItem = (LinearLayout) rootView;

      id = R.id.iv_icon_color;
      ImageView ivIconColor = ViewBindings.findChildViewById(rootView, id);
      if (ivIconColor == null) {
        break missingId;
      }

      id = R.id.tv_pc_group_more;
      TextView tvPcGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPcGroupMore == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several children are missing the message names only
      // the first; tv_pc_group_title is reported only if both earlier views were found.
      id = R.id.tv_pc_group_title;
      TextView tvPcGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcGroupTitle == null) {
        break missingId;
      }

      return new ViewGameGroupTitleBinding((LinearLayout) rootView, groupItem, ivIconColor,
          tvPcGroupMore, tvPcGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
