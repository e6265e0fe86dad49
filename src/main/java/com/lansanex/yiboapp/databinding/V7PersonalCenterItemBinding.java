/*
 * Binds the children of the v7_personal_center_item layout to typed final fields. inflate creates
 * the view tree and passes its root to bind. bind finds each ID in order and throws on the first
 * one missing, and the root itself is exposed both as getRoot and as the item field.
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

public final class V7PersonalCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView blank;

  @NonNull
  public final TextView icon;

  /**
   * Refers to the same object as rootView. bind assigns it from the root rather than looking it
   * up, so item and getRoot() always return the same view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView title;

  private V7PersonalCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull TextView blank, @NonNull TextView icon,
      @NonNull ConstraintLayout item, @NonNull TextView line, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.blank = blank;
    this.icon = icon;
    this.item = item;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7PersonalCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7PersonalCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns this layout's root, not the parent. The
    // parent is used only to create layout params; the root is added to it just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.v7_personal_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7PersonalCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its ID.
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

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById searches only below rootView and so
      // could never find the root's own ID. If the root is not a ConstraintLayout, this line
      // throws a ClassCastException before line and title are looked up.
      ConstraintLayout item = (ConstraintLayout) rootView;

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

      // The root is passed twice, once as rootView and once as item, so both fields hold the same
      // view.
      return new V7PersonalCenterItemBinding((ConstraintLayout) rootView, arrowRight, blank, icon,
          item, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing ID in the order above. For example, if both blank
    // and title are absent, it reports blank.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
