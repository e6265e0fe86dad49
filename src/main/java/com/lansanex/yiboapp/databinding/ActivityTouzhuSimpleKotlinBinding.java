/*
 * Binds the views of the activity_touzhu_simple_kotlin layout to typed fields, so callers reach
 * them without looking each one up. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up thirteen
 * required children by id and wraps the simpleTitle include in its own binding. It builds the
 * instance only when every lookup succeeds, and otherwise throws naming the first missing id. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.InterceptionLinearLayout;

public final class ActivityTouzhuSimpleKotlinBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, as the ViewBinding interface requires; it
   * holds the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView kaijianResult;

  @NonNull
  public final InterceptionLinearLayout noticeLayout;

  @NonNull
  public final GridView openNumbers;

  @NonNull
  public final TextView playname;

  /**
   * Holds a nested binding for the included title layout rather than the raw view, so the
   * include's own children are reached as fields of simpleTitle.
   */
  @NonNull
  public final SimpleTopTitleBinding simpleTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvPlayTextHead;

  @NonNull
  public final TextView unnormalOpenResult;

  /**
   * Private, so bind is the only way to create an instance; bind passes only references it has
   * checked for null, so no field of a built instance is null.
   */
  private ActivityTouzhuSimpleKotlinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balance, @NonNull Button btnRecharge, @NonNull Button btnWithdraw,
      @NonNull FrameLayout fragment, @NonNull SimpleDraweeView ivImage,
      @NonNull TextView kaijianResult, @NonNull InterceptionLinearLayout noticeLayout,
      @NonNull GridView openNumbers, @NonNull TextView playname,
      @NonNull SimpleTopTitleBinding simpleTitle, @NonNull TextView tvAccountName,
      @NonNull TextView tvPlayTextHead, @NonNull TextView unnormalOpenResult) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnRecharge = btnRecharge;
    this.btnWithdraw = btnWithdraw;
    this.fragment = fragment;
    this.ivImage = ivImage;
    this.kaijianResult = kaijianResult;
    this.noticeLayout = noticeLayout;
    this.openNumbers = openNumbers;
    this.playname = playname;
    this.simpleTitle = simpleTitle;
    this.tvAccountName = tvAccountName;
    this.tvPlayTextHead = tvPlayTextHead;
    this.unnormalOpenResult = unnormalOpenResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouzhuSimpleKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouzhuSimpleKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params; false keeps inflate
    // returning the inflated root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_touzhu_simple_kotlin, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouzhuSimpleKotlinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of the ids, so when several views are missing the earliest
    // is reported; with both fragment and playname absent, id ends at R.id.fragment.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.kaijian_result;
      TextView kaijianResult = ViewBindings.findChildViewById(rootView, id);
      if (kaijianResult == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      InterceptionLinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.open_numbers;
      GridView openNumbers = ViewBindings.findChildViewById(rootView, id);
      if (openNumbers == null) {
        break missingId;
      }

      id = R.id.playname;
      TextView playname = ViewBindings.findChildViewById(rootView, id);
      if (playname == null) {
        break missingId;
      }

      id = R.id.simpleTitle;
      // Typed as plain View because the include is handed to SimpleTopTitleBinding.bind, which
      // wraps it for the simpleTitle field.
      View simpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitle == null) {
        break missingId;
      }
      SimpleTopTitleBinding binding_simpleTitle = SimpleTopTitleBinding.bind(simpleTitle);

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_play_text_head;
      TextView tvPlayTextHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTextHead == null) {
        break missingId;
      }

      id = R.id.unnormal_open_result;
      TextView unnormalOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (unnormalOpenResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child has been found.
      return new ActivityTouzhuSimpleKotlinBinding((LinearLayout) rootView, balance, btnRecharge,
          btnWithdraw, fragment, ivImage, kaijianResult, noticeLayout, openNumbers, playname,
          binding_simpleTitle, tvAccountName, tvPlayTextHead, unnormalOpenResult);
    }
    // Reports the full resource name, for example "com.lansanex.yiboapp:id/balance" when balance is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id always ends here with NullPointerException; no partly bound
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
