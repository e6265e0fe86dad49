/*
 * Holds typed references to the views of the v7_touzhu_confirm_dialog layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and then calls
 * bind. bind finds each required child by id, stops at the first one missing and throws, and
 * otherwise passes every reference to the private constructor. The resulting object never changes:
 * each field is final and assigned once, and getRoot returns the same LinearLayout that was passed
 * to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances come only from bind, because the constructor is private, so any object of this class
 * has every public field set to a view that was found under the root.
 */
public final class V7TouzhuConfirmDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView jiangGameType;

  @NonNull
  public final TextView jiangQihao;

  @NonNull
  public final TextView jiangjinBeishu;

  @NonNull
  public final TextView jiangjinFandian;

  @NonNull
  public final TextView jiangjinGameData;

  @NonNull
  public final TextView jiangjinGameDataName;

  @NonNull
  public final LinearLayout jiangjinLayout;

  @NonNull
  public final TextView jiangjinModel;

  @NonNull
  public final TextView jiangjinTzFee;

  @NonNull
  public final TextView jiangjinZhuihao;

  @NonNull
  public final TextView jiangjinZhushu;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView peilvGameType;

  @NonNull
  public final LinearLayout peilvLayout;

  @NonNull
  public final TextView peilvQihao;

  @NonNull
  public final TextView peilvTzFee;

  @NonNull
  public final TextView peilvZhushu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes views that bind has already looked up and checked, and does no checks of its own, so the
   * non-null contract of the fields rests entirely on bind.
   */
  private V7TouzhuConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ConstraintLayout content, @NonNull TextView jiangGameType,
      @NonNull TextView jiangQihao, @NonNull TextView jiangjinBeishu,
      @NonNull TextView jiangjinFandian, @NonNull TextView jiangjinGameData,
      @NonNull TextView jiangjinGameDataName, @NonNull LinearLayout jiangjinLayout,
      @NonNull TextView jiangjinModel, @NonNull TextView jiangjinTzFee,
      @NonNull TextView jiangjinZhuihao, @NonNull TextView jiangjinZhushu,
      @NonNull LinearLayout linearLayout2, @NonNull TextView peilvGameType,
      @NonNull LinearLayout peilvLayout, @NonNull TextView peilvQihao,
      @NonNull TextView peilvTzFee, @NonNull TextView peilvZhushu,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.jiangGameType = jiangGameType;
    this.jiangQihao = jiangQihao;
    this.jiangjinBeishu = jiangjinBeishu;
    this.jiangjinFandian = jiangjinFandian;
    this.jiangjinGameData = jiangjinGameData;
    this.jiangjinGameDataName = jiangjinGameDataName;
    this.jiangjinLayout = jiangjinLayout;
    this.jiangjinModel = jiangjinModel;
    this.jiangjinTzFee = jiangjinTzFee;
    this.jiangjinZhuihao = jiangjinZhuihao;
    this.jiangjinZhushu = jiangjinZhushu;
    this.linearLayout2 = linearLayout2;
    this.peilvGameType = peilvGameType;
    this.peilvLayout = peilvLayout;
    this.peilvQihao = peilvQihao;
    this.peilvTzFee = peilvTzFee;
    this.peilvZhushu = peilvZhushu;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater builds no layout
   * params for the root from its layout attributes, so whoever adds the view later must supply
   * them.
   */
  @NonNull
  public static V7TouzhuConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that fit that parent, while attachToRoot
   * stays false so this method, not the inflater, decides whether to add the view. If
   * attachToParent is true and parent is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static V7TouzhuConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v7_touzhu_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Works on any inflated view whose descendants carry these ids, not only on one made by inflate;
   * findChildViewById searches below rootView, so rootView's own id is never matched.
   */
  @NonNull
  public static V7TouzhuConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that failed. The checks run in this fixed order, so when several views are missing only
    // the first one in this order is reported.
    missingId: {
      id = R.id.cancel_button;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of counting as missing.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jiang_gameType;
      TextView jiangGameType = ViewBindings.findChildViewById(rootView, id);
      if (jiangGameType == null) {
        break missingId;
      }

      id = R.id.jiang_qihao;
      TextView jiangQihao = ViewBindings.findChildViewById(rootView, id);
      if (jiangQihao == null) {
        break missingId;
      }

      id = R.id.jiangjin_beishu;
      TextView jiangjinBeishu = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinBeishu == null) {
        break missingId;
      }

      id = R.id.jiangjin_fandian;
      TextView jiangjinFandian = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinFandian == null) {
        break missingId;
      }

      id = R.id.jiangjin_gameData;
      TextView jiangjinGameData = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinGameData == null) {
        break missingId;
      }

      id = R.id.jiangjin_gameDataName;
      TextView jiangjinGameDataName = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinGameDataName == null) {
        break missingId;
      }

      id = R.id.jiangjin_layout;
      LinearLayout jiangjinLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinLayout == null) {
        break missingId;
      }

      id = R.id.jiangjin_model;
      TextView jiangjinModel = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinModel == null) {
        break missingId;
      }

      id = R.id.jiangjin_tz_fee;
      TextView jiangjinTzFee = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinTzFee == null) {
        break missingId;
      }

      id = R.id.jiangjin_zhuihao;
      TextView jiangjinZhuihao = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinZhuihao == null) {
        break missingId;
      }

      id = R.id.jiangjin_zhushu;
      TextView jiangjinZhushu = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinZhushu == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.peilv_gameType;
      TextView peilvGameType = ViewBindings.findChildViewById(rootView, id);
      if (peilvGameType == null) {
        break missingId;
      }

      id = R.id.peilv_layout;
      LinearLayout peilvLayout = ViewBindings.findChildViewById(rootView, id);
      if (peilvLayout == null) {
        break missingId;
      }

      id = R.id.peilv_qihao;
      TextView peilvQihao = ViewBindings.findChildViewById(rootView, id);
      if (peilvQihao == null) {
        break missingId;
      }

      id = R.id.peilv_tz_fee;
      TextView peilvTzFee = ViewBindings.findChildViewById(rootView, id);
      if (peilvTzFee == null) {
        break missingId;
      }

      id = R.id.peilv_zhushu;
      TextView peilvZhushu = ViewBindings.findChildViewById(rootView, id);
      if (peilvZhushu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type that still contains all the ids throws ClassCastException here rather than the
      // missing-view error.
      return new V7TouzhuConfirmDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          content, jiangGameType, jiangQihao, jiangjinBeishu, jiangjinFandian, jiangjinGameData,
          jiangjinGameDataName, jiangjinLayout, jiangjinModel, jiangjinTzFee, jiangjinZhuihao,
          jiangjinZhushu, linearLayout2, peilvGameType, peilvLayout, peilvQihao, peilvTzFee,
          peilvZhushu, recyclerView);
    }
    // Reached only through a break. getResourceName returns the full package:type/name form, so if
    // only confirm_button is absent the message reads "Missing required view with ID:
    // <package>:id/confirm_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
