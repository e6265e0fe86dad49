/*
 * Gives typed access to the views of the item_credit_item_adapter_rounded layout: a RelativeLayout
 * root with textNumber, textPeilv and viewParent. inflate creates the tree and passes it to bind,
 * which returns a binding only when all three children exist and otherwise throws.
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

public final class ItemCreditItemAdapterRoundedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPeilv;

  @NonNull
  public final LinearLayout viewParent;

  private ItemCreditItemAdapterRoundedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textNumber, @NonNull TextView textPeilv,
      @NonNull LinearLayout viewParent) {
    this.rootView = rootView;
    this.textNumber = textNumber;
    this.textPeilv = textPeilv;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditItemAdapterRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditItemAdapterRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added after inflation instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_credit_item_adapter_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditItemAdapterRoundedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id first. A miss at textPeilv, for example, leaves id as
    // R.id.textPeilv and skips the viewParent lookup.
    missingId: {
      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textPeilv;
      TextView textPeilv = ViewBindings.findChildViewById(rootView, id);
      if (textPeilv == null) {
        break missingId;
      }

      id = R.id.viewParent;
      LinearLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemCreditItemAdapterRoundedBinding((RelativeLayout) rootView, textNumber,
          textPeilv, viewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
