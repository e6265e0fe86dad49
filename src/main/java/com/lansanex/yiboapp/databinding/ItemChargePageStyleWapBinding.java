/*
 * Binds a charge entry row built on a LinearLayout and exposes an icon image and two text views
 * for its title and content. Instances come only from bind, reached directly or through inflate,
 * so the private constructor always receives three resolved child views.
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
 * Holds the views of R.layout.item_charge_page_style_wap.
 */
public final class ItemChargePageStyleWapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A non-ImageView under this id throws ClassCastException when the generic lookup result is
   * assigned in bind.
   */
  @NonNull
  public final ImageView imgChargeIcon;

  @NonNull
  public final TextView txtChargeContent;

  @NonNull
  public final TextView txtChargeTitle;

  private ItemChargePageStyleWapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChargeIcon, @NonNull TextView txtChargeContent,
      @NonNull TextView txtChargeTitle) {
    this.rootView = rootView;
    this.imgChargeIcon = imgChargeIcon;
    this.txtChargeContent = txtChargeContent;
    this.txtChargeTitle = txtChargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargePageStyleWapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargePageStyleWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root pointing at the layout's own top view; adding it to parent
    // afterwards yields the same tree as attaching during inflation.
    View root = inflater.inflate(R.layout.item_charge_page_style_wap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargePageStyleWapBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value can still be read after a break.
    int id;
    missingId: {
      id = R.id.imgChargeIcon;
      ImageView imgChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeIcon == null) {
        break missingId;
      }

      id = R.id.txtChargeContent;
      TextView txtChargeContent = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeContent == null) {
        break missingId;
      }

      id = R.id.txtChargeTitle;
      TextView txtChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Both text views share a type, so
      // swapping txtChargeContent and txtChargeTitle would still compile but would bind title and
      // content to the wrong views.
      return new ItemChargePageStyleWapBinding((LinearLayout) rootView, imgChargeIcon,
          txtChargeContent, txtChargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
