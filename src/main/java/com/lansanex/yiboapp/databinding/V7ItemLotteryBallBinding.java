/*
 * Gives typed, non-null access to the four views of the v7_item_lottery_ball layout, one ImageView
 * and three TextViews under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * builds the binding only after every child lookup returns a view.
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

public final class V7ItemLotteryBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ballImg;

  @NonNull
  public final TextView ballSign;

  @NonNull
  public final TextView ballText;

  @NonNull
  public final TextView zodiacText;

  /**
   * Three parameters share the type TextView, so their order must match the call in bind or text
   * lands in the wrong view.
   */
  private V7ItemLotteryBallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ballImg,
      @NonNull TextView ballSign, @NonNull TextView ballText, @NonNull TextView zodiacText) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.ballSign = ballSign;
    this.ballText = ballText;
    this.zodiacText = zodiacText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7ItemLotteryBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.v7_item_lottery_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7ItemLotteryBallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that lookup's ID; the return below runs only
    // when all four views exist.
    missingId: {
      id = R.id.ball_img;
      ImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.ball_sign;
      TextView ballSign = ViewBindings.findChildViewById(rootView, id);
      if (ballSign == null) {
        break missingId;
      }

      id = R.id.ball_text;
      TextView ballText = ViewBindings.findChildViewById(rootView, id);
      if (ballText == null) {
        break missingId;
      }

      id = R.id.zodiac_text;
      TextView zodiacText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new V7ItemLotteryBallBinding((ConstraintLayout) rootView, ballImg, ballSign, ballText,
          zodiacText);
    }
    // Example: with zodiac_text absent, the first three lookups succeed, id ends as
    // R.id.zodiac_text, and the message names zodiac_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
