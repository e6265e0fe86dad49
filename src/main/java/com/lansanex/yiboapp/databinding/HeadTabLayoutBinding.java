/*
 * Binds the head_tab_layout layout, whose LinearLayout root also serves as the playSelector field.
 * bind looks up balance, llBalance and playname beneath the root and casts the root for
 * playSelector. It builds the binding only when all three lookups succeed, and otherwise throws
 * naming the missing id.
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

public final class HeadTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * The same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout playSelector;

  @NonNull
  public final TextView playname;

  private HeadTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout playSelector,
      @NonNull TextView playname) {
    this.rootView = rootView;
    this.balance = balance;
    this.llBalance = llBalance;
    this.playSelector = playSelector;
    this.playname = playname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; attaching is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.head_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order balance, llBalance, playname; the first one that is null is named
      // in the exception.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here. Because this cast runs
      // before the playname lookup, a root that is not a LinearLayout throws a ClassCastException
      // even when playname is missing.
      LinearLayout playSelector = (LinearLayout) rootView;

      id = R.id.playname;
      TextView playname = ViewBindings.findChildViewById(rootView, id);
      if (playname == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as playSelector.
      return new HeadTabLayoutBinding((LinearLayout) rootView, balance, llBalance, playSelector,
          playname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
