/*
 * Binds the sub_charge_style_wap screen, rooted in a ConstraintLayout, to typed fields for its
 * button, money and remark inputs, several LinearLayout sections, four RecyclerViews and a set of
 * TextViews. It also holds a nested SimpleTopTitleBinding for the included title bar. inflate
 * creates the tree and calls bind. bind resolves every child in alphabetical id order and binds
 * the title view through SimpleTopTitleBinding.bind partway through. Only when all lookups succeed
 * are the results passed to the private constructor, so an instance never holds a null field. The
 * first id that is not found is reported through the shared id variable.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class SubChargeStyleWapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final LinearLayout llFixMoneys;

  @NonNull
  public final LinearLayout llFrontDetails;

  @NonNull
  public final LinearLayout llInputMoney;

  @NonNull
  public final LinearLayout llOnlinePay;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llUpayView;

  @NonNull
  public final RecyclerView recyclerFixMoneys;

  @NonNull
  public final RecyclerView recyclerSubChargeForBank;

  @NonNull
  public final RecyclerView recyclerSubChargeForFast;

  @NonNull
  public final RecyclerView recyclerSubChargeForOnline;

  @NonNull
  public final TextView textQRPay;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. The title bar's own
   * children are reached through it, for example title.textTitle.
   */
  @NonNull
  public final SimpleTopTitleBinding title;

  @NonNull
  public final TextView ttUpayUrl;

  @NonNull
  public final TextView txtChargeInstruction;

  @NonNull
  public final TextView txtChargeTip;

  @NonNull
  public final TextView txtFrontDetails;

  @NonNull
  public final TextView txtMinAndMaxFee;

  @NonNull
  public final TextView txtUpayAddress;

  @NonNull
  public final TextView txtUpayMoney;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null value. The
   * parameter order must match the argument order in bind, because many parameters share a type.
   */
  private SubChargeStyleWapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull EditText editMoney, @NonNull EditText editRemark,
      @NonNull LinearLayout llFixMoneys, @NonNull LinearLayout llFrontDetails,
      @NonNull LinearLayout llInputMoney, @NonNull LinearLayout llOnlinePay,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llUpayView,
      @NonNull RecyclerView recyclerFixMoneys, @NonNull RecyclerView recyclerSubChargeForBank,
      @NonNull RecyclerView recyclerSubChargeForFast,
      @NonNull RecyclerView recyclerSubChargeForOnline, @NonNull TextView textQRPay,
      @NonNull SimpleTopTitleBinding title, @NonNull TextView ttUpayUrl,
      @NonNull TextView txtChargeInstruction, @NonNull TextView txtChargeTip,
      @NonNull TextView txtFrontDetails, @NonNull TextView txtMinAndMaxFee,
      @NonNull TextView txtUpayAddress, @NonNull TextView txtUpayMoney) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.editMoney = editMoney;
    this.editRemark = editRemark;
    this.llFixMoneys = llFixMoneys;
    this.llFrontDetails = llFrontDetails;
    this.llInputMoney = llInputMoney;
    this.llOnlinePay = llOnlinePay;
    this.llRemark = llRemark;
    this.llUpayView = llUpayView;
    this.recyclerFixMoneys = recyclerFixMoneys;
    this.recyclerSubChargeForBank = recyclerSubChargeForBank;
    this.recyclerSubChargeForFast = recyclerSubChargeForFast;
    this.recyclerSubChargeForOnline = recyclerSubChargeForOnline;
    this.textQRPay = textQRPay;
    this.title = title;
    this.ttUpayUrl = ttUpayUrl;
    this.txtChargeInstruction = txtChargeInstruction;
    this.txtChargeTip = txtChargeTip;
    this.txtFrontDetails = txtFrontDetails;
    this.txtMinAndMaxFee = txtMinAndMaxFee;
    this.txtUpayAddress = txtUpayAddress;
    this.txtUpayMoney = txtUpayMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubChargeStyleWapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned tree is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubChargeStyleWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_charge_style_wap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubChargeStyleWapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups follow alphabetical id order, and that order decides which id the error names
      // when several views are absent.
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.editMoney;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.editRemark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.llFixMoneys;
      LinearLayout llFixMoneys = ViewBindings.findChildViewById(rootView, id);
      if (llFixMoneys == null) {
        break missingId;
      }

      id = R.id.llFrontDetails;
      LinearLayout llFrontDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFrontDetails == null) {
        break missingId;
      }

      id = R.id.llInputMoney;
      LinearLayout llInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (llInputMoney == null) {
        break missingId;
      }

      id = R.id.llOnlinePay;
      LinearLayout llOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinePay == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llUpayView;
      LinearLayout llUpayView = ViewBindings.findChildViewById(rootView, id);
      if (llUpayView == null) {
        break missingId;
      }

      id = R.id.recyclerFixMoneys;
      RecyclerView recyclerFixMoneys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFixMoneys == null) {
        break missingId;
      }

      id = R.id.recyclerSubChargeForBank;
      RecyclerView recyclerSubChargeForBank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubChargeForBank == null) {
        break missingId;
      }

      id = R.id.recyclerSubChargeForFast;
      RecyclerView recyclerSubChargeForFast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubChargeForFast == null) {
        break missingId;
      }

      id = R.id.recyclerSubChargeForOnline;
      RecyclerView recyclerSubChargeForOnline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubChargeForOnline == null) {
        break missingId;
      }

      id = R.id.textQRPay;
      TextView textQRPay = ViewBindings.findChildViewById(rootView, id);
      if (textQRPay == null) {
        break missingId;
      }

      id = R.id.title;
      // The included title is fetched as a plain View, because its concrete type is checked later
      // by the nested binding's own cast.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If a child of the title bar is absent, SimpleTopTitleBinding.bind throws its own
      // NullPointerException naming that child. That exception leaves this method directly, since
      // only breaks reach the handler at the end.
      SimpleTopTitleBinding binding_title = SimpleTopTitleBinding.bind(title);

      // Reassigning id after the nested bind keeps the reported id matched to the lookup that is
      // actually running.
      id = R.id.ttUpayUrl;
      TextView ttUpayUrl = ViewBindings.findChildViewById(rootView, id);
      if (ttUpayUrl == null) {
        break missingId;
      }

      id = R.id.txtChargeInstruction;
      TextView txtChargeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeInstruction == null) {
        break missingId;
      }

      id = R.id.txtChargeTip;
      TextView txtChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (txtChargeTip == null) {
        break missingId;
      }

      id = R.id.txtFrontDetails;
      TextView txtFrontDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtFrontDetails == null) {
        break missingId;
      }

      id = R.id.txtMinAndMaxFee;
      TextView txtMinAndMaxFee = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAndMaxFee == null) {
        break missingId;
      }

      id = R.id.txtUpayAddress;
      TextView txtUpayAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtUpayAddress == null) {
        break missingId;
      }

      id = R.id.txtUpayMoney;
      TextView txtUpayMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtUpayMoney == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast. binding_title goes into the
      // title slot, between textQRPay and ttUpayUrl.
      return new SubChargeStyleWapBinding((ConstraintLayout) rootView, btnNextStep, editMoney,
          editRemark, llFixMoneys, llFrontDetails, llInputMoney, llOnlinePay, llRemark, llUpayView,
          recyclerFixMoneys, recyclerSubChargeForBank, recyclerSubChargeForFast,
          recyclerSubChargeForOnline, textQRPay, binding_title, ttUpayUrl, txtChargeInstruction,
          txtChargeTip, txtFrontDetails, txtMinAndMaxFee, txtUpayAddress, txtUpayMoney);
    }
    // For example, if editMoney is present but editRemark is not, id is editRemark's id when the
    // break runs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
