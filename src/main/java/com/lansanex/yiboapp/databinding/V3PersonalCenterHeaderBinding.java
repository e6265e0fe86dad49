/*
 * Binds the views of the v3_personal_center_header layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach them without repeated lookups. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up seventeen child IDs in a fixed order and
 * then passes all of them to the private constructor. A binding exists only once every lookup has
 * succeeded; the first missing ID stops binding with a NullPointerException that names that ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V3PersonalCenterHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView convert;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final LinearLayout llMoneyinfo;

  @NonNull
  public final TextView loginRegister;

  /**
   * A ConstraintLayout Group is a helper, so changing its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group loginStatusGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tikuan;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvYinCang;

  /**
   * Private, so instances come only from bind, which passes only non-null views found in the same
   * tree.
   */
  private V3PersonalCenterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView charge, @NonNull TextView convert,
      @NonNull ImageView header, @NonNull ImageView headerBg, @NonNull TextView leftMoney,
      @NonNull ImageView level, @NonNull TextView levelName, @NonNull LinearLayout llMoneyinfo,
      @NonNull TextView loginRegister, @NonNull Group loginStatusGroup, @NonNull TextView name,
      @NonNull TextView personTitle, @NonNull TextView sign, @NonNull TextView tikuan,
      @NonNull TextView tvRefresh, @NonNull TextView tvYinCang) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.charge = charge;
    this.convert = convert;
    this.header = header;
    this.headerBg = headerBg;
    this.leftMoney = leftMoney;
    this.level = level;
    this.levelName = levelName;
    this.llMoneyinfo = llMoneyinfo;
    this.loginRegister = loginRegister;
    this.loginStatusGroup = loginStatusGroup;
    this.name = name;
    this.personTitle = personTitle;
    this.sign = sign;
    this.tikuan = tikuan;
    this.tvRefresh = tvRefresh;
    this.tvYinCang = tvYinCang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The call then returns the layout root rather than the
    // parent, so bind always receives that root.
    View root = inflater.inflate(R.layout.v3_personal_center_header, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3PersonalCenterHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break out of the labelled block it still names the
    // view that was not found, and the error message below relies on that.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw, so only the first missing ID is reported.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById searches the descendants of rootView for a view with this ID and returns
      // null when none matches.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.convert;
      TextView convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.left_money;
      TextView leftMoney = ViewBindings.findChildViewById(rootView, id);
      if (leftMoney == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.ll_moneyinfo;
      LinearLayout llMoneyinfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyinfo == null) {
        break missingId;
      }

      id = R.id.loginRegister;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.loginStatusGroup;
      Group loginStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personTitle;
      TextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tikuan;
      TextView tikuan = ViewBindings.findChildViewById(rootView, id);
      if (tikuan == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvYinCang;
      TextView tvYinCang = ViewBindings.findChildViewById(rootView, id);
      if (tvYinCang == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new V3PersonalCenterHeaderBinding((LinearLayout) rootView, bottomLayout, charge,
          convert, header, headerBg, leftMoney, level, levelName, llMoneyinfo, loginRegister,
          loginStatusGroup, name, personTitle, sign, tikuan, tvRefresh, tvYinCang);
    }
    // Example: if bottomLayout is found but charge is not, id is still R.id.charge, so the
    // exception reads "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
