/*
 * Binds the v7_odds_data_item layout, a ConstraintLayout root with four TextViews and a
 * LinearLayout, to final typed fields. inflate creates the view and passes it to bind, which finds
 * each child, throws on the first missing one and only then calls the private constructor.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7OddsDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView odds;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout v7OddsResItem;

  /**
   * Reachable only from bind, which has already null-checked every argument.
   */
  private V7OddsDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView number, @NonNull TextView odds, @NonNull TextView type,
      @NonNull LinearLayout v7OddsResItem) {
    this.rootView = rootView;
    this.amount = amount;
    this.number = number;
    this.odds = odds;
    this.type = type;
    this.v7OddsResItem = v7OddsResItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7OddsDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7OddsDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so parent only supplies LayoutParams and
    // bind receives the layout root; attaching through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.v7_odds_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7OddsDataItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in alphabetical order of ID, so if odds and type are both absent, id
      // is left at R.id.odds and only odds is named.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.v7_odds_res_item;
      LinearLayout v7OddsResItem = ViewBindings.findChildViewById(rootView, id);
      if (v7OddsResItem == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new V7OddsDataItemBinding((ConstraintLayout) rootView, amount, number, odds, type,
          v7OddsResItem);
    }
    // Turns the last ID tried into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
