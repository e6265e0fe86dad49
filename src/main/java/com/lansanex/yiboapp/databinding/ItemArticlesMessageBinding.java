/*
 * Holds typed references to the views of one article message entry: an award flag image plus text
 * views for avatar, name, content, time and an official marker, all under a LinearLayout root.
 * bind checks the ids in a fixed order and fails on the first one absent, so every public field is
 * set once a binding exists. The references are final and stay the same for the binding's whole
 * life.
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

/**
 * Holds the views of R.layout.item_articles_message.
 */
public final class ItemArticlesMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awardFlag;

  /**
   * messageAvatar is declared as a TextView, not an image view, so whatever is shown through it
   * must be set as text.
   */
  @NonNull
  public final TextView messageAvatar;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView official;

  private ItemArticlesMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView awardFlag,
      @NonNull TextView messageAvatar, @NonNull TextView messageContent,
      @NonNull TextView messageName, @NonNull TextView messageTime, @NonNull TextView official) {
    this.rootView = rootView;
    this.awardFlag = awardFlag;
    this.messageAvatar = messageAvatar;
    this.messageContent = messageContent;
    this.messageName = messageName;
    this.messageTime = messageTime;
    this.official = official;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent-aware overload lets the root take layout params from parent even when
   * attachToParent is false and the row is not added to it.
   */
  @NonNull
  public static ItemArticlesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_articles_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order awardFlag, messageAvatar, messageContent, messageName, messageTime,
    // official. If both messageName and official were missing, only messageName would be reported,
    // because the block is left at the first null.
    missingId: {
      id = R.id.awardFlag;
      ImageView awardFlag = ViewBindings.findChildViewById(rootView, id);
      if (awardFlag == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      TextView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageName;
      TextView messageName = ViewBindings.findChildViewById(rootView, id);
      if (messageName == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.official;
      TextView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      return new ItemArticlesMessageBinding((LinearLayout) rootView, awardFlag, messageAvatar,
          messageContent, messageName, messageTime, official);
    }
    // Because the exception is thrown here, a layout lacking any of these ids fails at bind time
    // rather than when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
