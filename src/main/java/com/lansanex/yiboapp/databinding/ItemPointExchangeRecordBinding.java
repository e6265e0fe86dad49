/*
 * Holds typed references to the six TextViews of the item_point_exchange_record layout, which sits
 * in a FrameLayout root. The inflate overloads create the view and pass it to bind, which requires
 * every TextView. bind reports the first absent one through a NullPointerException carrying its
 * resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemPointExchangeRecordBinding implements ViewBinding {
  /**
   * The FrameLayout root is private and is exposed by getRoot with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All six fields are TextViews bound from tv_-prefixed IDs, and every one is required.
   */
  @NonNull
  public final TextView tvAfterScore;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBeforeScore;

  @NonNull
  public final TextView tvChangeScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemPointExchangeRecordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAfterScore, @NonNull TextView tvBackup,
      @NonNull TextView tvBeforeScore, @NonNull TextView tvChangeScore,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAfterScore = tvAfterScore;
    this.tvBackup = tvBackup;
    this.tvBeforeScore = tvBeforeScore;
    this.tvChangeScore = tvChangeScore;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and it is attached separately below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointExchangeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips construction, and id identifies the view that was not
    // found.
    missingId: {
      // Lookups run in alphabetical ID order, which decides which ID is reported when several are
      // missing.
      id = R.id.tv_after_score;
      TextView tvAfterScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterScore == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_before_score;
      TextView tvBeforeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeScore == null) {
        break missingId;
      }

      id = R.id.tv_change_score;
      TextView tvChangeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only with all six TextViews non-null, and the root must be a FrameLayout or the
      // cast throws.
      return new ItemPointExchangeRecordBinding((FrameLayout) rootView, tvAfterScore, tvBackup,
          tvBeforeScore, tvChangeScore, tvTime, tvType);
    }
    // For example, if both tv_time and tv_type are absent, the lookup breaks at tv_time first, so
    // only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
