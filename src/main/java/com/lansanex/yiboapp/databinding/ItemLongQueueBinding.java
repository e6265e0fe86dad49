/*
 * Binds the item_long_queue layout, rooted at a ConstraintLayout, to six child views plus a second
 * reference to the root. inflate builds the tree and passes it to bind. bind looks up each child
 * in order and builds the object through the private constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemLongQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Guideline. It is a View in the tree, so it is found by ID and held like the
   * other children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView names;

  @NonNull
  public final TextView sortNum;

  @NonNull
  public final TextView split;

  /**
   * The root itself: bind fills it by casting rootView, so view and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout view;

  private ItemLongQueueBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull Guideline guideline, @NonNull TextView name, @NonNull TextView names,
      @NonNull TextView sortNum, @NonNull TextView split, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.guideline = guideline;
    this.name = name;
    this.names = names;
    this.sortNum = sortNum;
    this.split = split;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root is detached and has no container-specific layout params.
   */
  @NonNull
  public static ItemLongQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked. Parent must be non-null in
    // that case, and otherwise serves only to shape layout params.
    View root = inflater.inflate(R.layout.item_long_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongQueueBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the missing one there.
    // For example, if name and names are both absent, name is checked first, so id equals
    // R.id.name and names is never tried.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.sort_num;
      TextView sortNum = ViewBindings.findChildViewById(rootView, id);
      if (sortNum == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      // Done only after all six lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new ItemLongQueueBinding((ConstraintLayout) rootView, bottomDivider, guideline, name,
          names, sortNum, split, view);
    }
    // Converts the ID left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
