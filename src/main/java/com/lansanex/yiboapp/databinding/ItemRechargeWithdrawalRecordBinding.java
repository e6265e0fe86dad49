/*
 * Holds typed references to the six TextViews of the item_recharge_withdrawal_record layout under
 * a RelativeLayout root. The inflate overloads inflate that resource and call bind. bind looks
 * each child up by ID and throws a NullPointerException for the first one that is missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemRechargeWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six TextView fields mirror the IDs charge_name, fee, remark, state, time and txtThirdUrl,
   * and all of them are required.
   */
  @NonNull
  public final TextView chargeName;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtThirdUrl;

  private ItemRechargeWithdrawalRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargeName, @NonNull TextView fee, @NonNull TextView remark,
      @NonNull TextView state, @NonNull TextView time, @NonNull TextView txtThirdUrl) {
    this.rootView = rootView;
    this.chargeName = chargeName;
    this.fee = fee;
    this.remark = remark;
    this.state = state;
    this.time = time;
    this.txtThirdUrl = txtThirdUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned and bound, and the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeWithdrawalRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break exits here with id still set to the failed lookup.
    missingId: {
      id = R.id.charge_name;
      TextView chargeName = ViewBindings.findChildViewById(rootView, id);
      if (chargeName == null) {
        break missingId;
      }

      // Short shared IDs such as fee, remark, state and time are looked up only below this root,
      // so views with the same ID elsewhere in the app do not match.
      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtThirdUrl;
      TextView txtThirdUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdUrl == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed, and a root that is not a RelativeLayout
      // fails at this cast.
      return new ItemRechargeWithdrawalRecordBinding((RelativeLayout) rootView, chargeName, fee,
          remark, state, time, txtThirdUrl);
    }
    // For example, a missing txtThirdUrl lets the first five lookups pass, and the message ends in
    // id/txtThirdUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
