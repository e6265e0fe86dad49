/*
 * Wraps the special_tab layout, a LinearLayout holding an icon, a MessageBadgeView and a title, in
 * typed fields. inflate builds the tree and hands it to bind. bind resolves the children in the
 * order icon, messages, title, and constructs the binding only when all three are found; otherwise
 * it throws, naming the first one absent.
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
import com.lansanex.yiboapp.ui.MessageBadgeView;

/**
 * Holds the views of R.layout.special_tab.
 */
public final class SpecialTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MessageBadgeView messages;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private SpecialTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull MessageBadgeView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, must reach bind, so attaching is left to the next line.
    // Passing parent still gives the root LayoutParams that fit that container.
    View root = inflater.inflate(R.layout.special_tab, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      MessageBadgeView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SpecialTabBinding((LinearLayout) rootView, icon, messages, title);
    }
    // Reached only through break. For example, if icon and messages resolve but title does not, id
    // equals the title id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
