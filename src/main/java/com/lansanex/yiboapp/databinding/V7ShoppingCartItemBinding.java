/*
 * Binds the views of the v7_shopping_cart_item layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads create the tree and pass its root to bind. bind looks up
 * every child by ID in a fixed order and throws a NullPointerException naming the first missing
 * one. If it succeeds, every field holds a view of its declared type, including three fields of
 * the project's RoundedSelectionView class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.RoundedSelectionView;

public final class V7ShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView content;

  /**
   * Declared as RoundedSelectionView, so the view in the layout with this ID must be that class or
   * a subclass. Otherwise, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedSelectionView count;

  @NonNull
  public final RoundedSelectionView jiangjinCents;

  @NonNull
  public final LinearLayout jiangjinLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView odds;

  /**
   * oddsCents and jiangjinCents share a type but have separate IDs. Each is checked on its own, so
   * either one missing stops the bind.
   */
  @NonNull
  public final RoundedSelectionView oddsCents;

  @NonNull
  public final LinearLayout oddsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zhushu;

  private V7ShoppingCartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull TextView content, @NonNull RoundedSelectionView count,
      @NonNull RoundedSelectionView jiangjinCents, @NonNull LinearLayout jiangjinLayout,
      @NonNull TextView money, @NonNull TextView odds, @NonNull RoundedSelectionView oddsCents,
      @NonNull LinearLayout oddsLayout, @NonNull TextView title, @NonNull TextView zhushu) {
    this.rootView = rootView;
    this.clean = clean;
    this.content = content;
    this.count = count;
    this.jiangjinCents = jiangjinCents;
    this.jiangjinLayout = jiangjinLayout;
    this.money = money;
    this.odds = odds;
    this.oddsCents = oddsCents;
    this.oddsLayout = oddsLayout;
    this.title = title;
    this.zhushu = zhushu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's LinearLayout root instead of
    // the parent. If attachToParent is true, the root is then added with parent.addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.v7_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7ShoppingCartItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its ID.
    int id;
    // Lookups run in a fixed order, from clean through zhushu. The first null leaves the block
    // with id still set to that view's ID, and every later lookup is skipped.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      // The generic lookup infers RoundedSelectionView from the variable's type. A view of any
      // other class under R.id.count fails at this assignment, not at the null check.
      RoundedSelectionView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.jiangjin_cents;
      RoundedSelectionView jiangjinCents = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinCents == null) {
        break missingId;
      }

      id = R.id.jiangjin_layout;
      LinearLayout jiangjinLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinLayout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.odds_cents;
      RoundedSelectionView oddsCents = ViewBindings.findChildViewById(rootView, id);
      if (oddsCents == null) {
        break missingId;
      }

      id = R.id.odds_layout;
      LinearLayout oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhushu;
      TextView zhushu = ViewBindings.findChildViewById(rootView, id);
      if (zhushu == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed. The root must be a
      // LinearLayout, or the cast throws a ClassCastException.
      return new V7ShoppingCartItemBinding((LinearLayout) rootView, clean, content, count,
          jiangjinCents, jiangjinLayout, money, odds, oddsCents, oddsLayout, title, zhushu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, the layout has no zhushu view, id is R.id.zhushu and the message ends with
    // com.lansanex.yiboapp:id/zhushu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
