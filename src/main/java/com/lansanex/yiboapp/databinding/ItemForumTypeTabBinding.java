/*
 * Wraps one forum type tab laid out as a LinearLayout with a single tab label. Callers can inflate
 * a new tab or bind an existing one, then read the label as a typed field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_forum_type_tab.
 */
public final class ItemForumTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and final, so it keeps pointing at the same label for the
   * binding's life even if the view tree changes later.
   */
  @NonNull
  public final TextView textTabName;

  private ItemForumTypeTabBinding(@NonNull LinearLayout rootView, @NonNull TextView textTabName) {
    this.rootView = rootView;
    this.textTabName = textTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_type_tab, parent, false);
    // addView appends the tab after parent's existing children, and parent must not be null in
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumTypeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTabName;
      TextView textTabName = ViewBindings.findChildViewById(rootView, id);
      if (textTabName == null) {
        break missingId;
      }

      return new ItemForumTypeTabBinding((LinearLayout) rootView, textTabName);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows a readable
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
