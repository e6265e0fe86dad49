/*
 * Turns one inflated layout tree into a holder of typed references to its child views, so callers
 * reach each widget through a field instead of repeated id lookups. Control runs from either
 * inflate overload, which builds the tree from R.layout.activity_withdraw_fee, into bind, which
 * finds each required child by resource id and passes them all to the private constructor. bind
 * stops at the first id it cannot find and throws, so an instance exists only when every reference
 * resolved. The view at R.id.title is wrapped in its own SimpleTopTitleBinding rather than kept as
 * a raw View, and the instance holds no state beyond these final references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances come only from bind, because the constructor is private. The class holds no behaviour
 * of its own, so any field whose id is absent from the inflated layout makes bind throw rather
 * than leaving that field null.
 */
public final class ActivityWithdrawFeeBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException
   * there, not with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when this view and others are all absent, the exception names this
   * id ahead of the rest.
   */
  @NonNull
  public final LinearLayout TrandferInfo;

  /**
   * The only Button among the references; like every field here it is non-null once bind returns,
   * so callers may attach listeners without a null check.
   */
  @NonNull
  public final Button buttonConfirm;

  /**
   * This field and the next are the only ConstraintLayout references and use the androidx class,
   * so the layout must place that class, or a subclass, at these ids or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintFee;

  @NonNull
  public final ConstraintLayout constraintWithdrawInfo;

  /**
   * Typed as ScrollView, so the view at R.id.content must be a ScrollView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final ScrollView content;

  /**
   * Plain View references with no subtype; bind only checks that a view with the id exists, so any
   * view class in the layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerWithdrawNotice;

  @NonNull
  public final TextView drawBetDiffAmount;

  /**
   * editMoney and editPassword are the only EditText fields; the binding neither reads nor sets
   * their text, leaving input handling to whoever holds the instance.
   */
  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageInfoArrow;

  /**
   * The three ImageView fields receive no image from the binding; whatever they show comes from
   * the layout or from the caller.
   */
  @NonNull
  public final ImageView imageInfoFee;

  @NonNull
  public final ImageView imageTriangle;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearAccountType;

  @NonNull
  public final LinearLayout linearBankAddress;

  @NonNull
  public final LinearLayout linearFee;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearMoneyRange;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearTokenNumber;

  @NonNull
  public final LinearLayout linearWithdrawBG;

  @NonNull
  public final LinearLayout linearWithdrawInfo;

  @NonNull
  public final LinearLayout linearWithdrawInfoParent;

  @NonNull
  public final LinearLayout linearWithdrawNotice;

  @NonNull
  public final View namedivider;

  /**
   * Every tag- and text-prefixed field is a plain TextView, and the binding assigns none of their
   * text, so their content comes from the layout or from the caller.
   */
  @NonNull
  public final TextView tagAccount;

  @NonNull
  public final TextView tagCurrentBetAmount;

  @NonNull
  public final TextView tagMoneyRange;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagNeedBetAmount;

  @NonNull
  public final TextView tagRate;

  @NonNull
  public final TextView tagTransferTime;

  @NonNull
  public final TextView tagWithdrawNotice;

  @NonNull
  public final TextView tagWithdrawTimes;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textAccountType;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBankAddress;

  @NonNull
  public final TextView textCantWithdraw;

  @NonNull
  public final TextView textCurrentBetMoney;

  @NonNull
  public final TextView textDrawBetDiffAmount;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textInfoFee;

  @NonNull
  public final TextView textMoneyRange;

  @NonNull
  public final TextView textMoneyWarning;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNeedBetMoney;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textShiwanHint;

  @NonNull
  public final TextView textTokenNumber;

  @NonNull
  public final TextView textTransferDueTime;

  @NonNull
  public final TextView textTransferTime;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textWithdrawInfo;

  @NonNull
  public final TextView textWithdrawTimes;

  /**
   * Holds the nested SimpleTopTitleBinding that bind builds from the view with R.id.title, not
   * that view itself; reach the title's children through this object.
   */
  @NonNull
  public final SimpleTopTitleBinding title;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * Private so every instance passes through bind's lookups; the constructor stores its arguments
   * without checking them and relies on bind having rejected any null before calling it.
   */
  private ActivityWithdrawFeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout TrandferInfo, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintFee, @NonNull ConstraintLayout constraintWithdrawInfo,
      @NonNull ScrollView content, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerPassword, @NonNull View dividerWithdrawNotice,
      @NonNull TextView drawBetDiffAmount, @NonNull EditText editMoney,
      @NonNull EditText editPassword, @NonNull ImageView imageInfoArrow,
      @NonNull ImageView imageInfoFee, @NonNull ImageView imageTriangle,
      @NonNull LinearLayout linearAccount, @NonNull LinearLayout linearAccountType,
      @NonNull LinearLayout linearBankAddress, @NonNull LinearLayout linearFee,
      @NonNull LinearLayout linearMoney, @NonNull LinearLayout linearMoneyRange,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPassword,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearTokenNumber,
      @NonNull LinearLayout linearWithdrawBG, @NonNull LinearLayout linearWithdrawInfo,
      @NonNull LinearLayout linearWithdrawInfoParent, @NonNull LinearLayout linearWithdrawNotice,
      @NonNull View namedivider, @NonNull TextView tagAccount,
      @NonNull TextView tagCurrentBetAmount, @NonNull TextView tagMoneyRange,
      @NonNull TextView tagName, @NonNull TextView tagNeedBetAmount, @NonNull TextView tagRate,
      @NonNull TextView tagTransferTime, @NonNull TextView tagWithdrawNotice,
      @NonNull TextView tagWithdrawTimes, @NonNull TextView textAccount,
      @NonNull TextView textAccountType, @NonNull TextView textBalance,
      @NonNull TextView textBankAddress, @NonNull TextView textCantWithdraw,
      @NonNull TextView textCurrentBetMoney, @NonNull TextView textDrawBetDiffAmount,
      @NonNull TextView textFee, @NonNull TextView textInfoFee, @NonNull TextView textMoneyRange,
      @NonNull TextView textMoneyWarning, @NonNull TextView textName,
      @NonNull TextView textNeedBetMoney, @NonNull TextView textRate,
      @NonNull TextView textShiwanHint, @NonNull TextView textTokenNumber,
      @NonNull TextView textTransferDueTime, @NonNull TextView textTransferTime,
      @NonNull TextView textUserName, @NonNull TextView textWithdrawInfo,
      @NonNull TextView textWithdrawTimes, @NonNull SimpleTopTitleBinding title, @NonNull View view1,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    // Each parameter goes into the field of the same name. Because many parameters share the type
    // TextView, LinearLayout or View, swapping two arguments in bind's call would still compile
    // yet point those fields at the wrong widgets.
    this.rootView = rootView;
    this.TrandferInfo = TrandferInfo;
    this.buttonConfirm = buttonConfirm;
    this.constraintFee = constraintFee;
    this.constraintWithdrawInfo = constraintWithdrawInfo;
    this.content = content;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerPassword = dividerPassword;
    this.dividerWithdrawNotice = dividerWithdrawNotice;
    this.drawBetDiffAmount = drawBetDiffAmount;
    this.editMoney = editMoney;
    this.editPassword = editPassword;
    this.imageInfoArrow = imageInfoArrow;
    this.imageInfoFee = imageInfoFee;
    this.imageTriangle = imageTriangle;
    this.linearAccount = linearAccount;
    this.linearAccountType = linearAccountType;
    this.linearBankAddress = linearBankAddress;
    this.linearFee = linearFee;
    this.linearMoney = linearMoney;
    this.linearMoneyRange = linearMoneyRange;
    this.linearName = linearName;
    this.linearPassword = linearPassword;
    this.linearRate = linearRate;
    this.linearTokenNumber = linearTokenNumber;
    this.linearWithdrawBG = linearWithdrawBG;
    this.linearWithdrawInfo = linearWithdrawInfo;
    this.linearWithdrawInfoParent = linearWithdrawInfoParent;
    this.linearWithdrawNotice = linearWithdrawNotice;
    this.namedivider = namedivider;
    this.tagAccount = tagAccount;
    this.tagCurrentBetAmount = tagCurrentBetAmount;
    this.tagMoneyRange = tagMoneyRange;
    this.tagName = tagName;
    this.tagNeedBetAmount = tagNeedBetAmount;
    this.tagRate = tagRate;
    this.tagTransferTime = tagTransferTime;
    this.tagWithdrawNotice = tagWithdrawNotice;
    this.tagWithdrawTimes = tagWithdrawTimes;
    this.textAccount = textAccount;
    this.textAccountType = textAccountType;
    this.textBalance = textBalance;
    this.textBankAddress = textBankAddress;
    this.textCantWithdraw = textCantWithdraw;
    this.textCurrentBetMoney = textCurrentBetMoney;
    this.textDrawBetDiffAmount = textDrawBetDiffAmount;
    this.textFee = textFee;
    this.textInfoFee = textInfoFee;
    this.textMoneyRange = textMoneyRange;
    this.textMoneyWarning = textMoneyWarning;
    this.textName = textName;
    this.textNeedBetMoney = textNeedBetMoney;
    this.textRate = textRate;
    this.textShiwanHint = textShiwanHint;
    this.textTokenNumber = textTokenNumber;
    this.textTransferDueTime = textTransferDueTime;
    this.textTransferTime = textTransferTime;
    this.textUserName = textUserName;
    this.textWithdrawInfo = textWithdrawInfo;
    this.textWithdrawTimes = textWithdrawTimes;
    // Receives the nested binding, not the raw title view; bind passes titleBinding in this
    // position.
    this.title = title;
    this.view1 = view1;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View declared
   * by ViewBinding, so callers needing a LinearLayout need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * container to apply to; suited to a caller that installs the root itself, such as an activity
   * setting its content view.
   */
  @NonNull
  public static ActivityWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false: with true, parent.addView dereferences
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asked to attach, because LayoutInflater returns
    // the parent rather than the inflated view when it attaches; passing false keeps root as the
    // layout's own top view while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_fee, parent, false);
    // Attaching is done by hand after inflation so that bind below still receives the inflated
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too. The root must be a LinearLayout and must hold,
   * somewhere beneath it, a view of the expected type for each id looked up below.
   */
  @NonNull
  public static ActivityWithdrawFeeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed; it is set before each lookup for exactly that reason.
    int id;
    // The labelled block gives every failed lookup one exit: each null check breaks to the shared
    // error code after the block, while full success returns from inside, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so with several ids absent
      // only the earliest is reported; for example, if both editMoney and textFee are absent, id
      // stays R.id.editMoney and the message names editMoney.
      id = R.id.TrandferInfo;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id; its generic return type means the assignment casts implicitly, so a view of the wrong
      // class throws ClassCastException here instead of breaking out.
      LinearLayout TrandferInfo = ViewBindings.findChildViewById(rootView, id);
      if (TrandferInfo == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraintFee;
      ConstraintLayout constraintFee = ViewBindings.findChildViewById(rootView, id);
      if (constraintFee == null) {
        break missingId;
      }

      id = R.id.constraintWithdrawInfo;
      ConstraintLayout constraintWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerPassword;
      View dividerPassword = ViewBindings.findChildViewById(rootView, id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.dividerWithdrawNotice;
      View dividerWithdrawNotice = ViewBindings.findChildViewById(rootView, id);
      if (dividerWithdrawNotice == null) {
        break missingId;
      }

      id = R.id.drawBetDiffAmount;
      TextView drawBetDiffAmount = ViewBindings.findChildViewById(rootView, id);
      if (drawBetDiffAmount == null) {
        break missingId;
      }

      // Same three steps as every lookup: set id, find, break on null. Adding a required view
      // needs all three plus a constructor argument in the matching position.
      id = R.id.editMoney;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.imageInfoArrow;
      ImageView imageInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoArrow == null) {
        break missingId;
      }

      id = R.id.imageInfoFee;
      ImageView imageInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoFee == null) {
        break missingId;
      }

      id = R.id.imageTriangle;
      ImageView imageTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imageTriangle == null) {
        break missingId;
      }

      id = R.id.linearAccount;
      LinearLayout linearAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearAccountType;
      LinearLayout linearAccountType = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountType == null) {
        break missingId;
      }

      id = R.id.linearBankAddress;
      LinearLayout linearBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearBankAddress == null) {
        break missingId;
      }

      id = R.id.linearFee;
      LinearLayout linearFee = ViewBindings.findChildViewById(rootView, id);
      if (linearFee == null) {
        break missingId;
      }

      id = R.id.linearMoney;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linearMoneyRange;
      LinearLayout linearMoneyRange = ViewBindings.findChildViewById(rootView, id);
      if (linearMoneyRange == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearPassword;
      LinearLayout linearPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearPassword == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = ViewBindings.findChildViewById(rootView, id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linearTokenNumber;
      LinearLayout linearTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (linearTokenNumber == null) {
        break missingId;
      }

      id = R.id.linearWithdrawBG;
      LinearLayout linearWithdrawBG = ViewBindings.findChildViewById(rootView, id);
      if (linearWithdrawBG == null) {
        break missingId;
      }

      id = R.id.linearWithdrawInfo;
      LinearLayout linearWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.linearWithdrawInfoParent;
      LinearLayout linearWithdrawInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (linearWithdrawInfoParent == null) {
        break missingId;
      }

      id = R.id.linearWithdrawNotice;
      LinearLayout linearWithdrawNotice = ViewBindings.findChildViewById(rootView, id);
      if (linearWithdrawNotice == null) {
        break missingId;
      }

      id = R.id.namedivider;
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.tagAccount;
      TextView tagAccount = ViewBindings.findChildViewById(rootView, id);
      if (tagAccount == null) {
        break missingId;
      }

      id = R.id.tagCurrentBetAmount;
      TextView tagCurrentBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagCurrentBetAmount == null) {
        break missingId;
      }

      id = R.id.tagMoneyRange;
      TextView tagMoneyRange = ViewBindings.findChildViewById(rootView, id);
      if (tagMoneyRange == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tagNeedBetAmount;
      TextView tagNeedBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagNeedBetAmount == null) {
        break missingId;
      }

      id = R.id.tagRate;
      TextView tagRate = ViewBindings.findChildViewById(rootView, id);
      if (tagRate == null) {
        break missingId;
      }

      id = R.id.tagTransferTime;
      TextView tagTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tagTransferTime == null) {
        break missingId;
      }

      id = R.id.tagWithdrawNotice;
      TextView tagWithdrawNotice = ViewBindings.findChildViewById(rootView, id);
      if (tagWithdrawNotice == null) {
        break missingId;
      }

      id = R.id.tagWithdrawTimes;
      TextView tagWithdrawTimes = ViewBindings.findChildViewById(rootView, id);
      if (tagWithdrawTimes == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textAccountType;
      TextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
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

      id = R.id.textCantWithdraw;
      TextView textCantWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (textCantWithdraw == null) {
        break missingId;
      }

      id = R.id.textCurrentBetMoney;
      TextView textCurrentBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBetMoney == null) {
        break missingId;
      }

      id = R.id.textDrawBetDiffAmount;
      TextView textDrawBetDiffAmount = ViewBindings.findChildViewById(rootView, id);
      if (textDrawBetDiffAmount == null) {
        break missingId;
      }

      id = R.id.textFee;
      TextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.textInfoFee;
      TextView textInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (textInfoFee == null) {
        break missingId;
      }

      id = R.id.textMoneyRange;
      TextView textMoneyRange = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyRange == null) {
        break missingId;
      }

      id = R.id.textMoneyWarning;
      TextView textMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyWarning == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNeedBetMoney;
      TextView textNeedBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (textNeedBetMoney == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.textShiwanHint;
      TextView textShiwanHint = ViewBindings.findChildViewById(rootView, id);
      if (textShiwanHint == null) {
        break missingId;
      }

      id = R.id.textTokenNumber;
      TextView textTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTokenNumber == null) {
        break missingId;
      }

      id = R.id.textTransferDueTime;
      TextView textTransferDueTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransferDueTime == null) {
        break missingId;
      }

      id = R.id.textTransferTime;
      TextView textTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransferTime == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textWithdrawInfo;
      TextView textWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.textWithdrawTimes;
      TextView textWithdrawTimes = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawTimes == null) {
        break missingId;
      }

      // Found as a plain View because it is passed to SimpleTopTitleBinding.bind rather than
      // stored directly.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the last three lookups, so anything that SimpleTopTitleBinding.bind throws
      // surfaces before view1, viewDivider and viewDivider2 are checked.
      SimpleTopTitleBinding titleBinding = SimpleTopTitleBinding.bind(title);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, control falls through to the return below.
      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the root itself is a
      // LinearLayout, and the arguments must stay in the constructor's exact parameter order.
      return new ActivityWithdrawFeeBinding((LinearLayout) rootView, TrandferInfo, buttonConfirm,
          constraintFee, constraintWithdrawInfo, content, divider1, divider2, dividerPassword,
          dividerWithdrawNotice, drawBetDiffAmount, editMoney, editPassword, imageInfoArrow,
          imageInfoFee, imageTriangle, linearAccount, linearAccountType, linearBankAddress,
          linearFee, linearMoney, linearMoneyRange, linearName, linearPassword, linearRate,
          linearTokenNumber, linearWithdrawBG, linearWithdrawInfo, linearWithdrawInfoParent,
          linearWithdrawNotice, namedivider, tagAccount, tagCurrentBetAmount, tagMoneyRange, tagName,
          tagNeedBetAmount, tagRate, tagTransferTime, tagWithdrawNotice, tagWithdrawTimes,
          textAccount, textAccountType, textBalance, textBankAddress, textCantWithdraw,
          textCurrentBetMoney, textDrawBetDiffAmount, textFee, textInfoFee, textMoneyRange,
          textMoneyWarning, textName, textNeedBetMoney, textRate, textShiwanHint, textTokenNumber,
          textTransferDueTime, textTransferTime, textUserName, textWithdrawInfo, textWithdrawTimes,
          titleBinding, view1, viewDivider, viewDivider2);
    }
    // Reached only through a break, when id holds the failed lookup's id; getResourceName turns it
    // into the package:type/entry form, so an absent editMoney yields a name ending in
    // id/editMoney.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view thus fails once, at bind time, with the absent id's name,
    // rather than through a null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
