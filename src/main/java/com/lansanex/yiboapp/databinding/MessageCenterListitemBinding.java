/*
 * Binds one message_center_listitem row: bind finds the content, message, status, time and top
 * views below the root, reuses the root as item, and builds the binding, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class MessageCenterListitemBinding implements ViewBinding {
  /**
   * Same RelativeLayout as item, since bind passes the root in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout top;

  private MessageCenterListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout item, @NonNull TextView message, @NonNull TextView status,
      @NonNull TextView time, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.content = content;
    this.item = item;
    this.message = message;
    this.status = status;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even with attachToRoot false, so a row inflated against
    // its container keeps the width and height set in its XML.
    View root = inflater.inflate(R.layout.message_center_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterListitemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the exception below.
    int id;
    // Searched in the order content, message, status, time, top; id keeps the last one tried for
    // the error message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // item is the root itself rather than a looked-up child, and findChildViewById searches only
      // below the root, so the root is cast directly; this throws ClassCastException if it is not
      // a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new MessageCenterListitemBinding((RelativeLayout) rootView, content, item, message,
          status, time, top);
    }
    // With time missing, for example, id holds R.id.time and the message ends in that resource
    // name, such as package:id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
