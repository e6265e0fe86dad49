/*
 * Wraps the sub_charge_info_style_wap layout in 43 typed fields: a next-step Button, six
 * EditTexts, an ImageView, a RecyclerView, fifteen LinearLayouts, eighteen TextViews and a nested
 * SimpleTopTitleBinding for the included title. inflate creates the tree and passes it to bind.
 * bind looks up every child id in constructor-parameter order, stops at the first one not found
 * and reports its resource name; otherwise it calls the private constructor. Because that
 * constructor is reachable only from bind, every public field holds a non-null reference of its
 * declared type for the life of the instance.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.sub_charge_info_style_wap.
 */
public final class SubChargeInfoStyleWapBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is typed LinearLayout because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  /**
   * The six EditText fields are the live input widgets, so reading their text yields whatever is
   * typed at that moment. The binding stores only references, never values.
   */
  @NonNull
  public final EditText editID;

  @NonNull
  public final EditText editInputAccount;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final TextView idRequired;

  /**
   * Only a reference is stored; this class sets no image on it.
   */
  @NonNull
  public final ImageView imgQrCode;

  /**
   * Lookup by id ignores visibility, so any of these fifteen LinearLayout rows that is hidden in
   * the layout still satisfies bind and still has a non-null field here.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llFixMoneys;

  @NonNull
  public final LinearLayout llInputAccount;

  @NonNull
  public final LinearLayout llInputExchangeRate;

  @NonNull
  public final LinearLayout llInputID;

  @NonNull
  public final LinearLayout llInputMoney;

  @NonNull
  public final LinearLayout llInputName;

  @NonNull
  public final LinearLayout llInputQuantity;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTitleName;

  /**
   * This class configures nothing on the RecyclerView beyond finding it; everything else is set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerFixMoneys;

  /**
   * This field is not a View but the binding of the included title layout. Its views are reached
   * through this object's own fields, and its root is found under the title id.
   */
  @NonNull
  public final SimpleTopTitleBinding title;

  /**
   * All eighteen TextView fields, idRequired included, pass the same mandatory null check, so none
   * of them is optional at bind time.
   */
  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtChargeInstruction;

  @NonNull
  public final TextView txtCopyAccount;

  @NonNull
  public final TextView txtCopyAddress;

  @NonNull
  public final TextView txtCopyCardNumber;

  @NonNull
  public final TextView txtCopyName;

  @NonNull
  public final TextView txtCopyTitleName;

  @NonNull
  public final TextView txtExchangeRate;

  @NonNull
  public final TextView txtInputAccount;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtMinAndMaxFee;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitleName;

  @NonNull
  public final TextView txtUSDTIllustrate;

  @NonNull
  public final TextView txtUSDTUrl;

  /**
   * Private, so bind is the only caller; the parameter order matches the lookup order in bind, and
   * every argument arrives already checked for null.
   */
  private SubChargeInfoStyleWapBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
      @NonNull EditText editID, @NonNull EditText editInputAccount, @NonNull EditText editMoney,
      @NonNull EditText editName, @NonNull EditText editQuantity, @NonNull EditText editRemark,
      @NonNull TextView idRequired, @NonNull ImageView imgQrCode, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCardNumber,
      @NonNull LinearLayout llFixMoneys, @NonNull LinearLayout llInputAccount,
      @NonNull LinearLayout llInputExchangeRate, @NonNull LinearLayout llInputID,
      @NonNull LinearLayout llInputMoney, @NonNull LinearLayout llInputName,
      @NonNull LinearLayout llInputQuantity, @NonNull LinearLayout llInstructions,
      @NonNull LinearLayout llName, @NonNull LinearLayout llQrCode, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llTitleName, @NonNull RecyclerView recyclerFixMoneys,
      @NonNull SimpleTopTitleBinding title, @NonNull TextView txtAccount,
      @NonNull TextView txtAddress, @NonNull TextView txtCardNumber,
      @NonNull TextView txtChargeInstruction, @NonNull TextView txtCopyAccount,
      @NonNull TextView txtCopyAddress, @NonNull TextView txtCopyCardNumber,
      @NonNull TextView txtCopyName, @NonNull TextView txtCopyTitleName,
      @NonNull TextView txtExchangeRate, @NonNull TextView txtInputAccount,
      @NonNull TextView txtInstructions, @NonNull TextView txtMinAndMaxFee,
      @NonNull TextView txtName, @NonNull TextView txtTitleName,
      @NonNull TextView txtUSDTIllustrate, @NonNull TextView txtUSDTUrl) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.editID = editID;
    this.editInputAccount = editInputAccount;
    this.editMoney = editMoney;
    this.editName = editName;
    this.editQuantity = editQuantity;
    this.editRemark = editRemark;
    this.idRequired = idRequired;
    this.imgQrCode = imgQrCode;
    this.llAccount = llAccount;
    this.llAddress = llAddress;
    this.llCardNumber = llCardNumber;
    this.llFixMoneys = llFixMoneys;
    this.llInputAccount = llInputAccount;
    this.llInputExchangeRate = llInputExchangeRate;
    this.llInputID = llInputID;
    this.llInputMoney = llInputMoney;
    this.llInputName = llInputName;
    this.llInputQuantity = llInputQuantity;
    this.llInstructions = llInstructions;
    this.llName = llName;
    this.llQrCode = llQrCode;
    this.llRemark = llRemark;
    this.llTitleName = llTitleName;
    this.recyclerFixMoneys = recyclerFixMoneys;
    this.title = title;
    this.txtAccount = txtAccount;
    this.txtAddress = txtAddress;
    this.txtCardNumber = txtCardNumber;
    this.txtChargeInstruction = txtChargeInstruction;
    this.txtCopyAccount = txtCopyAccount;
    this.txtCopyAddress = txtCopyAddress;
    this.txtCopyCardNumber = txtCopyCardNumber;
    this.txtCopyName = txtCopyName;
    this.txtCopyTitleName = txtCopyTitleName;
    this.txtExchangeRate = txtExchangeRate;
    this.txtInputAccount = txtInputAccount;
    this.txtInstructions = txtInstructions;
    this.txtMinAndMaxFee = txtMinAndMaxFee;
    this.txtName = txtName;
    this.txtTitleName = txtTitleName;
    this.txtUSDTIllustrate = txtUSDTIllustrate;
    this.txtUSDTUrl = txtUSDTUrl;
  }

  /**
   * Returns the same object bind received; the other fields point to views looked up under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its XML layout_ attributes until a
   * container adds it.
   */
  @NonNull
  public static SubChargeInfoStyleWapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubChargeInfoStyleWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because a true value would return
    // parent instead of the layout root. parent still supplies suitable LayoutParams.
    View root = inflater.inflate(R.layout.sub_charge_info_style_wap, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubChargeInfoStyleWapBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and tells the
    // throw which lookup failed.
    int id;
    missingId: {
      // For example, if btnNextStep through editRemark resolve but idRequired does not, seven
      // lookups succeed, the eighth breaks out, and the exception names idRequired.
      id = R.id.btnNextStep;
      // findChildViewById is generic, so this assignment carries an implicit cast. A view with
      // this id but of another class fails with ClassCastException, not with the missing-view
      // exception below.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.editID;
      EditText editID = ViewBindings.findChildViewById(rootView, id);
      if (editID == null) {
        break missingId;
      }

      id = R.id.editInputAccount;
      EditText editInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (editInputAccount == null) {
        break missingId;
      }

      id = R.id.editMoney;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      EditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.idRequired;
      TextView idRequired = ViewBindings.findChildViewById(rootView, id);
      if (idRequired == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCardNumber;
      LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.llFixMoneys;
      LinearLayout llFixMoneys = ViewBindings.findChildViewById(rootView, id);
      if (llFixMoneys == null) {
        break missingId;
      }

      id = R.id.llInputAccount;
      LinearLayout llInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAccount == null) {
        break missingId;
      }

      id = R.id.llInputExchangeRate;
      LinearLayout llInputExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (llInputExchangeRate == null) {
        break missingId;
      }

      id = R.id.llInputID;
      LinearLayout llInputID = ViewBindings.findChildViewById(rootView, id);
      if (llInputID == null) {
        break missingId;
      }

      id = R.id.llInputMoney;
      LinearLayout llInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (llInputMoney == null) {
        break missingId;
      }

      id = R.id.llInputName;
      LinearLayout llInputName = ViewBindings.findChildViewById(rootView, id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.llInputQuantity;
      LinearLayout llInputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llInputQuantity == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llTitleName;
      LinearLayout llTitleName = ViewBindings.findChildViewById(rootView, id);
      if (llTitleName == null) {
        break missingId;
      }

      // The same implicit-cast rule applies: the element with this id must be a RecyclerView or a
      // subclass of it.
      id = R.id.recyclerFixMoneys;
      RecyclerView recyclerFixMoneys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFixMoneys == null) {
        break missingId;
      }

      // Typed as plain View because the id marks the root of an included layout, which gets its
      // own binding on the next statement.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included root in its own binding before the remaining lookups run. Any exception
      // from this call leaves bind directly instead of going through the labelled break.
      SimpleTopTitleBinding binding_title = SimpleTopTitleBinding.bind(title);

      // id is reassigned here, so after the title step a later failure still reports its own id,
      // never the title id.
      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtChargeInstruction;
      TextView txtChargeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeInstruction == null) {
        break missingId;
      }

      id = R.id.txtCopyAccount;
      TextView txtCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyAccount == null) {
        break missingId;
      }

      id = R.id.txtCopyAddress;
      TextView txtCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyAddress == null) {
        break missingId;
      }

      id = R.id.txtCopyCardNumber;
      TextView txtCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyCardNumber == null) {
        break missingId;
      }

      id = R.id.txtCopyName;
      TextView txtCopyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyName == null) {
        break missingId;
      }

      id = R.id.txtCopyTitleName;
      TextView txtCopyTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyTitleName == null) {
        break missingId;
      }

      id = R.id.txtExchangeRate;
      TextView txtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeRate == null) {
        break missingId;
      }

      id = R.id.txtInputAccount;
      TextView txtInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtInputAccount == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txtMinAndMaxFee;
      TextView txtMinAndMaxFee = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAndMaxFee == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitleName;
      TextView txtTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.txtUSDTIllustrate;
      TextView txtUSDTIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (txtUSDTIllustrate == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 43 ids resolved.
      id = R.id.txtUSDTUrl;
      TextView txtUSDTUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUSDTUrl == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Another root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new SubChargeInfoStyleWapBinding((LinearLayout) rootView, btnNextStep, editID,
          editInputAccount, editMoney, editName, editQuantity, editRemark, idRequired, imgQrCode,
          llAccount, llAddress, llCardNumber, llFixMoneys, llInputAccount, llInputExchangeRate,
          llInputID, llInputMoney, llInputName, llInputQuantity, llInstructions, llName, llQrCode,
          llRemark, llTitleName, recyclerFixMoneys, binding_title, txtAccount, txtAddress,
          txtCardNumber, txtChargeInstruction, txtCopyAccount, txtCopyAddress, txtCopyCardNumber,
          txtCopyName, txtCopyTitleName, txtExchangeRate, txtInputAccount, txtInstructions,
          txtMinAndMaxFee, txtName, txtTitleName, txtUSDTIllustrate, txtUSDTUrl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
