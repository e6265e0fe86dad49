/*
 * Binds the item_active_detail row, whose root LinearLayout is itself exposed as item, together
 * with a line text, a selected image and a title text. Instances come from inflate, which
 * delegates to bind, or from bind called directly on an existing view. Construction succeeds only
 * when all three looked-up views exist.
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

public final class ItemActiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView title;

  private ItemActiveDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView line, @NonNull ImageView selected, @NonNull TextView title) {
    this.rootView = rootView;
    this.item = item;
    this.line = line;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // item is the root view itself, so it is taken by a direct cast rather than a lookup, since
      // findChildViewById searches only children. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemActiveDetailBinding((LinearLayout) rootView, item, line, selected, title);
    }
    // For example, a layout without title yields "Missing required view with ID:
    // <package>:id/title" after line and selected were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
