/*
 * Gives typed access to the user_center_item layout: bind checks three child ids in turn and
 * builds the holder from them plus the root, and either inflate overload inflates the layout and
 * hands it to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/** The root view is {@link LinearLayout}  */

public final class UserCenterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button editNicknameButton;

  /**
   * Holds the root itself, so item and getRoot return the same LinearLayout.
   */
  public final LinearLayout item;

  public final TextView name;

  public final TextView title;

  private UserCenterItemBinding(LinearLayout rootView, Button editNicknameButton,
      LinearLayout item, TextView name, TextView title) {
    this.rootView = rootView;
    this.editNicknameButton = editNicknameButton;
    this.item = item;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here, then addView below when requested; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editNicknameButton;
      Button editNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (editNicknameButton == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById only searches beneath the
      // root's children and would never match the root; a non-LinearLayout root throws
      // ClassCastException here, before name and title are checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserCenterItemBinding((LinearLayout) rootView, editNicknameButton, item, name,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if editNicknameButton is the first null, id is still R.id.editNicknameButton
    // and the message ends in "com.lansanex.yiboapp:id/editNicknameButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
