/*
 * Holds typed references to the views of the R.layout.v8_personal_center layout, so callers can
 * reach each view without their own findViewById calls. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up every listed id below the root in a fixed order
 * and throws as soon as one is missing. Only when all are found does it build the binding through
 * the private constructor. The root must be a ConstraintLayout, and all fields are final and set
 * once, so a binding refers to a single inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lansanex.yiboapp.R;

/**
 * 个人中心
 */
public final class V8PersonalCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final SimpleDraweeView avatar;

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
  public final TextView levelImage;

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
  public final RecyclerView recyclerView;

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

  private V8PersonalCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull SimpleDraweeView avatar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout creditConversion, @NonNull TextView creditConversionImage,
      @NonNull TextView creditConversionText, @NonNull View header, @NonNull TextView helpNum,
      @NonNull TextView level, @NonNull TextView levelImage, @NonNull TextView levelName,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout message,
      @NonNull TextView messageImage, @NonNull TextView messageText,
      @NonNull ImageView moneyHideOrShow, @NonNull TextView onlineCustom,
      @NonNull LinearLayout recharge, @NonNull LinearLayout rechargeWithdrawalRecord,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView txtYuan,
      @NonNull TextView upGrade, @NonNull ImageView update, @NonNull TextView user,
      @NonNull TextView userName, @NonNull LinearLayout withdrawMoney) {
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
    this.recyclerView = recyclerView;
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
  public static V8PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and has no parent when returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is the view bind needs; parent, when given, still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.v8_personal_center, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // a NullPointerException; the view is added before bind runs, so a failed lookup leaves it
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8PersonalCenterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id of the view
    // that was not found.
    int id;
    // The lookups run in turn, and the first null breaks out of this labeled block and skips the
    // rest. For example, if amount is found but avatar is not, id is R.id.avatar at the break and
    // the thrown message names avatar.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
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
      TextView levelImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when every lookup found a view. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout, and because it comes after the lookups, a missing view
      // is reported first.
      return new V8PersonalCenterBinding((ConstraintLayout) rootView, amount, avatar,
          constraintLayout, creditConversion, creditConversionImage, creditConversionText, header,
          helpNum, level, levelImage, levelName, linearLayout, message, messageImage, messageText,
          moneyHideOrShow, onlineCustom, recharge, rechargeWithdrawalRecord, recyclerView, title,
          txtYuan, upGrade, update, user, userName, withdrawMoney);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName gives the
    // full name, for example "com.lansanex.yiboapp:id/amount", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carrying the resource name; callers see it from either
    // inflate overload as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
