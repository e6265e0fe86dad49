/*
 * Binds the v7_personal_center layout to final typed fields: a NestedScrollView root and many
 * descendants, mostly TextViews and LinearLayouts, plus a SimpleDraweeView, an ImageView, a
 * ProgressBar, a RecyclerView and nested ConstraintLayout and LinearLayout containers. Data and
 * control run one way: inflate builds the view tree, bind looks up every child and throws on the
 * first missing one, and only then does the private constructor store the references. Nothing here
 * sets text, images, listeners or adapters; callers do that through the public fields after
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lansanex.yiboapp.R;

public final class V7PersonalCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amount;

  /**
   * A LinearLayout container, while announcementImage and announcementText are separate TextViews
   * found by their own IDs; the same container-plus-two-TextViews pattern repeats for
   * creditConversion, directRecharge, message, recharge and withdrawMoney.
   */
  @NonNull
  public final LinearLayout announcement;

  /**
   * Typed TextView, like every field ending in Image here, so the layout must declare a TextView
   * under this ID or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView announcementImage;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView assets;

  /**
   * A Fresco SimpleDraweeView, which extends ImageView; the binding sets no image, so the caller
   * supplies one through the Fresco API, for example setImageURI.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * An inner ConstraintLayout found under the root, not the root itself; getRoot returns the
   * NestedScrollView.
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

  /**
   * An inner container looked up under the root by R.id.linearLayout, separate from the
   * LinearLayout rows such as message or recharge.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final TextView messageImage;

  @NonNull
  public final TextView messageText;

  /**
   * Its progress value is left as the layout declares it; any change must be made by the caller.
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

  /**
   * The binding sets no adapter on it; unless the layout XML names a LayoutManager, the caller
   * must set one too before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Arguments are positional and many share the TextView type, so swapping two here or at the call
   * in bind still compiles but stores views in the wrong fields.
   */
  private V7PersonalCenterBinding(@NonNull NestedScrollView rootView, @NonNull TextView amount,
      @NonNull LinearLayout announcement, @NonNull TextView announcementImage,
      @NonNull TextView announcementText, @NonNull TextView assets,
      @NonNull SimpleDraweeView avatar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout creditConversion, @NonNull TextView creditConversionImage,
      @NonNull TextView creditConversionText, @NonNull LinearLayout directRecharge,
      @NonNull TextView directRechargeImage, @NonNull TextView directRechargeText,
      @NonNull ImageView header, @NonNull TextView helpNum, @NonNull TextView level,
      @NonNull TextView levelImage, @NonNull TextView levelName, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout message, @NonNull TextView messageImage, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarBg,
      @NonNull LinearLayout recharge, @NonNull TextView rechargeImage,
      @NonNull TextView rechargeText, @NonNull RecyclerView recyclerView,
      @NonNull TextView upGrade, @NonNull TextView update, @NonNull TextView user,
      @NonNull TextView userImage, @NonNull TextView userName, @NonNull TextView userSetting,
      @NonNull LinearLayout withdrawMoney, @NonNull TextView withdrawMoneyImage,
      @NonNull TextView withdrawMoneyImageText) {
    // Stores references only; nothing is configured, so the fields and getRoot refer to the live
    // views of the bound tree.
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
    this.recyclerView = recyclerView;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView passed to bind, the view a caller adds to a container when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static V7PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the NestedScrollView root rather than parent, which
    // bind needs for its cast; addView attaches it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v7_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7PersonalCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // IDs are tried in alphabetical order and id always holds the one just tried, so the error
      // names the alphabetically first missing view; a layout missing several views fails again
      // after each one is restored, naming the next.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // announcement, announcement_image and announcement_text are separate lookups, so finding
      // the container does not mean its TextViews are present.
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
      // The unchecked cast in findChildViewById means a plain ImageView under R.id.avatar would
      // throw ClassCastException here, not the missing-view error.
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
      // Declared as ImageView, so any ImageView subclass in the layout, including another
      // SimpleDraweeView, is accepted here.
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
      // progressBar and progressBar_bg are separate IDs with different types; the second must be a
      // TextView.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.up_grade;
      TextView upGrade = ViewBindings.findChildViewById(rootView, id);
      if (upGrade == null) {
        break missingId;
      }

      // up_grade and update are distinct IDs bound to distinct TextView fields, upGrade and
      // update; exchanging them in the layout would not fail here but would swap which view each
      // field controls.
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

      // The last lookup; reaching the constructor below means all listed children exist with
      // matching types.
      id = R.id.withdraw_money_image_text;
      TextView withdrawMoneyImageText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyImageText == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView; this cast runs only after every child lookup
      // has succeeded, so a wrong root class surfaces as ClassCastException rather than the
      // missing-view message.
      return new V7PersonalCenterBinding((NestedScrollView) rootView, amount, announcement,
          announcementImage, announcementText, assets, avatar, constraintLayout, creditConversion,
          creditConversionImage, creditConversionText, directRecharge, directRechargeImage,
          directRechargeText, header, helpNum, level, levelImage, levelName, linearLayout, message,
          messageImage, messageText, progressBar, progressBarBg, recharge, rechargeImage,
          rechargeText, recyclerView, upGrade, update, user, userImage, userName, userSetting,
          withdrawMoney, withdrawMoneyImage, withdrawMoneyImageText);
    }
    // getResourceName gives package:id/entry, so a missing withdraw_money_image yields a message
    // ending in id/withdraw_money_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException at bind time keeps null out of every @NonNull field, so
    // callers can use the fields without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
