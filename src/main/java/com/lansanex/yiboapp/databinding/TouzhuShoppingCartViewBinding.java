/*
 * Wraps the touzhu_shopping_cart_view layout so callers reach its fifteen child views through
 * typed final fields. Either inflate overload builds the view tree and passes it to bind, which
 * checks every id in a fixed order and constructs the holder only when all are present; otherwise
 * it throws, naming the first id it could not find. The holder keeps no other state, and getRoot
 * returns the same LinearLayout that bind received.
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

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.NumberKeyboardView;

/** The root view is {@link LinearLayout}  */

public final class TouzhuShoppingCartViewBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind casts it to LinearLayout only after all
   * fifteen lookups succeed, so a tree with another root type fails late, with a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and a binding returned by bind has
   * none of them null.
   */
  public final TextView balanceTxt;

  public final TextView clear;

  public final ConstraintLayout constraintLayout;

  public final View divider;

  public final ImageView hideButton;

  public final TextView jiangjinCents;

  public final NumberKeyboardView keyboard;

  public final RecyclerView shoppingCartRecyclerView;

  public final LinearLayout title;

  public final TextView touzhuBtn;

  public final View view1;

  public final View view4;

  public final View view5;

  public final TextView zhuihaoBtn;

  public final TextView zhushuTxt;

  /**
   * Private, so the only way in is through bind, directly or via inflate, which has already
   * null-checked every argument.
   */
  private TouzhuShoppingCartViewBinding(LinearLayout rootView, TextView balanceTxt,
      TextView clear, ConstraintLayout constraintLayout, View divider, ImageView hideButton,
      TextView jiangjinCents, NumberKeyboardView keyboard, RecyclerView shoppingCartRecyclerView,
      LinearLayout title, TextView touzhuBtn, View view1, View view4, View view5,
      TextView zhuihaoBtn, TextView zhushuTxt) {
    this.rootView = rootView;
    this.balanceTxt = balanceTxt;
    this.clear = clear;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.hideButton = hideButton;
    this.jiangjinCents = jiangjinCents;
    this.keyboard = keyboard;
    this.shoppingCartRecyclerView = shoppingCartRecyclerView;
    this.title = title;
    this.touzhuBtn = touzhuBtn;
    this.view1 = view1;
    this.view4 = view4;
    this.view5 = view5;
    this.zhuihaoBtn = zhuihaoBtn;
    this.zhushuTxt = zhushuTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouzhuShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouzhuShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params here; attaching is done
    // separately below, which lets one path serve both choices.
    View root = inflater.inflate(R.layout.touzhu_shopping_cart_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouzhuShoppingCartViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label and the String local below share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.balance_txt;
      // findChildViewById searches beneath rootView's children, never the root itself, and returns
      // null when rootView is not a ViewGroup; ids are checked in the listed order, so only the
      // first missing one is reported.
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hide_button;
      ImageView hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.jiangjin_cents;
      TextView jiangjinCents = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinCents == null) {
        break missingId;
      }

      id = R.id.keyboard;
      NumberKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.shopping_cart_recycler_view;
      RecyclerView shoppingCartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touzhu_btn;
      TextView touzhuBtn = ViewBindings.findChildViewById(rootView, id);
      if (touzhuBtn == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.zhuihao_btn;
      TextView zhuihaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (zhuihaoBtn == null) {
        break missingId;
      }

      id = R.id.zhushu_txt;
      TextView zhushuTxt = ViewBindings.findChildViewById(rootView, id);
      if (zhushuTxt == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view.
      return new TouzhuShoppingCartViewBinding((LinearLayout) rootView, balanceTxt, clear,
          constraintLayout, divider, hideButton, jiangjinCents, keyboard, shoppingCartRecyclerView,
          title, touzhuBtn, view1, view4, view5, zhuihaoBtn, zhushuTxt);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, a
    // missing clear gives "com.lansanex.yiboapp:id/clear".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
