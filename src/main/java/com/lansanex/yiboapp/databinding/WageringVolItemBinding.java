/*
 * Binds a LinearLayout-rooted item layout of four text views. Either inflate overload builds the
 * view and hands it to bind. bind finds the ids in order and either returns the binding or throws
 * a NullPointerException naming the first missing id.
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
 * Holds the views of R.layout.wagering_vol_item.
 */
public final class WageringVolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView needWithdrawVol;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView wageringVolChange;

  private WageringVolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView needWithdrawVol,
      @NonNull TextView time, @NonNull TextView type, @NonNull TextView wageringVolChange) {
    this.rootView = rootView;
    this.needWithdrawVol = needWithdrawVol;
    this.time = time;
    this.type = type;
    this.wageringVolChange = wageringVolChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WageringVolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the root its parent's layout params and
   * leaves adding it to the caller. A true attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static WageringVolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wagering_vol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WageringVolItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it on the failing view; need_withdraw_vol is
    // checked first and wagering_vol_change last.
    missingId: {
      id = R.id.need_withdraw_vol;
      TextView needWithdrawVol = ViewBindings.findChildViewById(rootView, id);
      if (needWithdrawVol == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.wagering_vol_change;
      TextView wageringVolChange = ViewBindings.findChildViewById(rootView, id);
      if (wageringVolChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WageringVolItemBinding((LinearLayout) rootView, needWithdrawVol, time, type,
          wageringVolChange);
    }
    // The saved int id is resolved to its full resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
