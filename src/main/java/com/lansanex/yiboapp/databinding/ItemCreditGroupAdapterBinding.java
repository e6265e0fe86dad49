/*
 * Holds the inflated item_credit_group_adapter row, a ConstraintLayout, with an arrow image, a
 * linearPeilv layout, textPeilv and textRuleName texts, a nested RecyclerView and three views
 * typed only as View. The inflate methods inflate the layout detached, optionally add it to the
 * parent, then call bind. bind resolves the eight ids in order and throws on the first absent one.
 * This class only exposes the references and sets nothing on any of them.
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

public final class ItemCreditGroupAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout linearPeilv;

  /**
   * Nested list inside the row. Nothing here configures it, so it has no adapter or layout manager
   * until a caller sets them.
   */
  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView textPeilv;

  @NonNull
  public final TextView textRuleName;

  /**
   * viewDivider, viewFolding and viewMarginBottom are typed only as View, so callers can change
   * visibility, size or background but no widget-specific property without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFolding;

  @NonNull
  public final View viewMarginBottom;

  private ItemCreditGroupAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow, @NonNull LinearLayout linearPeilv,
      @NonNull RecyclerView recyclerItems, @NonNull TextView textPeilv,
      @NonNull TextView textRuleName, @NonNull View viewDivider, @NonNull View viewFolding,
      @NonNull View viewMarginBottom) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.linearPeilv = linearPeilv;
    this.recyclerItems = recyclerItems;
    this.textPeilv = textPeilv;
    this.textRuleName = textRuleName;
    this.viewDivider = viewDivider;
    this.viewFolding = viewFolding;
    this.viewMarginBottom = viewMarginBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditGroupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditGroupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_group_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditGroupAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.linearPeilv;
      LinearLayout linearPeilv = ViewBindings.findChildViewById(rootView, id);
      if (linearPeilv == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.textPeilv;
      TextView textPeilv = ViewBindings.findChildViewById(rootView, id);
      if (textPeilv == null) {
        break missingId;
      }

      id = R.id.textRuleName;
      TextView textRuleName = ViewBindings.findChildViewById(rootView, id);
      if (textRuleName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewFolding;
      View viewFolding = ViewBindings.findChildViewById(rootView, id);
      if (viewFolding == null) {
        break missingId;
      }

      id = R.id.viewMarginBottom;
      View viewMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginBottom == null) {
        break missingId;
      }

      // Reached only when all eight views exist below the root.
      return new ItemCreditGroupAdapterBinding((ConstraintLayout) rootView, imageArrow,
          linearPeilv, recyclerItems, textPeilv, textRuleName, viewDivider, viewFolding,
          viewMarginBottom);
    }
    // For example, if viewFolding is missing, the first six lookups pass, the message names
    // viewFolding, and viewMarginBottom is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
