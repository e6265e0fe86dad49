/*
 * Gives typed access to the views of the item_credit_item_adapter_dice layout: a RelativeLayout
 * root holding three ImageViews, two LinearLayouts and two TextViews. inflate builds the view tree
 * and hands it to bind. Only bind constructs the binding, and only once all seven children are
 * found, so callers can use any field without a null check.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemCreditItemAdapterDiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDice1;

  @NonNull
  public final ImageView imageDice2;

  @NonNull
  public final ImageView imageDice3;

  @NonNull
  public final LinearLayout linearDice;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPeilv;

  @NonNull
  public final LinearLayout viewParent;

  /**
   * Private so that bind is the only way in; the fields are set once and never change.
   */
  private ItemCreditItemAdapterDiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDice1, @NonNull ImageView imageDice2, @NonNull ImageView imageDice3,
      @NonNull LinearLayout linearDice, @NonNull TextView textNumber, @NonNull TextView textPeilv,
      @NonNull LinearLayout viewParent) {
    this.rootView = rootView;
    this.imageDice1 = imageDice1;
    this.imageDice2 = imageDice2;
    this.imageDice3 = imageDice3;
    this.linearDice = linearDice;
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
  public static ItemCreditItemAdapterDiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no layout parameters from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditItemAdapterDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_item_adapter_dice, parent, false);
    // parent is annotated Nullable, but it must be non-null when attachToParent is true, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditItemAdapterDiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first miss. If imageDice1 and imageDice2 are
    // found but imageDice3 is not, id holds R.id.imageDice3, the later four views are never
    // searched, and the message names imageDice3.
    missingId: {
      id = R.id.imageDice1;
      ImageView imageDice1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDice1 == null) {
        break missingId;
      }

      id = R.id.imageDice2;
      ImageView imageDice2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDice2 == null) {
        break missingId;
      }

      id = R.id.imageDice3;
      ImageView imageDice3 = ViewBindings.findChildViewById(rootView, id);
      if (imageDice3 == null) {
        break missingId;
      }

      id = R.id.linearDice;
      LinearLayout linearDice = ViewBindings.findChildViewById(rootView, id);
      if (linearDice == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException instead of returning.
      return new ItemCreditItemAdapterDiceBinding((RelativeLayout) rootView, imageDice1,
          imageDice2, imageDice3, linearDice, textNumber, textPeilv, viewParent);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
