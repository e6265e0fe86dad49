/*
 * Gives typed, non-null references to the views of the dialog_fragment_chase_number layout, so
 * callers need no lookups of their own. Either inflate overload builds the view tree and hands it
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. It resolves
 * each required child by ID and builds the holder through the private constructor. Every field is
 * final and set once, so the holder reflects the tree as it stood at bind time. If a required view
 * is absent, no holder is produced and a NullPointerException names the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.RoundedSelectionView;
import com.lansanex.yiboapp.views.NumberKeyboardView;

public final class DialogFragmentChaseNumberBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind passes the same root object for clChaseNumber, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from bind's lookups. Because bind builds
   * no holder while any lookup is null, every field is non-null whenever a holder exists.
   */
  @NonNull
  public final CheckBox cbStopZuiHao;

  /**
   * Not searched for by ID. bind casts the root itself to this type, so this field and getRoot()
   * are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clChaseNumber;

  @NonNull
  public final ConstraintLayout clChaseNumberContent;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final Button confirm;

  /**
   * countZuiQi, tvBeix, tvMeige and tvStartBei are typed as the app's RoundedSelectionView. If the
   * layout held a different view class under one of these IDs, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedSelectionView countZuiQi;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llAdapterHeadView;

  @NonNull
  public final RadioButton radioDouble;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSame;

  /**
   * The binding only supplies the reference. An adapter and layout manager still have to be set on
   * it before it shows any items.
   */
  @NonNull
  public final RecyclerView rvZhuDang;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final RoundedSelectionView tvBeix;

  @NonNull
  public final RoundedSelectionView tvMeige;

  @NonNull
  public final RoundedSelectionView tvStartBei;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalQishu;

  @NonNull
  public final TextView txtBeixTitle;

  @NonNull
  public final TextView txtMeiqeTitle;

  @NonNull
  public final TextView txtQi;

  @NonNull
  public final TextView txtZuiTitle;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewDoubleLine;

  @NonNull
  public final NumberKeyboardView viewKeyboard;

  @NonNull
  public final View viewSameLine;

  /**
   * Private, so a holder can only come from bind, which has already checked every argument. Many
   * parameters share a type, so the argument order in bind must match this list exactly. A swap
   * would still compile but would wire the wrong views.
   */
  private DialogFragmentChaseNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbStopZuiHao, @NonNull ConstraintLayout clChaseNumber,
      @NonNull ConstraintLayout clChaseNumberContent, @NonNull ConstraintLayout clView1,
      @NonNull ConstraintLayout clView2, @NonNull Button confirm,
      @NonNull RoundedSelectionView countZuiQi, @NonNull ImageView imgClose,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llAdapterHeadView, @NonNull RadioButton radioDouble,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioSame,
      @NonNull RecyclerView rvZhuDang, @NonNull TextView tvAccountBalance,
      @NonNull RoundedSelectionView tvBeix, @NonNull RoundedSelectionView tvMeige,
      @NonNull RoundedSelectionView tvStartBei, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalQishu, @NonNull TextView txtBeixTitle,
      @NonNull TextView txtMeiqeTitle, @NonNull TextView txtQi, @NonNull TextView txtZuiTitle,
      @NonNull View vBottomShadow, @NonNull View vTopLine, @NonNull View viewDoubleLine,
      @NonNull NumberKeyboardView viewKeyboard, @NonNull View viewSameLine) {
    this.rootView = rootView;
    this.cbStopZuiHao = cbStopZuiHao;
    this.clChaseNumber = clChaseNumber;
    this.clChaseNumberContent = clChaseNumberContent;
    this.clView1 = clView1;
    this.clView2 = clView2;
    this.confirm = confirm;
    this.countZuiQi = countZuiQi;
    this.imgClose = imgClose;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.llAdapterHeadView = llAdapterHeadView;
    this.radioDouble = radioDouble;
    this.radioGroup = radioGroup;
    this.radioSame = radioSame;
    this.rvZhuDang = rvZhuDang;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBeix = tvBeix;
    this.tvMeige = tvMeige;
    this.tvStartBei = tvStartBei;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalQishu = tvTotalQishu;
    this.txtBeixTitle = txtBeixTitle;
    this.txtMeiqeTitle = txtMeiqeTitle;
    this.txtQi = txtQi;
    this.txtZuiTitle = txtZuiTitle;
    this.vBottomShadow = vBottomShadow;
    this.vTopLine = vTopLine;
    this.viewDoubleLine = viewDoubleLine;
    this.viewKeyboard = viewKeyboard;
    this.viewSameLine = viewSameLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. With a null parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so whoever adds the root later supplies them.
   */
  @NonNull
  public static DialogFragmentChaseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChaseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the root gets
    // LayoutParams of the parent's type. Attaching is done by hand below because inflate with
    // attachToRoot true returns the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_fragment_chase_number, parent, false);
    // attachToParent true requires a non-null parent. With parent null, the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree gets the same ID checks as one
    // passed straight to bind.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, a ConstraintLayout that carries the listed
   * children. The children are searched below it, never above it.
   */
  @NonNull
  public static DialogFragmentChaseNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path after the block. id
    // always holds the ID of the lookup that just ran, so after a break it names the view that was
    // not found. Lookups run in field order, so when several views are missing, only the first in
    // that order is reported.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them has the ID.
      id = R.id.cbStopZuiHao;
      CheckBox cbStopZuiHao = ViewBindings.findChildViewById(rootView, id);
      if (cbStopZuiHao == null) {
        break missingId;
      }

      // The root is cast instead of looked up because it is the clChaseNumber view itself, and a
      // child search would not find it. A root of any other type fails here with
      // ClassCastException, before the remaining lookups run.
      ConstraintLayout clChaseNumber = (ConstraintLayout) rootView;

      id = R.id.clChaseNumberContent;
      ConstraintLayout clChaseNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (clChaseNumberContent == null) {
        break missingId;
      }

      id = R.id.clView1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, id);
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.clView2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, id);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Like the other typed lookups, a view that exists but has a different class throws
      // ClassCastException here rather than taking the null path.
      id = R.id.countZuiQi;
      RoundedSelectionView countZuiQi = ViewBindings.findChildViewById(rootView, id);
      if (countZuiQi == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llAdapterHeadView;
      LinearLayout llAdapterHeadView = ViewBindings.findChildViewById(rootView, id);
      if (llAdapterHeadView == null) {
        break missingId;
      }

      id = R.id.radioDouble;
      RadioButton radioDouble = ViewBindings.findChildViewById(rootView, id);
      if (radioDouble == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioSame;
      RadioButton radioSame = ViewBindings.findChildViewById(rootView, id);
      if (radioSame == null) {
        break missingId;
      }

      id = R.id.rvZhuDang;
      RecyclerView rvZhuDang = ViewBindings.findChildViewById(rootView, id);
      if (rvZhuDang == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvBeix;
      RoundedSelectionView tvBeix = ViewBindings.findChildViewById(rootView, id);
      if (tvBeix == null) {
        break missingId;
      }

      id = R.id.tvMeige;
      RoundedSelectionView tvMeige = ViewBindings.findChildViewById(rootView, id);
      if (tvMeige == null) {
        break missingId;
      }

      id = R.id.tvStartBei;
      RoundedSelectionView tvStartBei = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBei == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvTotalQishu;
      TextView tvTotalQishu = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQishu == null) {
        break missingId;
      }

      id = R.id.txtBeixTitle;
      TextView txtBeixTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBeixTitle == null) {
        break missingId;
      }

      id = R.id.txtMeiqeTitle;
      TextView txtMeiqeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeiqeTitle == null) {
        break missingId;
      }

      id = R.id.txtQi;
      TextView txtQi = ViewBindings.findChildViewById(rootView, id);
      if (txtQi == null) {
        break missingId;
      }

      id = R.id.txtZuiTitle;
      TextView txtZuiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtZuiTitle == null) {
        break missingId;
      }

      id = R.id.vBottomShadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.viewDoubleLine;
      View viewDoubleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDoubleLine == null) {
        break missingId;
      }

      // NumberKeyboardView is an app view. It is checked the same way as the platform widgets, by
      // ID first and then by the cast on assignment.
      id = R.id.viewKeyboard;
      NumberKeyboardView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.viewSameLine;
      View viewSameLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSameLine == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root is passed twice, once as
      // rootView and once as clChaseNumber.
      return new DialogFragmentChaseNumberBinding((ConstraintLayout) rootView, cbStopZuiHao,
          clChaseNumber, clChaseNumberContent, clView1, clView2, confirm, countZuiQi, imgClose,
          linearLayout4, linearLayout5, llAdapterHeadView, radioDouble, radioGroup, radioSame,
          rvZhuDang, tvAccountBalance, tvBeix, tvMeige, tvStartBei, tvTotalMoney, tvTotalQishu,
          txtBeixTitle, txtMeiqeTitle, txtQi, txtZuiTitle, vBottomShadow, vTopLine, viewDoubleLine,
          viewKeyboard, viewSameLine);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/confirm when
    // confirm was missing, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a layout that lacks a required view gets here. Callers see a NullPointerException
    // carrying the resource name, not a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
