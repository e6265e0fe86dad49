/*
 * Gives typed, non-null access to the views of the v7_draw_layout_fragment layout, whose root must
 * be a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child by resource ID before the private constructor runs, so a binding object
 * only exists when all its fields point at real views. Nothing is shared between instances and
 * every field is final, so a binding stays fixed to the view tree it was built from.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7DrawLayoutFragmentBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it typed as NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, this is set once by the constructor from a bind lookup that
   * would have stopped on null, so it can be read without a null check.
   */
  @NonNull
  public final ImageView balanceGeneratedAsCash;

  @NonNull
  public final ImageView burgerMenu;

  @NonNull
  public final ImageView dailyBonus;

  @NonNull
  public final RecyclerView drawMenuRecyclerView;

  @NonNull
  public final ImageView imgRechargeRefund;

  @NonNull
  public final ImageView imgTreasureChest;

  @NonNull
  public final ImageView midAutumnFestival;

  @NonNull
  public final ImageView mining;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final LinearLayout v7AutumnLayout;

  @NonNull
  public final LinearLayout v7BalanceGeneratedAsCashLayout;

  @NonNull
  public final LinearLayout v7DailyBonusLayout;

  @NonNull
  public final LinearLayout v7DailyLayout;

  @NonNull
  public final ImageView v7DragonBoatFestival;

  @NonNull
  public final ImageView v7DrawLogo;

  @NonNull
  public final LinearLayout v7FestivalLayout;

  @NonNull
  public final LinearLayout v7GetDragonBoatLayout;

  @NonNull
  public final LinearLayout v7MiningLayout;

  @NonNull
  public final LinearLayout v7RechargeRefundLayout;

  @NonNull
  public final LinearLayout v7RedPacketLayout;

  @NonNull
  public final LinearLayout v7SignInLayout;

  @NonNull
  public final LinearLayout v7TreasureChestLayout;

  @NonNull
  public final LinearLayout v7TurntableLayout;

  @NonNull
  public final LinearLayout v7WeeklyDeficitLayout;

  @NonNull
  public final ImageView weeklyDeficit;

  /**
   * Private, so bind is the only way in and it guarantees each argument is non-null; many
   * parameters share the type ImageView or LinearLayout, so swapping two of them would still
   * compile but bind the wrong views.
   */
  private V7DrawLayoutFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView balanceGeneratedAsCash, @NonNull ImageView burgerMenu,
      @NonNull ImageView dailyBonus, @NonNull RecyclerView drawMenuRecyclerView,
      @NonNull ImageView imgRechargeRefund, @NonNull ImageView imgTreasureChest,
      @NonNull ImageView midAutumnFestival, @NonNull ImageView mining, @NonNull ImageView signIn,
      @NonNull LinearLayout v7AutumnLayout,
      @NonNull LinearLayout v7BalanceGeneratedAsCashLayout,
      @NonNull LinearLayout v7DailyBonusLayout, @NonNull LinearLayout v7DailyLayout,
      @NonNull ImageView v7DragonBoatFestival, @NonNull ImageView v7DrawLogo,
      @NonNull LinearLayout v7FestivalLayout, @NonNull LinearLayout v7GetDragonBoatLayout,
      @NonNull LinearLayout v7MiningLayout, @NonNull LinearLayout v7RechargeRefundLayout,
      @NonNull LinearLayout v7RedPacketLayout, @NonNull LinearLayout v7SignInLayout,
      @NonNull LinearLayout v7TreasureChestLayout, @NonNull LinearLayout v7TurntableLayout,
      @NonNull LinearLayout v7WeeklyDeficitLayout, @NonNull ImageView weeklyDeficit) {
    this.rootView = rootView;
    this.balanceGeneratedAsCash = balanceGeneratedAsCash;
    this.burgerMenu = burgerMenu;
    this.dailyBonus = dailyBonus;
    this.drawMenuRecyclerView = drawMenuRecyclerView;
    this.imgRechargeRefund = imgRechargeRefund;
    this.imgTreasureChest = imgTreasureChest;
    this.midAutumnFestival = midAutumnFestival;
    this.mining = mining;
    this.signIn = signIn;
    this.v7AutumnLayout = v7AutumnLayout;
    this.v7BalanceGeneratedAsCashLayout = v7BalanceGeneratedAsCashLayout;
    this.v7DailyBonusLayout = v7DailyBonusLayout;
    this.v7DailyLayout = v7DailyLayout;
    this.v7DragonBoatFestival = v7DragonBoatFestival;
    this.v7DrawLogo = v7DrawLogo;
    this.v7FestivalLayout = v7FestivalLayout;
    this.v7GetDragonBoatLayout = v7GetDragonBoatLayout;
    this.v7MiningLayout = v7MiningLayout;
    this.v7RechargeRefundLayout = v7RechargeRefundLayout;
    this.v7RedPacketLayout = v7RedPacketLayout;
    this.v7SignInLayout = v7SignInLayout;
    this.v7TreasureChestLayout = v7TreasureChestLayout;
    this.v7TurntableLayout = v7TurntableLayout;
    this.v7WeeklyDeficitLayout = v7WeeklyDeficitLayout;
    this.weeklyDeficit = weeklyDeficit;
  }

  /**
   * Returns the same object that was passed into bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root comes back detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static V7DrawLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView directly.
   */
  @NonNull
  public static V7DrawLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, and
    // inflate returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.v7_draw_layout_fragment, parent, false);
    // Attaching is done by hand after inflation so the returned view stays the layout root; with
    // attachToParent true and a null parent, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere; the cast
   * at the end throws ClassCastException if rootView is not a NestedScrollView.
   */
  @NonNull
  public static V7DrawLayoutFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the failed ID; reaching the return inside means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that a break always reports the lookup that just
      // failed, not an earlier one.
      id = R.id.balance_generated_as_cash;
      ImageView balanceGeneratedAsCash = ViewBindings.findChildViewById(rootView, id);
      if (balanceGeneratedAsCash == null) {
        break missingId;
      }

      id = R.id.burger_menu;
      ImageView burgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (burgerMenu == null) {
        break missingId;
      }

      id = R.id.daily_bonus;
      ImageView dailyBonus = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonus == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // that is not a RecyclerView throws ClassCastException here rather than giving null.
      id = R.id.draw_menu_recycler_view;
      RecyclerView drawMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_recharge_refund;
      ImageView imgRechargeRefund = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeRefund == null) {
        break missingId;
      }

      id = R.id.img_treasure_chest;
      ImageView imgTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (imgTreasureChest == null) {
        break missingId;
      }

      id = R.id.mid_autumn_festival;
      ImageView midAutumnFestival = ViewBindings.findChildViewById(rootView, id);
      if (midAutumnFestival == null) {
        break missingId;
      }

      // Example: if both mining and weekly_deficit are absent, the first break happens at this
      // lookup, so the exception names mining and weekly_deficit is never checked.
      id = R.id.mining;
      ImageView mining = ViewBindings.findChildViewById(rootView, id);
      if (mining == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.v7_autumn_layout;
      LinearLayout v7AutumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7AutumnLayout == null) {
        break missingId;
      }

      id = R.id.v7_balance_generated_as_cash_layout;
      LinearLayout v7BalanceGeneratedAsCashLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7BalanceGeneratedAsCashLayout == null) {
        break missingId;
      }

      id = R.id.v7_daily_bonus_layout;
      LinearLayout v7DailyBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7DailyBonusLayout == null) {
        break missingId;
      }

      id = R.id.v7_daily_layout;
      LinearLayout v7DailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7DailyLayout == null) {
        break missingId;
      }

      id = R.id.v7_dragon_boat_festival;
      ImageView v7DragonBoatFestival = ViewBindings.findChildViewById(rootView, id);
      if (v7DragonBoatFestival == null) {
        break missingId;
      }

      id = R.id.v7_draw_logo;
      ImageView v7DrawLogo = ViewBindings.findChildViewById(rootView, id);
      if (v7DrawLogo == null) {
        break missingId;
      }

      id = R.id.v7_festival_layout;
      LinearLayout v7FestivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7FestivalLayout == null) {
        break missingId;
      }

      id = R.id.v7_getDragon_boat_layout;
      LinearLayout v7GetDragonBoatLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7GetDragonBoatLayout == null) {
        break missingId;
      }

      id = R.id.v7_mining_layout;
      LinearLayout v7MiningLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7MiningLayout == null) {
        break missingId;
      }

      id = R.id.v7_recharge_refund_layout;
      LinearLayout v7RechargeRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7RechargeRefundLayout == null) {
        break missingId;
      }

      id = R.id.v7_red_packet_layout;
      LinearLayout v7RedPacketLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7RedPacketLayout == null) {
        break missingId;
      }

      id = R.id.v7_sign_in_layout;
      LinearLayout v7SignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7SignInLayout == null) {
        break missingId;
      }

      id = R.id.v7_treasure_chest_layout;
      LinearLayout v7TreasureChestLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7TreasureChestLayout == null) {
        break missingId;
      }

      id = R.id.v7_turntable_layout;
      LinearLayout v7TurntableLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7TurntableLayout == null) {
        break missingId;
      }

      id = R.id.v7_weekly_deficit_layout;
      LinearLayout v7WeeklyDeficitLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7WeeklyDeficitLayout == null) {
        break missingId;
      }

      // Last required lookup; the binding is built only after it succeeds.
      id = R.id.weekly_deficit;
      ImageView weeklyDeficit = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDeficit == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; the root cast happens only here,
      // after every child was found.
      return new V7DrawLayoutFragmentBinding((NestedScrollView) rootView, balanceGeneratedAsCash,
          burgerMenu, dailyBonus, drawMenuRecyclerView, imgRechargeRefund, imgTreasureChest,
          midAutumnFestival, mining, signIn, v7AutumnLayout, v7BalanceGeneratedAsCashLayout,
          v7DailyBonusLayout, v7DailyLayout, v7DragonBoatFestival, v7DrawLogo, v7FestivalLayout,
          v7GetDragonBoatLayout, v7MiningLayout, v7RechargeRefundLayout, v7RedPacketLayout,
          v7SignInLayout, v7TreasureChestLayout, v7TurntableLayout, v7WeeklyDeficitLayout,
          weeklyDeficit);
    }
    // Turns the numeric ID into its resource name so the message is readable; only a break reaches
    // this point, so id is the ID of a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
