/*
 * Binds one lottery record row: a LinearLayout root with an icon, text views for name, period,
 * number, money, time, status, win amount and its title, and two card views, one for status and
 * one for cancel. Both inflate overloads end in bind, which resolves the eleven children in
 * constructor order. It throws with the resource name of the first absent child, so a returned
 * binding always holds eleven non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_lottery_record.
 */
public final class ItemLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as CardView, so the view under this id must be a CardView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CardView lotteryRecordCancelCard;

  @NonNull
  public final ImageView lotteryRecordIcon;

  @NonNull
  public final TextView lotteryRecordMoney;

  @NonNull
  public final TextView lotteryRecordName;

  @NonNull
  public final TextView lotteryRecordNumber;

  @NonNull
  public final TextView lotteryRecordPeriod;

  /**
   * lotteryRecordStatus and lotteryRecordStatusCard are separate lookups; bind does not check that
   * the text sits inside the card.
   */
  @NonNull
  public final TextView lotteryRecordStatus;

  @NonNull
  public final CardView lotteryRecordStatusCard;

  @NonNull
  public final TextView lotteryRecordTime;

  /**
   * lotteryRecordWin and lotteryRecordWinTitle are distinct TextViews, so the title can be changed
   * independently of the amount shown.
   */
  @NonNull
  public final TextView lotteryRecordWin;

  @NonNull
  public final TextView lotteryRecordWinTitle;

  /**
   * Parameter order must match the call in bind. Eight of the eleven views are TextViews, so
   * misordering them would still compile but would bind each field to the wrong view.
   */
  private ItemLotteryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView lotteryRecordCancelCard, @NonNull ImageView lotteryRecordIcon,
      @NonNull TextView lotteryRecordMoney, @NonNull TextView lotteryRecordName,
      @NonNull TextView lotteryRecordNumber, @NonNull TextView lotteryRecordPeriod,
      @NonNull TextView lotteryRecordStatus, @NonNull CardView lotteryRecordStatusCard,
      @NonNull TextView lotteryRecordTime, @NonNull TextView lotteryRecordWin,
      @NonNull TextView lotteryRecordWinTitle) {
    this.rootView = rootView;
    this.lotteryRecordCancelCard = lotteryRecordCancelCard;
    this.lotteryRecordIcon = lotteryRecordIcon;
    this.lotteryRecordMoney = lotteryRecordMoney;
    this.lotteryRecordName = lotteryRecordName;
    this.lotteryRecordNumber = lotteryRecordNumber;
    this.lotteryRecordPeriod = lotteryRecordPeriod;
    this.lotteryRecordStatus = lotteryRecordStatus;
    this.lotteryRecordStatusCard = lotteryRecordStatusCard;
    this.lotteryRecordTime = lotteryRecordTime;
    this.lotteryRecordWin = lotteryRecordWin;
    this.lotteryRecordWinTitle = lotteryRecordWinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.item_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that failed.
    // For example, a row missing lottery_record_time reports that name: the first eight lookups
    // succeeded and the last two never run.
    missingId: {
      id = R.id.lottery_record_cancel_card;
      CardView lotteryRecordCancelCard = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordCancelCard == null) {
        break missingId;
      }

      id = R.id.lottery_record_icon;
      ImageView lotteryRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordIcon == null) {
        break missingId;
      }

      id = R.id.lottery_record_money;
      TextView lotteryRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordMoney == null) {
        break missingId;
      }

      id = R.id.lottery_record_name;
      TextView lotteryRecordName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordName == null) {
        break missingId;
      }

      id = R.id.lottery_record_number;
      TextView lotteryRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordNumber == null) {
        break missingId;
      }

      id = R.id.lottery_record_period;
      TextView lotteryRecordPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordPeriod == null) {
        break missingId;
      }

      id = R.id.lottery_record_status;
      TextView lotteryRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordStatus == null) {
        break missingId;
      }

      id = R.id.lottery_record_status_card;
      CardView lotteryRecordStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordStatusCard == null) {
        break missingId;
      }

      id = R.id.lottery_record_time;
      TextView lotteryRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordTime == null) {
        break missingId;
      }

      id = R.id.lottery_record_win;
      TextView lotteryRecordWin = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordWin == null) {
        break missingId;
      }

      id = R.id.lottery_record_win_title;
      TextView lotteryRecordWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryRecordWinTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ItemLotteryRecordBinding((LinearLayout) rootView, lotteryRecordCancelCard,
          lotteryRecordIcon, lotteryRecordMoney, lotteryRecordName, lotteryRecordNumber,
          lotteryRecordPeriod, lotteryRecordStatus, lotteryRecordStatusCard, lotteryRecordTime,
          lotteryRecordWin, lotteryRecordWinTitle);
    }
    // Converts the numeric id to a resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
