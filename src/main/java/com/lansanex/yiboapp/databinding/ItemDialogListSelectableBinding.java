/*
 * Wraps the item_dialog_list_selectable layout, whose root view is itself a TextView, so rootView
 * and listSelectableItem refer to the same object. bind does no child lookup; it only checks for
 * null and casts.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansanex.yiboapp.R;

public final class ItemDialogListSelectableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listSelectableItem;

  private ItemDialogListSelectableBinding(@NonNull TextView rootView,
      @NonNull TextView listSelectableItem) {
    this.rootView = rootView;
    this.listSelectableItem = listSelectableItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_dialog_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogListSelectableBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, rather than failing later
    // in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView listSelectableItem = (TextView) rootView;

    return new ItemDialogListSelectableBinding((TextView) rootView, listSelectableItem);
  }
}
