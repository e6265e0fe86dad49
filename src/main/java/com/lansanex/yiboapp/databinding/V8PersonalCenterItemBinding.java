/*
 * Holds the views of R.layout.v8_personal_center_item. Unlike the other two bindings, it has one
 * field, item, that is the root itself rather than a found child. bind looks up seven ids below
 * the root in order, and the first missing one ends in a NullPointerException naming it. Otherwise
 * the private constructor stores the root twice, as rootView and as item.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V8PersonalCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView blank;

  @NonNull
  public final ConstraintLayout clItemView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewSpacing;

  private V8PersonalCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView blank,
      @NonNull ConstraintLayout clItemView, @NonNull TextView icon, @NonNull ConstraintLayout item,
      @NonNull TextView line, @NonNull TextView title, @NonNull View viewSpacing) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.blank = blank;
    this.clItemView = clItemView;
    this.icon = icon;
    this.item = item;
    this.line = line;
    this.title = title;
    this.viewSpacing = viewSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8PersonalCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8PersonalCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.v8_personal_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8PersonalCenterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.blank;
      TextView blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.clItemView;
      ConstraintLayout clItemView = ViewBindings.findChildViewById(rootView, id);
      if (clItemView == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the "item" view.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before a missing line, title or viewSpacing can be reported.
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewSpacing;
      View viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      return new V8PersonalCenterItemBinding((ConstraintLayout) rootView, arrowRight, blank,
          clItemView, icon, item, line, title, viewSpacing);
    }
    // Reached only by a break, so id is one of the seven looked-up ids and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
