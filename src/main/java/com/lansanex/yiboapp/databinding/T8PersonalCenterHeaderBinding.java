/*
 * Binds the t8_personal_center_header layout to one typed field per required child view. inflate
 * builds the hierarchy, and bind resolves each id in a fixed order, aborting with a
 * NullPointerException that names the first id it cannot find. The private constructor runs only
 * after every lookup has succeeded, so all public fields are non-null, final and tied to one root.
 * Callers get the whole tree through getRoot and individual views through the fields.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class T8PersonalCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountsDetail;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ConstraintLayout betNotes;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView charge;

  @NonNull
  public final ConstraintLayout chargeNotes;

  @NonNull
  public final ImageView geren;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMianti;

  @NonNull
  public final RelativeLayout loginAccountLayout;

  @NonNull
  public final TextView logins;

  @NonNull
  public final TextView mianti;

  @NonNull
  public final TextView money;

  @NonNull
  public final FrameLayout reload;

  @NonNull
  public final ImageView reloadImg;

  @NonNull
  public final TextView tvMoneyImage;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userLevelName;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView usernameAccount;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final ConstraintLayout withdrawNotes;

  /**
   * The argument order must match both the field list and the call in bind. Swapping two
   * parameters of the same type, such as two TextViews, would compile but bind the wrong views.
   */
  private T8PersonalCenterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountsDetail, @NonNull ImageView avatar, @NonNull TextView badge,
      @NonNull ConstraintLayout betNotes, @NonNull ImageView bgImage, @NonNull LinearLayout btns,
      @NonNull TextView charge, @NonNull ConstraintLayout chargeNotes, @NonNull ImageView geren,
      @NonNull ImageView imageView2, @NonNull ImageView levelImg, @NonNull View line,
      @NonNull LinearLayout llMianti, @NonNull RelativeLayout loginAccountLayout,
      @NonNull TextView logins, @NonNull TextView mianti, @NonNull TextView money,
      @NonNull FrameLayout reload, @NonNull ImageView reloadImg, @NonNull TextView tvMoneyImage,
      @NonNull TextView userLevel, @NonNull TextView userLevelName, @NonNull TextView username,
      @NonNull TextView usernameAccount, @NonNull TextView withdraw,
      @NonNull ConstraintLayout withdrawNotes) {
    this.rootView = rootView;
    this.accountsDetail = accountsDetail;
    this.avatar = avatar;
    this.badge = badge;
    this.betNotes = betNotes;
    this.bgImage = bgImage;
    this.btns = btns;
    this.charge = charge;
    this.chargeNotes = chargeNotes;
    this.geren = geren;
    this.imageView2 = imageView2;
    this.levelImg = levelImg;
    this.line = line;
    this.llMianti = llMianti;
    this.loginAccountLayout = loginAccountLayout;
    this.logins = logins;
    this.mianti = mianti;
    this.money = money;
    this.reload = reload;
    this.reloadImg = reloadImg;
    this.tvMoneyImage = tvMoneyImage;
    this.userLevel = userLevel;
    this.userLevelName = userLevelName;
    this.username = username;
    this.usernameAccount = usernameAccount;
    this.withdraw = withdraw;
    this.withdrawNotes = withdrawNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the container of every view held by the fields.
    return rootView;
  }

  @NonNull
  public static T8PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout params come only from the layout file, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T8PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned binding always
    // wraps the inflated root. The parent is used only for addView. With attachToParent true and a
    // null parent, addView fails.
    View root = inflater.inflate(R.layout.t8_personal_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T8PersonalCenterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id, looks the view up and breaks on null. If accounts_detail and avatar are
    // both present but badge is absent, the block exits with id equal to R.id.badge.
    missingId: {
      id = R.id.accounts_detail;
      ConstraintLayout accountsDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountsDetail == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The local's type fixes the expected view class. A view with this id that is not an
      // ImageView raises ClassCastException on assignment, not the missing-view error.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bet_notes;
      ConstraintLayout betNotes = ViewBindings.findChildViewById(rootView, id);
      if (betNotes == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_notes;
      ConstraintLayout chargeNotes = ViewBindings.findChildViewById(rootView, id);
      if (chargeNotes == null) {
        break missingId;
      }

      id = R.id.geren;
      ImageView geren = ViewBindings.findChildViewById(rootView, id);
      if (geren == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted; only its absence fails.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_mianti;
      LinearLayout llMianti = ViewBindings.findChildViewById(rootView, id);
      if (llMianti == null) {
        break missingId;
      }

      id = R.id.login_account_layout;
      RelativeLayout loginAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountLayout == null) {
        break missingId;
      }

      id = R.id.logins;
      TextView logins = ViewBindings.findChildViewById(rootView, id);
      if (logins == null) {
        break missingId;
      }

      id = R.id.mianti;
      TextView mianti = ViewBindings.findChildViewById(rootView, id);
      if (mianti == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.reload;
      // reload must be a FrameLayout, while reloadImg below is a separate ImageView looked up by
      // its own id.
      FrameLayout reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.reloadImg;
      ImageView reloadImg = ViewBindings.findChildViewById(rootView, id);
      if (reloadImg == null) {
        break missingId;
      }

      id = R.id.tv_money_image;
      TextView tvMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyImage == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_level_name;
      TextView userLevelName = ViewBindings.findChildViewById(rootView, id);
      if (userLevelName == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_account;
      TextView usernameAccount = ViewBindings.findChildViewById(rootView, id);
      if (usernameAccount == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_notes;
      ConstraintLayout withdrawNotes = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNotes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. A root of another type throws
      // ClassCastException even when every child view was found.
      return new T8PersonalCenterHeaderBinding((LinearLayout) rootView, accountsDetail, avatar,
          badge, betNotes, bgImage, btns, charge, chargeNotes, geren, imageView2, levelImg, line,
          llMianti, loginAccountLayout, logins, mianti, money, reload, reloadImg, tvMoneyImage,
          userLevel, userLevelName, username, usernameAccount, withdraw, withdrawNotes);
    }
    // getResourceName returns package:type/entry, e.g. "com.lansanex.yiboapp:id/withdraw_notes" when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
