/*
 * Holds the inflated item_active_center card and six of its child views: an icon, a name text, an
 * apply button card with its text, an arrow image and a bg_mask card. inflate creates the layout
 * and hands it to bind, which resolves the six ids in order. bind either returns a fully populated
 * instance or throws on the first missing id. All references are final and non-null once
 * constructed.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemActiveCenterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final MaterialCardView applyBtn;

  @NonNull
  public final TextView applyBtnText;

  @NonNull
  public final ImageView arrowIc;

  @NonNull
  public final MaterialCardView bgMask;

  /**
   * Reached only from bind, after every view has been found.
   */
  private ItemActiveCenterBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView activeIcon, @NonNull TextView activeName,
      @NonNull MaterialCardView applyBtn, @NonNull TextView applyBtnText,
      @NonNull ImageView arrowIc, @NonNull MaterialCardView bgMask) {
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.activeName = activeName;
    this.applyBtn = applyBtn;
    this.applyBtnText = applyBtnText;
    this.arrowIc = arrowIc;
    this.bgMask = bgMask;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_icon;
      // Searches only below rootView; a null result means no descendant carries this id.
      ImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.active_name;
      TextView activeName = ViewBindings.findChildViewById(rootView, id);
      if (activeName == null) {
        break missingId;
      }

      id = R.id.apply_btn;
      MaterialCardView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.apply_btn_text;
      TextView applyBtnText = ViewBindings.findChildViewById(rootView, id);
      if (applyBtnText == null) {
        break missingId;
      }

      id = R.id.arrow_ic;
      ImageView arrowIc = ViewBindings.findChildViewById(rootView, id);
      if (arrowIc == null) {
        break missingId;
      }

      id = R.id.bg_mask;
      MaterialCardView bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      return new ItemActiveCenterBinding((MaterialCardView) rootView, activeIcon, activeName,
          applyBtn, applyBtnText, arrowIc, bgMask);
    }
    // Converts the failing id to its package:id/name string. For example, if apply_btn is missing
    // the message ends in ":id/apply_btn", and the later ids arrow_ic and bg_mask are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
