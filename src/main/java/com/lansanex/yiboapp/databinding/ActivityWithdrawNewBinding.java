/*
 * Binds the views of the activity_withdraw_new layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind looks up each required child by resource id in a fixed order, stops at the first one
 * it cannot find, and throws NullPointerException naming that id. When every lookup succeeds, bind
 * passes the found views to the private constructor, which stores them in public final fields. The
 * title child is first wrapped in its own TopTitleBinding, and the root must be a LinearLayout,
 * which getRoot returns.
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
 * Instances come only from bind, because the constructor is private. Every field is therefore
 * non-null once an instance exists, and the references never change, though the views they point
 * to stay mutable.
 */
public final class ActivityWithdrawNewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout. It is private and exposed only through
   * getRoot, so the ViewBinding contract has one source for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name matches R.id.TrandferInfo, which bind looks up. Renaming the id in the layout means
   * changing this field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final LinearLayout TrandferInfo;

  /**
   * No listener is attached here, so any click handling must be set by whoever holds this binding.
   */
  @NonNull
  public final Button buttonConfirm;

  /**
   * findChildViewById is generic, so the cast to ConstraintLayout happens at the assignment in
   * bind. If the layout puts this id on another view class, bind fails with ClassCastException
   * rather than taking the null path.
   */
  @NonNull
  public final ConstraintLayout constraintFee;

  @NonNull
  public final ConstraintLayout constraintWithdrawInfo;

  /**
   * Typed as ScrollView, so the same class rule applies to this id as to the ConstraintLayout
   * fields above.
   */
  @NonNull
  public final ScrollView content;

  /**
   * The dividers are typed as plain View, and bind only checks that they exist, so any view class
   * in the layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerWithdrawNotice;

  /**
   * This class never reads, parses or validates the entered text; it only hands out the EditText.
   */
  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editPassword;

  /**
   * Image views are only located here and given no drawable, so they show whatever the layout or a
   * caller sets.
   */
  @NonNull
  public final ImageView imageInfoArrow;

  @NonNull
  public final ImageView imageInfoFee;

  @NonNull
  public final ImageView imageTriangle;

  /**
   * These row containers are all required by bind, even ones a caller may hide later. A view that
   * is hidden through visibility stays in the hierarchy, so it is still found.
   */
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
  public final View namedivider;

  /**
   * Label views. Like the text fields below, each is required, so removing one from the layout
   * makes bind throw instead of leaving the field null.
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

  /**
   * Value views. Nothing in this class sets their text, so they show the layout's own text until a
   * caller updates them.
   */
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
   * Nested binding for the R.id.title child. bind creates it with TopTitleBinding.bind on the
   * found view, so this field holds that binding rather than a raw View.
   */
  @NonNull
  public final TopTitleBinding title;

  /**
   * A plain View like the dividers; bind checks only that it is present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewDivider;

  /**
   * Only stores references, because all presence checks happen in bind before this runs. Many
   * parameters share a type, so the argument order must match the call at the end of bind exactly.
   * A swap there would still compile but would put views in the wrong fields.
   */
  private ActivityWithdrawNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout TrandferInfo, @NonNull Button buttonConfirm,
      @NonNull ConstraintLayout constraintFee, @NonNull ConstraintLayout constraintWithdrawInfo,
      @NonNull ScrollView content, @NonNull View divider1, @NonNull View divider2,
      @NonNull View dividerPassword, @NonNull View dividerWithdrawNotice,
      @NonNull EditText editMoney, @NonNull EditText editPassword, @NonNull ImageView imageInfoArrow,
      @NonNull ImageView imageInfoFee, @NonNull ImageView imageTriangle,
      @NonNull LinearLayout linearAccount, @NonNull LinearLayout linearAccountType,
      @NonNull LinearLayout linearBankAddress, @NonNull LinearLayout linearFee,
      @NonNull LinearLayout linearMoney, @NonNull LinearLayout linearMoneyRange,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPassword,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearTokenNumber,
      @NonNull LinearLayout linearWithdrawBG, @NonNull LinearLayout linearWithdrawInfo,
      @NonNull View namedivider, @NonNull TextView tagAccount,
      @NonNull TextView tagCurrentBetAmount, @NonNull TextView tagMoneyRange,
      @NonNull TextView tagName, @NonNull TextView tagNeedBetAmount, @NonNull TextView tagRate,
      @NonNull TextView tagTransferTime, @NonNull TextView tagWithdrawNotice,
      @NonNull TextView tagWithdrawTimes, @NonNull TextView textAccount,
      @NonNull TextView textAccountType, @NonNull TextView textBalance,
      @NonNull TextView textBankAddress, @NonNull TextView textCantWithdraw,
      @NonNull TextView textCurrentBetMoney, @NonNull TextView textFee,
      @NonNull TextView textInfoFee, @NonNull TextView textMoneyRange,
      @NonNull TextView textMoneyWarning, @NonNull TextView textName,
      @NonNull TextView textNeedBetMoney, @NonNull TextView textRate,
      @NonNull TextView textShiwanHint, @NonNull TextView textTokenNumber,
      @NonNull TextView textTransferDueTime, @NonNull TextView textTransferTime,
      @NonNull TextView textUserName, @NonNull TextView textWithdrawInfo,
      @NonNull TextView textWithdrawTimes, @NonNull TopTitleBinding title, @NonNull View view1,
      @NonNull View viewDivider) {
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
    this.title = title;
    this.view1 = view1;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. After inflate with a parent, this is
   * the inflated layout root, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater does not apply
   * the root's layout_ attributes, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the root's
    // layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
    // Attaching is done by hand instead. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException. Because the view is added before bind runs, a
    // missing-id failure leaves the inflated root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root in both cases, so the binding looks like the same whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block still knows which lookup
    // failed.
    int id;
    // Each break missingId jumps to the error path after this block. The block ends only with the
    // return on success, so reaching the code after it always means some lookup returned null.
    missingId: {
      id = R.id.TrandferInfo;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Because the lookups run in a fixed order, only the first missing id is
      // reported. For example, if both editMoney and textFee are absent, the error names
      // editMoney, since it is checked earlier.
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

      id = R.id.editMoney;
      // id is reassigned before each lookup, so after a break it always holds the id of the view
      // that was not found.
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
      // Every lookup here follows the same three steps: set id, search, and break on null. A new
      // view must follow that pattern and also be added to the constructor call below.
      TextView textCantWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (textCantWithdraw == null) {
        break missingId;
      }

      id = R.id.textCurrentBetMoney;
      TextView textCurrentBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBetMoney == null) {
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

      // This is the last plain TextView check. The title lookup that follows differs because it
      // builds a nested binding.
      id = R.id.textWithdrawTimes;
      TextView textWithdrawTimes = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawTimes == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View, because it is wrapped in a binding next instead of being stored
      // directly.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so its work happens before view1
      // and viewDivider are checked.
      TopTitleBinding title = TopTitleBinding.bind(titleView);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This is the final presence check; once it passes, every required id has been found.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires rootView to be a
      // LinearLayout, so any other root class throws ClassCastException here even when all the
      // children are present.
      return new ActivityWithdrawNewBinding((LinearLayout) rootView, TrandferInfo, buttonConfirm,
          constraintFee, constraintWithdrawInfo, content, divider1, divider2, dividerPassword,
          dividerWithdrawNotice, editMoney, editPassword, imageInfoArrow, imageInfoFee,
          imageTriangle, linearAccount, linearAccountType, linearBankAddress, linearFee,
          linearMoney, linearMoneyRange, linearName, linearPassword, linearRate, linearTokenNumber,
          linearWithdrawBG, linearWithdrawInfo, namedivider, tagAccount, tagCurrentBetAmount,
          tagMoneyRange, tagName, tagNeedBetAmount, tagRate, tagTransferTime, tagWithdrawNotice,
          tagWithdrawTimes, textAccount, textAccountType, textBalance, textBankAddress,
          textCantWithdraw, textCurrentBetMoney, textFee, textInfoFee, textMoneyRange,
          textMoneyWarning, textName, textNeedBetMoney, textRate, textShiwanHint, textTokenNumber,
          textTransferDueTime, textTransferTime, textUserName, textWithdrawInfo, textWithdrawTimes,
          title, view1, viewDivider);
    }
    // id still holds the resource id of the failed lookup. getResourceName turns it into a
    // readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view. The message names the id, which shows the layout element that lacks it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
