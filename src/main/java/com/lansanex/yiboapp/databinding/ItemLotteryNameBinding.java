/*
 * Binds the item_lottery_name layout, whose root is a MaterialCardView, to a TextView, an inner
 * card and a second reference to the root. inflate builds the tree and passes it to bind. bind
 * checks the two children in order and throws a NullPointerException naming the first missing ID,
 * so a returned binding has no null fields.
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

public final class ItemLotteryNameBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lotteryName;

  /**
   * Found among the descendants, so it is a different card from the root.
   */
  @NonNull
  public final MaterialCardView nameCardView;

  /**
   * Same object as the root: bind fills it by casting rootView, so it matches getRoot().
   */
  @NonNull
  public final MaterialCardView rootCardView;

  private ItemLotteryNameBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView lotteryName, @NonNull MaterialCardView nameCardView,
      @NonNull MaterialCardView rootCardView) {
    this.rootView = rootView;
    this.lotteryName = lotteryName;
    this.nameCardView = nameCardView;
    this.rootCardView = rootCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment.
   */
  @NonNull
  public static ItemLotteryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. A null parent with attachToParent set to
    // true throws there.
    View root = inflater.inflate(R.layout.item_lottery_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryNameBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order. If name_card_view is missing but lottery_name is present, id holds
    // R.id.name_card_view at the break and that name appears in the exception.
    missingId: {
      id = R.id.lottery_name;
      TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      id = R.id.name_card_view;
      MaterialCardView nameCardView = ViewBindings.findChildViewById(rootView, id);
      if (nameCardView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other type throws ClassCastException here.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      return new ItemLotteryNameBinding((MaterialCardView) rootView, lotteryName, nameCardView,
          rootCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
