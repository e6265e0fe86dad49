/*
 * Gives typed access to the views of the item_daily_profit layout, whose root is a
 * MaterialCardView holding four TextViews. Views enter through inflate, which builds the tree, or
 * through bind directly on an existing tree. bind checks the four children in a fixed order and
 * builds the binding only when none is missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemDailyProfitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemDailyProfitBet;

  @NonNull
  public final TextView itemDailyProfitName;

  @NonNull
  public final TextView itemDailyProfitProfit;

  @NonNull
  public final TextView itemDailyProfitWin;

  /**
   * Reached only from bind, after all four lookups succeed, so none of the public fields is null.
   */
  private ItemDailyProfitBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemDailyProfitBet, @NonNull TextView itemDailyProfitName,
      @NonNull TextView itemDailyProfitProfit, @NonNull TextView itemDailyProfitWin) {
    this.rootView = rootView;
    this.itemDailyProfitBet = itemDailyProfitBet;
    this.itemDailyProfitName = itemDailyProfitName;
    this.itemDailyProfitProfit = itemDailyProfitProfit;
    this.itemDailyProfitWin = itemDailyProfitWin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_profit, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyProfitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order bet, name, profit, win. When name is missing, id ends as
    // R.id.item_daily_profit_name and the profit and win lookups never run.
    missingId: {
      id = R.id.item_daily_profit_bet;
      TextView itemDailyProfitBet = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyProfitBet == null) {
        break missingId;
      }

      id = R.id.item_daily_profit_name;
      TextView itemDailyProfitName = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyProfitName == null) {
        break missingId;
      }

      id = R.id.item_daily_profit_profit;
      TextView itemDailyProfitProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyProfitProfit == null) {
        break missingId;
      }

      id = R.id.item_daily_profit_win;
      TextView itemDailyProfitWin = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyProfitWin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a MaterialCardView.
      return new ItemDailyProfitBinding((MaterialCardView) rootView, itemDailyProfitBet,
          itemDailyProfitName, itemDailyProfitProfit, itemDailyProfitWin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
