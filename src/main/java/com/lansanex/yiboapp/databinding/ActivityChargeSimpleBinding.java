/*
 * Binds the views of the activity_charge_simple layout to typed final fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which resolves
 * every child by id, wraps the nested title view in SimpleTopTitleBinding, and only then calls the
 * private constructor. A layout lacking any expected id fails with a NullPointerException naming
 * that id, so a partly filled binding is never returned.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * a binding stays tied to the single view tree it was built from.
 */
public final class ActivityChargeSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageChargeMethod;

  @NonNull
  public final ImageView imageQRCode;

  @NonNull
  public final LinearLayout linearEntries;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final LinearLayout linearQRCode;

  @NonNull
  public final View namedivider;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBankAddress;

  @NonNull
  public final TextView textBankChargeTip;

  @NonNull
  public final TextView textChangeMethod;

  @NonNull
  public final TextView textCopyBank;

  @NonNull
  public final TextView textCopyReceiver;

  @NonNull
  public final TextView textMoneyTip;

  @NonNull
  public final TextView textReceiver;

  @NonNull
  public final TextView textView;

  /**
   * Binding for the nested title layout, built by SimpleTopTitleBinding.bind from the view with id
   * title; that layout's own children are reached through this object.
   */
  @NonNull
  public final SimpleTopTitleBinding title;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ActivityChargeSimpleBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull LinearLayout header, @NonNull ImageView imageChargeMethod,
      @NonNull ImageView imageQRCode, @NonNull LinearLayout linearEntries,
      @NonNull LinearLayout linearParent, @NonNull LinearLayout linearQRCode,
      @NonNull View namedivider, @NonNull TextView textAccount, @NonNull TextView textBalance,
      @NonNull TextView textBankAddress, @NonNull TextView textBankChargeTip,
      @NonNull TextView textChangeMethod, @NonNull TextView textCopyBank,
      @NonNull TextView textCopyReceiver, @NonNull TextView textMoneyTip,
      @NonNull TextView textReceiver, @NonNull TextView textView,
      @NonNull SimpleTopTitleBinding title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.header = header;
    this.imageChargeMethod = imageChargeMethod;
    this.imageQRCode = imageQRCode;
    this.linearEntries = linearEntries;
    this.linearParent = linearParent;
    this.linearQRCode = linearQRCode;
    this.namedivider = namedivider;
    this.textAccount = textAccount;
    this.textBalance = textBalance;
    this.textBankAddress = textBankAddress;
    this.textBankChargeTip = textBankChargeTip;
    this.textChangeMethod = textChangeMethod;
    this.textCopyBank = textCopyBank;
    this.textCopyReceiver = textCopyReceiver;
    this.textMoneyTip = textMoneyTip;
    this.textReceiver = textReceiver;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSimpleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If confirm and header resolve but imageChargeMethod does not, id still holds
      // R.id.imageChargeMethod at the break and the exception names that id; a view later in this
      // order is never reported while an earlier one is missing.
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageChargeMethod;
      ImageView imageChargeMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageChargeMethod == null) {
        break missingId;
      }

      id = R.id.imageQRCode;
      ImageView imageQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQRCode == null) {
        break missingId;
      }

      id = R.id.linearEntries;
      LinearLayout linearEntries = ViewBindings.findChildViewById(rootView, id);
      if (linearEntries == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root, which carries this id, is
      // cast instead; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearParent = (LinearLayout) rootView;

      id = R.id.linearQRCode;
      LinearLayout linearQRCode = ViewBindings.findChildViewById(rootView, id);
      if (linearQRCode == null) {
        break missingId;
      }

      id = R.id.namedivider;
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textBankAddress;
      TextView textBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (textBankAddress == null) {
        break missingId;
      }

      id = R.id.textBankChargeTip;
      TextView textBankChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (textBankChargeTip == null) {
        break missingId;
      }

      id = R.id.textChangeMethod;
      TextView textChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (textChangeMethod == null) {
        break missingId;
      }

      id = R.id.textCopyBank;
      TextView textCopyBank = ViewBindings.findChildViewById(rootView, id);
      if (textCopyBank == null) {
        break missingId;
      }

      id = R.id.textCopyReceiver;
      TextView textCopyReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textCopyReceiver == null) {
        break missingId;
      }

      id = R.id.textMoneyTip;
      TextView textMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyTip == null) {
        break missingId;
      }

      id = R.id.textReceiver;
      TextView textReceiver = ViewBindings.findChildViewById(rootView, id);
      if (textReceiver == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of the included title layout; its own
      // children are resolved by the nested bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs last, after every other lookup here has succeeded, so a failure
      // inside it surfaces only when all of this layout's own ids are present.
      SimpleTopTitleBinding binding_title = SimpleTopTitleBinding.bind(title);

      return new ActivityChargeSimpleBinding((LinearLayout) rootView, confirm, header,
          imageChargeMethod, imageQRCode, linearEntries, linearParent, linearQRCode, namedivider,
          textAccount, textBalance, textBankAddress, textBankChargeTip, textChangeMethod,
          textCopyBank, textCopyReceiver, textMoneyTip, textReceiver, textView, binding_title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
