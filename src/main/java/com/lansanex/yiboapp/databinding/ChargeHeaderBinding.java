/*
 * Gives typed access to the views of the charge_header layout: three text views, two LinearLayouts
 * and a plain View. bind looks up the six children in a fixed order. When one is absent it stops
 * and throws with that view's resource name, so a returned binding always has every field set.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ChargeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final View namedivider;

  @NonNull
  public final LinearLayout onlinePay;

  private ChargeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView balance, @NonNull TextView groupTextView, @NonNull LinearLayout item,
      @NonNull View namedivider, @NonNull LinearLayout onlinePay) {
    this.rootView = rootView;
    this.account = account;
    this.balance = balance;
    this.groupTextView = groupTextView;
    this.item = item;
    this.namedivider = namedivider;
    this.onlinePay = onlinePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching is left to the addView
    // call so that inflate returns the header root and not the parent.
    View root = inflater.inflate(R.layout.charge_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.group_textView;
      TextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      // Here item is resolved by ID lookup like the other children, rather than taken from the
      // root.
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.namedivider;
      // namedivider is bound as a plain View, so only View methods are available on it without a
      // cast.
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.online_pay;
      LinearLayout onlinePay = ViewBindings.findChildViewById(rootView, id);
      if (onlinePay == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ChargeHeaderBinding((LinearLayout) rootView, account, balance, groupTextView, item,
          namedivider, onlinePay);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
