/*
 * Binds the v8_item_lottery_ball layout, a ConstraintLayout holding three TextViews and one
 * ImageView, to typed fields. inflate creates the view and calls bind. bind looks up ball_number,
 * ball_shadow, ball_sign and lhc_sx in that order, throws naming the first one absent, and
 * otherwise builds a binding whose fields never change.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * v8_item_lottery_ball.xml布局绑定类
 */
public final class V8ItemLotteryBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ballNumber;

  @NonNull
  public final ImageView ballShadow;

  @NonNull
  public final TextView ballSign;

  @NonNull
  public final TextView lhcSx;

  private V8ItemLotteryBallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ballNumber, @NonNull ImageView ballShadow, @NonNull TextView ballSign,
      @NonNull TextView lhcSx) {
    this.rootView = rootView;
    this.ballNumber = ballNumber;
    this.ballShadow = ballShadow;
    this.ballSign = ballSign;
    this.lhcSx = lhcSx;
  }

  /**
   * Returns the root as a ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false; the view is added through addView only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static V8ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v8_item_lottery_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8ItemLotteryBallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the view that was not
    // found; the remaining lookups are skipped.
    missingId: {
      id = R.id.ball_number;
      TextView ballNumber = ViewBindings.findChildViewById(rootView, id);
      if (ballNumber == null) {
        break missingId;
      }

      id = R.id.ball_shadow;
      ImageView ballShadow = ViewBindings.findChildViewById(rootView, id);
      if (ballShadow == null) {
        break missingId;
      }

      id = R.id.ball_sign;
      TextView ballSign = ViewBindings.findChildViewById(rootView, id);
      if (ballSign == null) {
        break missingId;
      }

      id = R.id.lhc_sx;
      TextView lhcSx = ViewBindings.findChildViewById(rootView, id);
      if (lhcSx == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of another type that
      // has all four children throws ClassCastException.
      return new V8ItemLotteryBallBinding((ConstraintLayout) rootView, ballNumber, ballShadow,
          ballSign, lhcSx);
    }
    // For example, a layout lacking only lhc_sx reports "Missing required view with ID:
    // <package>:id/lhc_sx".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
