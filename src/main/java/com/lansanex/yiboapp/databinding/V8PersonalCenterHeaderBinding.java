/*
 * Binds the views of R.layout.v8_personal_center_header to final fields, reached through either
 * inflate overload or by calling bind on an already inflated view. bind looks each id up below the
 * root in a set order and stops at the first one absent, throwing with that view's resource name.
 * Otherwise it passes every found view to the private constructor. Most ids match the
 * personal-center binding, but avatar and levelImage are typed ImageView here and there is no
 * recyclerView field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V8PersonalCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout creditConversion;

  @NonNull
  public final TextView creditConversionImage;

  @NonNull
  public final TextView creditConversionText;

  @NonNull
  public final View header;

  @NonNull
  public final TextView helpNum;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final TextView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView moneyHideOrShow;

  @NonNull
  public final TextView onlineCustom;

  @NonNull
  public final LinearLayout recharge;

  @NonNull
  public final LinearLayout rechargeWithdrawalRecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtYuan;

  @NonNull
  public final TextView upGrade;

  @NonNull
  public final ImageView update;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout withdrawMoney;

  private V8PersonalCenterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ImageView avatar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout creditConversion, @NonNull TextView creditConversionImage,
      @NonNull TextView creditConversionText, @NonNull View header, @NonNull TextView helpNum,
      @NonNull TextView level, @NonNull ImageView levelImage, @NonNull TextView levelName,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout message,
      @NonNull TextView messageImage, @NonNull TextView messageText,
      @NonNull ImageView moneyHideOrShow, @NonNull TextView onlineCustom,
      @NonNull LinearLayout recharge, @NonNull LinearLayout rechargeWithdrawalRecord,
      @NonNull TextView title, @NonNull TextView txtYuan, @NonNull TextView upGrade,
      @NonNull ImageView update, @NonNull TextView user, @NonNull TextView userName,
      @NonNull LinearLayout withdrawMoney) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.constraintLayout = constraintLayout;
    this.creditConversion = creditConversion;
    this.creditConversionImage = creditConversionImage;
    this.creditConversionText = creditConversionText;
    this.header = header;
    this.helpNum = helpNum;
    this.level = level;
    this.levelImage = levelImage;
    this.levelName = levelName;
    this.linearLayout = linearLayout;
    this.message = message;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.moneyHideOrShow = moneyHideOrShow;
    this.onlineCustom = onlineCustom;
    this.recharge = recharge;
    this.rechargeWithdrawalRecord = rechargeWithdrawalRecord;
    this.title = title;
    this.txtYuan = txtYuan;
    this.upGrade = upGrade;
    this.update = update;
    this.user = user;
    this.userName = userName;
    this.withdrawMoney = withdrawMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and gets no
    // parent-specific layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header layout's root, which bind needs,
    // instead of parent; parent only lends its layout params type.
    View root = inflater.inflate(R.layout.v8_personal_center_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view joins parent before
      // bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8PersonalCenterHeaderBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so the failure path below can name the view that was
    // missing.
    int id;
    // The labeled block lets any lookup jump straight to the throw. For example, with every view
    // present except title, the flow makes nineteen successful lookups, sets id to R.id.title,
    // gets null and breaks.
    missingId: {
      id = R.id.amount;
      // The found view is cast to the declared variable type, so a view of another class under
      // this id throws ClassCastException here rather than giving null.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.credit_conversion;
      LinearLayout creditConversion = ViewBindings.findChildViewById(rootView, id);
      if (creditConversion == null) {
        break missingId;
      }

      id = R.id.credit_conversion_image;
      TextView creditConversionImage = ViewBindings.findChildViewById(rootView, id);
      if (creditConversionImage == null) {
        break missingId;
      }

      id = R.id.credit_conversion_text;
      TextView creditConversionText = ViewBindings.findChildViewById(rootView, id);
      if (creditConversionText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help_num;
      TextView helpNum = ViewBindings.findChildViewById(rootView, id);
      if (helpNum == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_image;
      TextView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.money_hide_or_show;
      ImageView moneyHideOrShow = ViewBindings.findChildViewById(rootView, id);
      if (moneyHideOrShow == null) {
        break missingId;
      }

      id = R.id.online_custom;
      TextView onlineCustom = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustom == null) {
        break missingId;
      }

      id = R.id.recharge;
      LinearLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record;
      LinearLayout rechargeWithdrawalRecord = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_yuan;
      TextView txtYuan = ViewBindings.findChildViewById(rootView, id);
      if (txtYuan == null) {
        break missingId;
      }

      id = R.id.up_grade;
      TextView upGrade = ViewBindings.findChildViewById(rootView, id);
      if (upGrade == null) {
        break missingId;
      }

      id = R.id.update;
      ImageView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.withdraw_money;
      LinearLayout withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new V8PersonalCenterHeaderBinding((ConstraintLayout) rootView, amount, avatar,
          constraintLayout, creditConversion, creditConversionImage, creditConversionText, header,
          helpNum, level, levelImage, levelName, linearLayout, message, messageImage, messageText,
          moneyHideOrShow, onlineCustom, recharge, rechargeWithdrawalRecord, title, txtYuan,
          upGrade, update, user, userName, withdrawMoney);
    }
    // id is the one assigned right before the null lookup, and getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of either inflate overload get it without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
