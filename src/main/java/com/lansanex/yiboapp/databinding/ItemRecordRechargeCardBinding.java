/*
 * Wraps a recharge card record row: five TextViews for account number, card number, state, send
 * time and use time, all found under a LinearLayout root. inflate creates the tree and passes it
 * to bind, which checks each id in turn and builds the binding only when all five exist. The
 * fields are final and set once in the private constructor, so a binding always points at the
 * views of the tree it was built from.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_record_recharge_card.
 */
public final class ItemRecordRechargeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardState;

  @NonNull
  public final TextView tvSendCardTime;

  @NonNull
  public final TextView tvUseCardTime;

  private ItemRecordRechargeCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountNum, @NonNull TextView tvCardNumber, @NonNull TextView tvCardState,
      @NonNull TextView tvSendCardTime, @NonNull TextView tvUseCardTime) {
    this.rootView = rootView;
    this.tvAccountNum = tvAccountNum;
    this.tvCardNumber = tvCardNumber;
    this.tvCardState = tvCardState;
    this.tvSendCardTime = tvSendCardTime;
    this.tvUseCardTime = tvUseCardTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_recharge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordRechargeCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block breaks, id still
    // names the missing view; for example, if tv_account_num and tv_card_number are found but
    // tv_card_state is not, the message names tv_card_state and the last two ids are never looked
    // up.
    int id;
    missingId: {
      id = R.id.tv_account_num;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_state;
      TextView tvCardState = ViewBindings.findChildViewById(rootView, id);
      if (tvCardState == null) {
        break missingId;
      }

      id = R.id.tv_send_card_time;
      TextView tvSendCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCardTime == null) {
        break missingId;
      }

      id = R.id.tv_use_card_time;
      TextView tvUseCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCardTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another type throws
      // ClassCastException even when every child exists.
      return new ItemRecordRechargeCardBinding((LinearLayout) rootView, tvAccountNum, tvCardNumber,
          tvCardState, tvSendCardTime, tvUseCardTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
