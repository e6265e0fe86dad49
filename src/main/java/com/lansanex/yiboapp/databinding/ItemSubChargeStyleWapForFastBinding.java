/*
 * Holds one row for a sub charge option: an icon, a min-and-max TextView and a name TextView
 * inside a LinearLayout root. inflate builds the row and bind resolves the three children in the
 * order icon, min-and-max, name, stopping at the first one not found and reporting it. Callers
 * reach the views through the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_sub_charge_style_wap_for_fast.
 */
public final class ItemSubChargeStyleWapForFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSubChargeIcon;

  @NonNull
  public final TextView txtMinAndMax;

  @NonNull
  public final TextView txtSubChargeName;

  private ItemSubChargeStyleWapForFastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSubChargeIcon, @NonNull TextView txtMinAndMax,
      @NonNull TextView txtSubChargeName) {
    this.rootView = rootView;
    this.imgSubChargeIcon = imgSubChargeIcon;
    this.txtMinAndMax = txtMinAndMax;
    this.txtSubChargeName = txtSubChargeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubChargeStyleWapForFastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned row gets no layout parameters from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubChargeStyleWapForFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_charge_style_wap_for_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubChargeStyleWapForFastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; if imgSubChargeIcon and txtSubChargeName are both missing,
      // only imgSubChargeIcon is reported, because the block exits at the first null.
      id = R.id.imgSubChargeIcon;
      ImageView imgSubChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSubChargeIcon == null) {
        break missingId;
      }

      id = R.id.txtMinAndMax;
      TextView txtMinAndMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAndMax == null) {
        break missingId;
      }

      id = R.id.txtSubChargeName;
      TextView txtSubChargeName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubChargeName == null) {
        break missingId;
      }

      return new ItemSubChargeStyleWapForFastBinding((LinearLayout) rootView, imgSubChargeIcon,
          txtMinAndMax, txtSubChargeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
