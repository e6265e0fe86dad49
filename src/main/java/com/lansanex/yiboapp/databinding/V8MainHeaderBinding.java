/*
 * Wraps the v8_main_header layout in an object whose final fields hold its root LinearLayout and
 * twenty-one views found beneath it, so callers reach them without their own lookups. Both inflate
 * overloads build the view tree and hand it to bind, which is also the entry point for a tree
 * inflated elsewhere. bind looks up every id in a fixed order and calls the private constructor
 * only once all are found. A missing id ends in a NullPointerException naming it, and a root that
 * is not a LinearLayout fails the cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.LobbyHeaderView;

public final class V8MainHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every public field was
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chatRoom;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final ConstraintLayout dailyWinOrLoss;

  /**
   * Declared as the app's own LobbyHeaderView, so the view under R.id.header must be that class or
   * a subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LobbyHeaderView header;

  @NonNull
  public final TextView horizontalLine1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lotteryDraw;

  @NonNull
  public final LinearLayout moneyIncome;

  @NonNull
  public final TextView redPacket;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView verticalLine1;

  @NonNull
  public final TextView verticalLine2;

  @NonNull
  public final TextView verticalLine3;

  @NonNull
  public final TextView verticalLine4;

  @NonNull
  public final TextView verticalLine5;

  @NonNull
  public final TextView verticalLine6;

  @NonNull
  public final TextView withdrawMoney;

  /**
   * Private, so instances come only from bind after every view has been found; it stores
   * references and does no checks of its own.
   */
  private V8MainHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView charge, @NonNull TextView chatRoom, @NonNull TextView customerService,
      @NonNull ConstraintLayout dailyWinOrLoss, @NonNull LobbyHeaderView header,
      @NonNull TextView horizontalLine1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView lotteryDraw, @NonNull LinearLayout moneyIncome, @NonNull TextView redPacket,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout topLayout, @NonNull TextView verticalLine1,
      @NonNull TextView verticalLine2, @NonNull TextView verticalLine3, @NonNull TextView verticalLine4,
      @NonNull TextView verticalLine5, @NonNull TextView verticalLine6, @NonNull TextView withdrawMoney) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.charge = charge;
    this.chatRoom = chatRoom;
    this.customerService = customerService;
    this.dailyWinOrLoss = dailyWinOrLoss;
    this.header = header;
    this.horizontalLine1 = horizontalLine1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lotteryDraw = lotteryDraw;
    this.moneyIncome = moneyIncome;
    this.redPacket = redPacket;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
    this.verticalLine5 = verticalLine5;
    this.verticalLine6 = verticalLine6;
    this.withdrawMoney = withdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object that bind received, so callers can put it on screen or add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static V8MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params and the
    // root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params for that
    // parent type. Attachment stays false because inflate would otherwise return the parent rather
    // than the inflated layout; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.v8_main_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8MainHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The order of lookups decides which id is reported. If chatRoom and header were both absent,
    // the break after chatRoom fires first, and the message names only chatRoom.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has the id, which is what each null check relies on.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.chatRoom;
      TextView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.customerService;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.dailyWinOrLoss;
      ConstraintLayout dailyWinOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (dailyWinOrLoss == null) {
        break missingId;
      }

      id = R.id.header;
      LobbyHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_line1;
      TextView horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lotteryDraw;
      TextView lotteryDraw = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDraw == null) {
        break missingId;
      }

      id = R.id.moneyIncome;
      LinearLayout moneyIncome = ViewBindings.findChildViewById(rootView, id);
      if (moneyIncome == null) {
        break missingId;
      }

      id = R.id.redPacket;
      TextView redPacket = ViewBindings.findChildViewById(rootView, id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      TextView verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      TextView verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_line3;
      TextView verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.vertical_line4;
      TextView verticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine4 == null) {
        break missingId;
      }

      id = R.id.vertical_line5;
      TextView verticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine5 == null) {
        break missingId;
      }

      id = R.id.vertical_line6;
      TextView verticalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine6 == null) {
        break missingId;
      }

      id = R.id.withdrawMoney;
      TextView withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded.
      return new V8MainHeaderBinding((LinearLayout) rootView, bottomLayout, charge, chatRoom,
          customerService, dailyWinOrLoss, header, horizontalLine1, imageView2, imageView3,
          lotteryDraw, moneyIncome, redPacket, tabLayout, topLayout, verticalLine1, verticalLine2,
          verticalLine3, verticalLine4, verticalLine5, verticalLine6, withdrawMoney);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, for example ending in id/withdrawMoney when that view was the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of the @NonNull fields, so a layout that lacks a required view
    // breaks at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
