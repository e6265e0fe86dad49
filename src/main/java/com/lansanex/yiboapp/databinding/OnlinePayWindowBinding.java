/*
 * Binds the online_pay_window layout, exposing eighteen typed children of its LinearLayout root,
 * among them two Buttons, a GridView, an XEditText, a ConstraintLayout, several LinearLayouts and
 * several TextViews. Both inflate overloads funnel into bind. bind checks every child in a fixed
 * sequence and either builds the holder through the private constructor or throws a
 * NullPointerException naming the first absent id. Because every field is final and non-null, code
 * holding a binding can use any child without null checks.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class OnlinePayWindowBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout clUPayView;

  @NonNull
  public final GridView fixMoneys;

  @NonNull
  public final TextView frontDetails;

  @NonNull
  public final XEditText inputMoney;

  @NonNull
  public final LinearLayout linearInfo1;

  @NonNull
  public final LinearLayout linearInfo2;

  @NonNull
  public final LinearLayout linearInfo3;

  @NonNull
  public final TextView minFee;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView textQRPay;

  @NonNull
  public final TextView uPayAddress;

  @NonNull
  public final TextView uPayAmount;

  @NonNull
  public final TextView uPayUrl;

  @NonNull
  public final LinearLayout v7leftbuttonLayout;

  @NonNull
  public final LinearLayout v7rightbuttonLayout;

  @NonNull
  public final TextView winMoney;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes a non-null view for
   * every parameter.
   */
  private OnlinePayWindowBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull ConstraintLayout clUPayView, @NonNull GridView fixMoneys,
      @NonNull TextView frontDetails, @NonNull XEditText inputMoney,
      @NonNull LinearLayout linearInfo1, @NonNull LinearLayout linearInfo2,
      @NonNull LinearLayout linearInfo3, @NonNull TextView minFee, @NonNull Button ok,
      @NonNull TextView payName, @NonNull TextView textQRPay, @NonNull TextView uPayAddress,
      @NonNull TextView uPayAmount, @NonNull TextView uPayUrl,
      @NonNull LinearLayout v7leftbuttonLayout, @NonNull LinearLayout v7rightbuttonLayout,
      @NonNull TextView winMoney) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clUPayView = clUPayView;
    this.fixMoneys = fixMoneys;
    this.frontDetails = frontDetails;
    this.inputMoney = inputMoney;
    this.linearInfo1 = linearInfo1;
    this.linearInfo2 = linearInfo2;
    this.linearInfo3 = linearInfo3;
    this.minFee = minFee;
    this.ok = ok;
    this.payName = payName;
    this.textQRPay = textQRPay;
    this.uPayAddress = uPayAddress;
    this.uPayAmount = uPayAmount;
    this.uPayUrl = uPayUrl;
    this.v7leftbuttonLayout = v7leftbuttonLayout;
    this.v7rightbuttonLayout = v7rightbuttonLayout;
    this.winMoney = winMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the window's own root rather than parent; attaching
    // happens afterwards by addView when requested.
    View root = inflater.inflate(R.layout.online_pay_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePayWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks stop at the first miss. If both min_fee and win_money are absent, id holds
    // R.id.min_fee when the break runs, because min_fee is checked ninth and win_money last, so
    // only min_fee is reported.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clUPayView;
      ConstraintLayout clUPayView = ViewBindings.findChildViewById(rootView, id);
      if (clUPayView == null) {
        break missingId;
      }

      // Resource ids use underscores where the fields use camel case, so renaming fix_moneys in
      // the layout changes the R.id constant needed here, not the field.
      id = R.id.fix_moneys;
      GridView fixMoneys = ViewBindings.findChildViewById(rootView, id);
      if (fixMoneys == null) {
        break missingId;
      }

      id = R.id.front_details;
      TextView frontDetails = ViewBindings.findChildViewById(rootView, id);
      if (frontDetails == null) {
        break missingId;
      }

      id = R.id.input_money;
      // The generic lookup assigns the found view to an XEditText, so a view under input_money of
      // another class throws ClassCastException here rather than reaching the null check.
      XEditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.linearInfo1;
      LinearLayout linearInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo1 == null) {
        break missingId;
      }

      id = R.id.linearInfo2;
      LinearLayout linearInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo2 == null) {
        break missingId;
      }

      id = R.id.linearInfo3;
      LinearLayout linearInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo3 == null) {
        break missingId;
      }

      id = R.id.min_fee;
      TextView minFee = ViewBindings.findChildViewById(rootView, id);
      if (minFee == null) {
        break missingId;
      }

      // ok and cancel are both Buttons, distinguished only by id, so swapping their ids in the
      // layout would silently swap their roles.
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.textQRPay;
      TextView textQRPay = ViewBindings.findChildViewById(rootView, id);
      if (textQRPay == null) {
        break missingId;
      }

      id = R.id.uPayAddress;
      TextView uPayAddress = ViewBindings.findChildViewById(rootView, id);
      if (uPayAddress == null) {
        break missingId;
      }

      id = R.id.uPayAmount;
      TextView uPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (uPayAmount == null) {
        break missingId;
      }

      id = R.id.uPayUrl;
      TextView uPayUrl = ViewBindings.findChildViewById(rootView, id);
      if (uPayUrl == null) {
        break missingId;
      }

      // The v7leftbutton_layout and v7rightbutton_layout containers are required like every other
      // child, even though they are only LinearLayouts.
      id = R.id.v7leftbutton_layout;
      LinearLayout v7leftbuttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7leftbuttonLayout == null) {
        break missingId;
      }

      id = R.id.v7rightbutton_layout;
      LinearLayout v7rightbuttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7rightbuttonLayout == null) {
        break missingId;
      }

      id = R.id.win_money;
      TextView winMoney = ViewBindings.findChildViewById(rootView, id);
      if (winMoney == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the TextView
      // or LinearLayout type, so a swapped pair would still compile but bind the wrong views.
      return new OnlinePayWindowBinding((LinearLayout) rootView, cancel, clUPayView, fixMoneys,
          frontDetails, inputMoney, linearInfo1, linearInfo2, linearInfo3, minFee, ok, payName,
          textQRPay, uPayAddress, uPayAmount, uPayUrl, v7leftbuttonLayout, v7rightbuttonLayout,
          winMoney);
    }
    // getResourceName converts the last id tried into its full resource name, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
