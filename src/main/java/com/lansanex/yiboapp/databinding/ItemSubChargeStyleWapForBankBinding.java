/*
 * Holds one bank entry row: a bank icon and two TextViews for bank name and cardholder name under
 * a LinearLayout root. Callers inflate a new row or bind an existing one; both go through bind,
 * which finds each child by id and throws if any is absent, so a returned binding always has all
 * three views.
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
 * Holds the views of R.layout.item_sub_charge_style_wap_for_bank.
 */
public final class ItemSubChargeStyleWapForBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCardholderName;

  private ItemSubChargeStyleWapForBankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBankIcon, @NonNull TextView txtBankName,
      @NonNull TextView txtCardholderName) {
    this.rootView = rootView;
    this.imgBankIcon = imgBankIcon;
    this.txtBankName = txtBankName;
    this.txtCardholderName = txtCardholderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubChargeStyleWapForBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it after
   * inflation; the inflate call itself always passes false and uses the parent only for layout
   * parameters.
   */
  @NonNull
  public static ItemSubChargeStyleWapForBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_charge_style_wap_for_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubChargeStyleWapForBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBankIcon;
      ImageView imgBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankIcon == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtCardholderName;
      TextView txtCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardholderName == null) {
        break missingId;
      }

      return new ItemSubChargeStyleWapForBankBinding((LinearLayout) rootView, imgBankIcon,
          txtBankName, txtCardholderName);
    }
    // Reached only through a break, with id holding the first missing child; getResourceName turns
    // it into the package:type/entry form, such as package:id/txtBankName, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
