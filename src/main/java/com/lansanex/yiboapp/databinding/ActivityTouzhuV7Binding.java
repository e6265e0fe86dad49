/*
 * Gives typed access to the views of the activity_touzhu_v7 layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds seven required children by id and wraps the touzhu_header include in
 * ViewTouzhuV7HeaderBinding. It builds the instance only when all seven are present, and otherwise
 * throws with the resource name of the first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.V7TouzhuBottomView;

public final class ActivityTouzhuV7Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it with its argument cast to
   * ConstraintLayout, so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final V7TouzhuBottomView bottomView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView moneyBalance;

  @NonNull
  public final ImageView moneyBalanceRefreshIcon;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView total;

  /**
   * Nested binding of the included header; the header's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ViewTouzhuV7HeaderBinding touzhuHeader;

  /**
   * Only bind calls this, and only after every reference has passed its null check.
   */
  private ActivityTouzhuV7Binding(@NonNull ConstraintLayout rootView,
      @NonNull V7TouzhuBottomView bottomView, @NonNull FrameLayout frameContent,
      @NonNull TextView moneyBalance, @NonNull ImageView moneyBalanceRefreshIcon,
      @NonNull LinearLayout moneyLayout, @NonNull TextView total,
      @NonNull ViewTouzhuV7HeaderBinding touzhuHeader) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.frameContent = frameContent;
    this.moneyBalance = moneyBalance;
    this.moneyBalanceRefreshIcon = moneyBalanceRefreshIcon;
    this.moneyLayout = moneyLayout;
    this.total = total;
    this.touzhuHeader = touzhuHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouzhuV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouzhuV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; when
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_touzhu_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouzhuV7Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: bottom_view is checked first, so a layout
    // lacking both bottom_view and total reports bottom_view.
    missingId: {
      id = R.id.bottom_view;
      // The generic result is cast to V7TouzhuBottomView at this assignment, so a view with this
      // id but of another class fails with ClassCastException rather than the missing-view error.
      V7TouzhuBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.money_balance;
      TextView moneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalance == null) {
        break missingId;
      }

      id = R.id.money_balance_refresh_icon;
      ImageView moneyBalanceRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalanceRefreshIcon == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.touzhu_header;
      View touzhuHeader = ViewBindings.findChildViewById(rootView, id);
      if (touzhuHeader == null) {
        break missingId;
      }
      // The include is wrapped only after it is found, so a missing touzhu_header ends in the
      // missing-view error, not inside the nested bind.
      ViewTouzhuV7HeaderBinding binding_touzhuHeader = ViewTouzhuV7HeaderBinding.bind(touzhuHeader);

      return new ActivityTouzhuV7Binding((ConstraintLayout) rootView, bottomView, frameContent,
          moneyBalance, moneyBalanceRefreshIcon, moneyLayout, total, binding_touzhuHeader);
    }
    // For a missing total view the message ends in "com.lansanex.yiboapp:id/total", the full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
