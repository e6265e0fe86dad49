/*
 * Binds R.layout.activity_post_comment_layout, exposing a Button, an EditText and a CheckBox under
 * a LinearLayout root. Either inflate overload inflates the layout and hands its root to bind.
 * bind resolves the three ids in order and throws on the first absent one, so a constructed
 * binding always has all three views.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_post_comment_layout.
 */
public final class ActivityPostCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editComment;

  /**
   * Typed CheckBox, so this view has a checked state, unlike the buttonSend Button.
   */
  @NonNull
  public final CheckBox followButton;

  private ActivityPostCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSend, @NonNull EditText editComment, @NonNull CheckBox followButton) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editComment = editComment;
    this.followButton = followButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next lines, so the returned view is the layout's root; a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_post_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is buttonSend, editComment, followButton; the first absent one ends the block
    // with id set to it.
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.followButton;
      CheckBox followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityPostCommentLayoutBinding((LinearLayout) rootView, buttonSend, editComment,
          followButton);
    }
    // The message carries the full resource name of the first view not found, for example one
    // ending in id/followButton if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
