/*
 * Binds the item_account_type layout: a RelativeLayout root with a divider view, a TextView
 * text_type and an ImageView v7_select. inflate hands the root to bind, which needs all three
 * children before calling the private constructor and otherwise throws naming the first missing
 * id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemAccountTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textType;

  @NonNull
  public final ImageView v7Select;

  private ItemAccountTypeBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView textType, @NonNull ImageView v7Select) {
    this.rootView = rootView;
    this.divider = divider;
    this.textType = textType;
    this.v7Select = v7Select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's XML layout params are resolved against it even when attachToParent
    // is false, so the width and height set on the root take effect.
    View root = inflater.inflate(R.layout.item_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // v7_select is checked last, so it is named only when divider and text_type were both found.
      id = R.id.v7_select;
      ImageView v7Select = ViewBindings.findChildViewById(rootView, id);
      if (v7Select == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last and throws a ClassCastException for any other root
      // type.
      return new ItemAccountTypeBinding((RelativeLayout) rootView, divider, textType, v7Select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
