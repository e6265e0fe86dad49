/*
 * Binds every ID-bearing view of the v7_personal_center_header layout to a typed final field, so
 * callers reach them without repeated findViewById calls. Both inflate overloads build the view
 * tree from that layout and pass its root to bind, which is also the entry point when the tree
 * already exists. Only bind calls the private constructor. bind looks up each child in a fixed
 * order and throws on the first one it cannot find, so any object it returns has every public
 * field non-null and typed as declared.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7PersonalCenterHeaderBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind fills it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout announcement;

  @NonNull
  public final TextView announcementImage;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView assets;

  @NonNull
  public final ImageView avatar;

  /**
   * This is a ConstraintLayout nested inside the root, found by its own ID. It is a different view
   * from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout creditConversion;

  @NonNull
  public final TextView creditConversionImage;

  @NonNull
  public final TextView creditConversionText;

  @NonNull
  public final LinearLayout directRecharge;

  @NonNull
  public final TextView directRechargeImage;

  @NonNull
  public final TextView directRechargeText;

  @NonNull
  public final ImageView header;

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

  /**
   * The ProgressBar and the TextView progressBarBg are looked up separately. Each has its own ID,
   * and one can be missing while the other is present.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarBg;

  @NonNull
  public final LinearLayout recharge;

  @NonNull
  public final TextView rechargeImage;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView upGrade;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSetting;

  @NonNull
  public final LinearLayout withdrawMoney;

  @NonNull
  public final TextView withdrawMoneyImage;

  @NonNull
  public final TextView withdrawMoneyImageText;

  /**
   * Stores the views that bind has already found and checked. The constructor does no lookups or
   * null checks of its own, so it is private, and bind is the only way to get an instance.
   */
  private V7PersonalCenterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout announcement, @NonNull TextView announcementImage,
      @NonNull TextView announcementText, @NonNull TextView assets, @NonNull ImageView avatar,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout creditConversion,
      @NonNull TextView creditConversionImage, @NonNull TextView creditConversionText,
      @NonNull LinearLayout directRecharge, @NonNull TextView directRechargeImage,
      @NonNull TextView directRechargeText, @NonNull ImageView header, @NonNull TextView helpNum,
      @NonNull TextView level, @NonNull TextView levelImage, @NonNull TextView levelName,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout message,
      @NonNull TextView messageImage, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarBg,
      @NonNull LinearLayout recharge, @NonNull TextView rechargeImage,
      @NonNull TextView rechargeText, @NonNull TextView upGrade, @NonNull TextView update,
      @NonNull TextView user, @NonNull TextView userImage, @NonNull TextView userName,
      @NonNull TextView userSetting, @NonNull LinearLayout withdrawMoney,
      @NonNull TextView withdrawMoneyImage, @NonNull TextView withdrawMoneyImageText) {
    this.rootView = rootView;
    this.amount = amount;
    this.announcement = announcement;
    this.announcementImage = announcementImage;
    this.announcementText = announcementText;
    this.assets = assets;
    this.avatar = avatar;
    this.constraintLayout = constraintLayout;
    this.creditConversion = creditConversion;
    this.creditConversionImage = creditConversionImage;
    this.creditConversionText = creditConversionText;
    this.directRecharge = directRecharge;
    this.directRechargeImage = directRechargeImage;
    this.directRechargeText = directRechargeText;
    this.header = header;
    this.helpNum = helpNum;
    this.level = level;
    this.levelImage = levelImage;
    this.levelName = levelName;
    this.linearLayout = linearLayout;
    this.message = message;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressBarBg = progressBarBg;
    this.recharge = recharge;
    this.rechargeImage = rechargeImage;
    this.rechargeText = rechargeText;
    this.upGrade = upGrade;
    this.update = update;
    this.user = user;
    this.userImage = userImage;
    this.userName = userName;
    this.userSetting = userSetting;
    this.withdrawMoney = withdrawMoney;
    this.withdrawMoneyImage = withdrawMoneyImage;
    this.withdrawMoneyImageText = withdrawMoneyImageText;
  }

  /**
   * Returns the same ConstraintLayout on every call. Callers place this view on screen, for
   * example by passing it to setContentView or adding it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, and the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static V7PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly. When it is false, parent may be null, or it may be given only so that
   * its layout params are used.
   */
  @NonNull
  public static V7PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false, the
    // inflater returns the layout's own root rather than the parent, so bind receives the view it
    // expects. The parent is still used to create layout params for that root.
    View root = inflater.inflate(R.layout.v7_personal_center_header, parent, false);
    if (attachToParent) {
      // Attaches the root only after inflation has finished. The child lookups in bind are
      // unaffected, because they search below the root whether or not it has a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, for example one inflated elsewhere from the same
   * layout. If the tree is missing any required ID, no binding is created and the call throws.
   */
  @NonNull
  public static V7PersonalCenterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error reports. If both amount and assets
      // are absent, the message names only amount, because the block is left at the first failure.
      id = R.id.amount;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // result is cast to the declared field type, so a view of another class under this ID causes
      // a ClassCastException here instead of the missing-view error.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.announcement;
      LinearLayout announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.announcement_image;
      TextView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.announcement_text;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.assets;
      TextView assets = ViewBindings.findChildViewById(rootView, id);
      if (assets == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Found by ID among the descendants, as described for the constraintLayout field. bind does
      // not reuse the root for it, even though the root has the same type.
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

      id = R.id.direct_recharge;
      LinearLayout directRecharge = ViewBindings.findChildViewById(rootView, id);
      if (directRecharge == null) {
        break missingId;
      }

      id = R.id.direct_recharge_image;
      TextView directRechargeImage = ViewBindings.findChildViewById(rootView, id);
      if (directRechargeImage == null) {
        break missingId;
      }

      id = R.id.direct_recharge_text;
      TextView directRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (directRechargeText == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_bg;
      TextView progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.recharge;
      LinearLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recharge_image;
      TextView rechargeImage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeImage == null) {
        break missingId;
      }

      id = R.id.recharge_text;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.up_grade;
      TextView upGrade = ViewBindings.findChildViewById(rootView, id);
      if (upGrade == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_image;
      TextView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_setting;
      TextView userSetting = ViewBindings.findChildViewById(rootView, id);
      if (userSetting == null) {
        break missingId;
      }

      id = R.id.withdraw_money;
      LinearLayout withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_money_image;
      TextView withdrawMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyImage == null) {
        break missingId;
      }

      id = R.id.withdraw_money_image_text;
      TextView withdrawMoneyImageText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyImageText == null) {
        break missingId;
      }

      // This line runs only if every lookup above found its view. The cast of rootView to
      // ConstraintLayout is not checked earlier, so a root of another type fails here with a
      // ClassCastException after all the lookups have passed.
      return new V7PersonalCenterHeaderBinding((ConstraintLayout) rootView, amount, announcement,
          announcementImage, announcementText, assets, avatar, constraintLayout, creditConversion,
          creditConversionImage, creditConversionText, directRecharge, directRechargeImage,
          directRechargeText, header, helpNum, level, levelImage, levelName, linearLayout, message,
          messageImage, messageText, progressBar, progressBarBg, recharge, rechargeImage,
          rechargeText, upGrade, update, user, userImage, userName, userSetting, withdrawMoney,
          withdrawMoneyImage, withdrawMoneyImageText);
    }
    // Turns the numeric ID into a readable name for the message, for example
    // com.lansanex.yiboapp:id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException carrying the resolved name. Trace: if
    // withdraw_money_image is the first ID missing, id holds R.id.withdraw_money_image, and the
    // message ends with com.lansanex.yiboapp:id/withdraw_money_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
