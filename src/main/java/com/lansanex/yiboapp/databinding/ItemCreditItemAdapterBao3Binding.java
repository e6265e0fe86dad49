/*
 * Binds the item_credit_item_adapter_bao3 layout: a RelativeLayout root with a buttonChoose text
 * view, three numbered text views and a viewParent LinearLayout. The two inflate methods produce
 * the root and pass it to bind. bind finds the five ids in order and returns a populated instance,
 * or throws naming the first id it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemCreditItemAdapterBao3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView buttonChoose;

  @NonNull
  public final TextView textNumber1;

  @NonNull
  public final TextView textNumber2;

  @NonNull
  public final TextView textNumber3;

  /**
   * A LinearLayout found by id below the root, not the root itself; getRoot returns the
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout viewParent;

  private ItemCreditItemAdapterBao3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonChoose, @NonNull TextView textNumber1, @NonNull TextView textNumber2,
      @NonNull TextView textNumber3, @NonNull LinearLayout viewParent) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.textNumber1 = textNumber1;
    this.textNumber2 = textNumber2;
    this.textNumber3 = textNumber3;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditItemAdapterBao3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditItemAdapterBao3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_item_adapter_bao3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditItemAdapterBao3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonChoose;
      TextView buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.textNumber1;
      TextView textNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textNumber1 == null) {
        break missingId;
      }

      id = R.id.textNumber2;
      TextView textNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textNumber2 == null) {
        break missingId;
      }

      id = R.id.textNumber3;
      TextView textNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textNumber3 == null) {
        break missingId;
      }

      id = R.id.viewParent;
      LinearLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // Reached only when buttonChoose, the three number views and viewParent were all found.
      return new ItemCreditItemAdapterBao3Binding((RelativeLayout) rootView, buttonChoose,
          textNumber1, textNumber2, textNumber3, viewParent);
    }
    // For example, with textNumber2 missing, buttonChoose and textNumber1 are found, the message
    // names textNumber2, and textNumber3 and viewParent are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
