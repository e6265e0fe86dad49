/*
 * Inflates or wraps the fragment_recharge_withdrawal_record layout and holds a TextView and a
 * RecyclerView under its LinearLayout root. bind looks up record_no_data, then
 * record_recycle_view, and builds the object only when both exist.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.fragment_recharge_withdrawal_record.
 */
public final class FragmentRechargeWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are final and set once in bind, so showing or hiding these views is done on the
   * views themselves, not by replacing the references.
   */
  @NonNull
  public final TextView recordNoData;

  @NonNull
  public final RecyclerView recordRecycleView;

  private FragmentRechargeWithdrawalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordNoData, @NonNull RecyclerView recordRecycleView) {
    this.rootView = rootView;
    this.recordNoData = recordNoData;
    this.recordRecycleView = recordRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. addView below attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeWithdrawalRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_no_data;
      // Because id is updated before each lookup, a missing record_no_data stops binding here with
      // id still naming it, and record_recycle_view is never searched.
      TextView recordNoData = ViewBindings.findChildViewById(rootView, id);
      if (recordNoData == null) {
        break missingId;
      }

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      return new FragmentRechargeWithdrawalRecordBinding((LinearLayout) rootView, recordNoData,
          recordRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
