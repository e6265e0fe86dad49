/*
 * Turns the touzhu_bottom_view layout into an object with sixteen typed child fields under a
 * ConstraintLayout root. Several fields use the app's own view classes or a RecyclerView, so each
 * lookup also checks the view's class through the cast on assignment. inflate creates the tree and
 * passes it to bind, which checks each id in a fixed order and throws at the first one with no
 * matching child. If all are found, it returns an immutable holder that callers read instead of
 * searching the tree.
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
import com.lansanex.yiboapp.ui.RoundedSelectionView;
import com.lansanex.yiboapp.views.NumberKeyboardView;

public final class TouzhuBottomViewBinding implements ViewBinding {
  /**
   * Returned by getRoot() with the narrower ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addToCart;

  /**
   * cents, countView and money share one custom view class. Each id must resolve to that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedSelectionView cents;

  @NonNull
  public final LinearLayout chaseNumber;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final RoundedSelectionView countView;

  @NonNull
  public final TextView helpNum;

  @NonNull
  public final LinearLayout jiangjinLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RoundedSelectionView money;

  @NonNull
  public final NumberKeyboardView numberKeyboardView;

  @NonNull
  public final LinearLayout peilvLayout;

  @NonNull
  public final LinearLayout quickBet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectionItem;

  @NonNull
  public final LinearLayout shoppingCart;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so the only way to get an instance is through bind once every lookup has succeeded.
   */
  private TouzhuBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addToCart, @NonNull RoundedSelectionView cents,
      @NonNull LinearLayout chaseNumber, @NonNull LinearLayout clear,
      @NonNull RoundedSelectionView countView, @NonNull TextView helpNum,
      @NonNull LinearLayout jiangjinLayout, @NonNull LinearLayout linearLayout3,
      @NonNull RoundedSelectionView money, @NonNull NumberKeyboardView numberKeyboardView,
      @NonNull LinearLayout peilvLayout, @NonNull LinearLayout quickBet,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectionItem,
      @NonNull LinearLayout shoppingCart, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.cents = cents;
    this.chaseNumber = chaseNumber;
    this.clear = clear;
    this.countView = countView;
    this.helpNum = helpNum;
    this.jiangjinLayout = jiangjinLayout;
    this.linearLayout3 = linearLayout3;
    this.money = money;
    this.numberKeyboardView = numberKeyboardView;
    this.peilvLayout = peilvLayout;
    this.quickBet = quickBet;
    this.recyclerView = recyclerView;
    this.selectionItem = selectionItem;
    this.shoppingCart = shoppingCart;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouzhuBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouzhuBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. addView attaches
    // afterwards when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.touzhu_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouzhuBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in order, and the first one that returns null breaks out with id set to
    // that view's id. For example, with recyclerView and textView4 both absent, the error names
    // recyclerView and textView4 is never checked.
    missingId: {
      id = R.id.add_to_cart;
      LinearLayout addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.cents;
      RoundedSelectionView cents = ViewBindings.findChildViewById(rootView, id);
      if (cents == null) {
        break missingId;
      }

      id = R.id.chaseNumber;
      LinearLayout chaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (chaseNumber == null) {
        break missingId;
      }

      id = R.id.clear;
      LinearLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.countView;
      RoundedSelectionView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.help_num;
      TextView helpNum = ViewBindings.findChildViewById(rootView, id);
      if (helpNum == null) {
        break missingId;
      }

      id = R.id.jiangjinLayout;
      LinearLayout jiangjinLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiangjinLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.money;
      RoundedSelectionView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.numberKeyboardView;
      // The lookup result is cast to the declared custom keyboard class here, so a view with this
      // id of another class fails with ClassCastException instead of the missing-view exception.
      NumberKeyboardView numberKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboardView == null) {
        break missingId;
      }

      id = R.id.peilvLayout;
      LinearLayout peilvLayout = ViewBindings.findChildViewById(rootView, id);
      if (peilvLayout == null) {
        break missingId;
      }

      id = R.id.quickBet;
      LinearLayout quickBet = ViewBindings.findChildViewById(rootView, id);
      if (quickBet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id must be a RecyclerView, or the assignment throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectionItem;
      TextView selectionItem = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      LinearLayout shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view. The cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new TouzhuBottomViewBinding((ConstraintLayout) rootView, addToCart, cents,
          chaseNumber, clear, countView, helpNum, jiangjinLayout, linearLayout3, money,
          numberKeyboardView, peilvLayout, quickBet, recyclerView, selectionItem, shoppingCart,
          textView4);
    }
    // Only reached through a break, so id names the first child in lookup order that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
