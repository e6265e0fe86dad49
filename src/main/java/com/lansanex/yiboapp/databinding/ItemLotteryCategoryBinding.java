/*
 * Binds the item_lottery_category layout, a MaterialCardView root with one required TextView
 * child. inflate creates the tree and hands it to bind, which finds the child or throws a
 * NullPointerException naming its ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemLotteryCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lotteryCategoryName;

  private ItemLotteryCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView lotteryCategoryName) {
    this.rootView = rootView;
    this.lotteryCategoryName = lotteryCategoryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ItemLotteryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lottery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryCategoryBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so after a break id can only be R.id.lottery_category_name.
    missingId: {
      id = R.id.lottery_category_name;
      TextView lotteryCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryCategoryName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemLotteryCategoryBinding((MaterialCardView) rootView, lotteryCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
