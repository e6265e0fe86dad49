/*
 * Wraps the activity_charge_money layout in final, typed view references: text and image views,
 * XEditText inputs, container layouts, a button and a nested title binding. The two inflate
 * overloads funnel into bind. bind finds 33 children by id, one after another in a fixed order,
 * takes the root itself as item, converts the title view into a TopTitleBinding and hands all 35
 * references to the private constructor. The first id that cannot be found aborts bind with an
 * exception naming it, so no partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class ActivityChargeMoneyBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; the same object is also exposed as item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final TextView bankPayTip;

  @NonNull
  public final TextView changeMethod;

  @NonNull
  public final ImageView chargeMethodImg;

  @NonNull
  public final ConstraintLayout clUPayView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView copyBank;

  @NonNull
  public final TextView copyReceiver;

  /**
   * bind only requires that the view under R.id.editUSDTNumber is an XEditText. summary and
   * inputMoney are held to the same type.
   */
  @NonNull
  public final XEditText editUSDTNumber;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final XEditText inputMoney;

  /**
   * An alias of the root view, not a looked-up child.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout linearUSDT;

  @NonNull
  public final LinearLayout moneyClean;

  @NonNull
  public final TextView moneyTip;

  @NonNull
  public final TextView name;

  /**
   * Typed only as View, so a view of any class under R.id.namedivider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View namedivider;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout qrcodeArea;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final LinearLayout summarClean;

  @NonNull
  public final XEditText summary;

  @NonNull
  public final TextView textMark;

  @NonNull
  public final TextView textUSDTRate;

  @NonNull
  public final TextView textView;

  /**
   * Nested binding built by TopTitleBinding.bind from the view with R.id.title.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final LinearLayout topArea;

  @NonNull
  public final TextView uPayAddress;

  @NonNull
  public final TextView uPayAmount;

  @NonNull
  public final TextView uPayUrl;

  @NonNull
  public final LinearLayout usdtClean;

  /**
   * Called only from bind after every lookup succeeded, so all arguments are non-null. Many
   * parameters share a type, so a swapped pair of arguments would still compile; the order must
   * match the field list exactly.
   */
  private ActivityChargeMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView bankAddress,
      @NonNull TextView bankPayTip, @NonNull TextView changeMethod,
      @NonNull ImageView chargeMethodImg, @NonNull ConstraintLayout clUPayView,
      @NonNull Button confirm, @NonNull TextView copyBank, @NonNull TextView copyReceiver,
      @NonNull XEditText editUSDTNumber, @NonNull LinearLayout header,
      @NonNull XEditText inputMoney, @NonNull LinearLayout item, @NonNull TextView leftMoney,
      @NonNull LinearLayout leftView, @NonNull LinearLayout linearUSDT,
      @NonNull LinearLayout moneyClean, @NonNull TextView moneyTip, @NonNull TextView name,
      @NonNull View namedivider, @NonNull ImageView qrcode, @NonNull LinearLayout qrcodeArea,
      @NonNull TextView receiver, @NonNull LinearLayout rightView,
      @NonNull LinearLayout summarClean, @NonNull XEditText summary, @NonNull TextView textMark,
      @NonNull TextView textUSDTRate, @NonNull TextView textView, @NonNull TopTitleBinding title,
      @NonNull LinearLayout topArea, @NonNull TextView uPayAddress, @NonNull TextView uPayAmount,
      @NonNull TextView uPayUrl, @NonNull LinearLayout usdtClean) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankPayTip = bankPayTip;
    this.changeMethod = changeMethod;
    this.chargeMethodImg = chargeMethodImg;
    this.clUPayView = clUPayView;
    this.confirm = confirm;
    this.copyBank = copyBank;
    this.copyReceiver = copyReceiver;
    this.editUSDTNumber = editUSDTNumber;
    this.header = header;
    this.inputMoney = inputMoney;
    this.item = item;
    this.leftMoney = leftMoney;
    this.leftView = leftView;
    this.linearUSDT = linearUSDT;
    this.moneyClean = moneyClean;
    this.moneyTip = moneyTip;
    this.name = name;
    this.namedivider = namedivider;
    this.qrcode = qrcode;
    this.qrcodeArea = qrcodeArea;
    this.receiver = receiver;
    this.rightView = rightView;
    this.summarClean = summarClean;
    this.summary = summary;
    this.textMark = textMark;
    this.textUSDTRate = textUSDTRate;
    this.textView = textView;
    this.title = title;
    this.topArea = topArea;
    this.uPayAddress = uPayAddress;
    this.uPayAmount = uPayAmount;
    this.uPayUrl = uPayUrl;
    this.usdtClean = usdtClean;
  }

  /**
   * Declared to return LinearLayout rather than View, a covariant override of ViewBinding.getRoot,
   * so callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that root is the layout's own top view. Attaching, if
    // requested, happens by hand on the next line, where a null parent would throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_charge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves every child again from this fresh root, so each inflate call yields a binding
    // over its own view tree.
    return bind(root);
  }

  @NonNull
  public static ActivityChargeMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bank_address;
      // First of the sequential lookups. The return below is reached only if every later lookup
      // also finds its view.
      TextView bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bank_pay_tip;
      TextView bankPayTip = ViewBindings.findChildViewById(rootView, id);
      if (bankPayTip == null) {
        break missingId;
      }

      id = R.id.change_method;
      TextView changeMethod = ViewBindings.findChildViewById(rootView, id);
      if (changeMethod == null) {
        break missingId;
      }

      id = R.id.charge_method_img;
      ImageView chargeMethodImg = ViewBindings.findChildViewById(rootView, id);
      if (chargeMethodImg == null) {
        break missingId;
      }

      id = R.id.clUPayView;
      ConstraintLayout clUPayView = ViewBindings.findChildViewById(rootView, id);
      if (clUPayView == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy_bank;
      TextView copyBank = ViewBindings.findChildViewById(rootView, id);
      if (copyBank == null) {
        break missingId;
      }

      id = R.id.copy_receiver;
      TextView copyReceiver = ViewBindings.findChildViewById(rootView, id);
      if (copyReceiver == null) {
        break missingId;
      }

      id = R.id.editUSDTNumber;
      // Assigning the generic result to XEditText inserts a cast, so a view of another class under
      // this id throws ClassCastException here instead of reaching the missing-view report.
      XEditText editUSDTNumber = ViewBindings.findChildViewById(rootView, id);
      if (editUSDTNumber == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_money;
      XEditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so id keeps its previous value and this line cannot
      // trigger the break.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.left_money;
      TextView leftMoney = ViewBindings.findChildViewById(rootView, id);
      if (leftMoney == null) {
        break missingId;
      }

      id = R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.linearUSDT;
      LinearLayout linearUSDT = ViewBindings.findChildViewById(rootView, id);
      if (linearUSDT == null) {
        break missingId;
      }

      id = R.id.money_clean;
      LinearLayout moneyClean = ViewBindings.findChildViewById(rootView, id);
      if (moneyClean == null) {
        break missingId;
      }

      id = R.id.money_tip;
      TextView moneyTip = ViewBindings.findChildViewById(rootView, id);
      if (moneyTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.namedivider;
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qrcode_area;
      LinearLayout qrcodeArea = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeArea == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.summar_clean;
      LinearLayout summarClean = ViewBindings.findChildViewById(rootView, id);
      if (summarClean == null) {
        break missingId;
      }

      id = R.id.summary;
      XEditText summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.textMark;
      TextView textMark = ViewBindings.findChildViewById(rootView, id);
      if (textMark == null) {
        break missingId;
      }

      id = R.id.textUSDTRate;
      TextView textUSDTRate = ViewBindings.findChildViewById(rootView, id);
      if (textUSDTRate == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is handed to TopTitleBinding.bind instead of being
      // stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw title view is not passed to the constructor.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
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

      id = R.id.usdt_clean;
      LinearLayout usdtClean = ViewBindings.findChildViewById(rootView, id);
      if (usdtClean == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The rootView cast assumes the layout's
      // root is a LinearLayout, as the return type of getRoot requires.
      return new ActivityChargeMoneyBinding((LinearLayout) rootView, bankAddress, bankPayTip,
          changeMethod, chargeMethodImg, clUPayView, confirm, copyBank, copyReceiver, editUSDTNumber,
          header, inputMoney, item, leftMoney, leftView, linearUSDT, moneyClean, moneyTip, name,
          namedivider, qrcode, qrcodeArea, receiver, rightView, summarClean, summary, textMark,
          textUSDTRate, textView, binding_title, topArea, uPayAddress, uPayAmount, uPayUrl,
          usdtClean);
    }
    // id still holds the failing lookup. For example, if copy_bank and qrcode are both absent, the
    // sequence breaks at copy_bank, so getResourceName yields its name in package:id/copy_bank
    // form and qrcode is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name, and it is raised as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
