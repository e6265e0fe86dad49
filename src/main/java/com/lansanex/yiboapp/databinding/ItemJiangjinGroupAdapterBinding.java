/*
 * Binds the item_jiangjin_group_adapter layout, rooted at a ConstraintLayout, to ten child views:
 * an ImageView, a LinearLayout, a RecyclerView and seven TextViews. Callers either inflate, which
 * creates the tree and passes it on, or bind an existing tree. bind searches the children one at a
 * time in a fixed order and builds the object through the private constructor only when every
 * search succeeds. A missing child ends the search at once with a NullPointerException that names
 * its ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemJiangjinGroupAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textBig;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textEven;

  @NonNull
  public final TextView textOdd;

  @NonNull
  public final TextView textRuleName;

  @NonNull
  public final TextView textSmall;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemJiangjinGroupAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExpand, @NonNull LinearLayout linearExpand,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAll, @NonNull TextView textBig,
      @NonNull TextView textClear, @NonNull TextView textEven, @NonNull TextView textOdd,
      @NonNull TextView textRuleName, @NonNull TextView textSmall) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.linearExpand = linearExpand;
    this.recyclerView = recyclerView;
    this.textAll = textAll;
    this.textBig = textBig;
    this.textClear = textClear;
    this.textEven = textEven;
    this.textOdd = textOdd;
    this.textRuleName = textRuleName;
    this.textSmall = textSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ItemJiangjinGroupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiangjinGroupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attachment happens through addView
    // below. A null parent combined with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_jiangjin_group_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiangjinGroupAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps writes its ID into id before the lookup, so a break carries the
    // failing ID out of the block. For example, textOdd is the eighth lookup: if it alone is
    // absent, seven views are found and id holds R.id.textOdd.
    missingId: {
      // The IDs here are camelCase and match the field names, so the R constants must be spelled
      // exactly so.
      id = R.id.imageExpand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.linearExpand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAll;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textBig;
      TextView textBig = ViewBindings.findChildViewById(rootView, id);
      if (textBig == null) {
        break missingId;
      }

      id = R.id.textClear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.textEven;
      TextView textEven = ViewBindings.findChildViewById(rootView, id);
      if (textEven == null) {
        break missingId;
      }

      id = R.id.textOdd;
      TextView textOdd = ViewBindings.findChildViewById(rootView, id);
      if (textOdd == null) {
        break missingId;
      }

      id = R.id.textRuleName;
      TextView textRuleName = ViewBindings.findChildViewById(rootView, id);
      if (textRuleName == null) {
        break missingId;
      }

      id = R.id.textSmall;
      TextView textSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown, even though every child was found.
      return new ItemJiangjinGroupAdapterBinding((ConstraintLayout) rootView, imageExpand,
          linearExpand, recyclerView, textAll, textBig, textClear, textEven, textOdd, textRuleName,
          textSmall);
    }
    // Turns the integer ID left by the break into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
