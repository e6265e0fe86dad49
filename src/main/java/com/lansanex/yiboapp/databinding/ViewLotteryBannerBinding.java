/*
 * Binds view_lottery_banner, a ConstraintLayout root whose eight children (two images, two
 * LinearLayouts and four text views) become public final fields. Callers get an instance either
 * from inflate, which creates the tree from the layout resource and then binds it, or from bind on
 * an existing root. bind checks all eight ids before constructing, so no instance holds a null
 * child field, and any missing child aborts the whole binding. No field aliases the root; it is
 * reachable only through getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewLotteryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageLottery;

  @NonNull
  public final LinearLayout linearPinlv;

  @NonNull
  public final LinearLayout linearQihao;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textLotteryName;

  @NonNull
  public final TextView textPinlv;

  @NonNull
  public final TextView textQihao;

  private ViewLotteryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow, @NonNull ImageView imageLottery,
      @NonNull LinearLayout linearPinlv, @NonNull LinearLayout linearQihao,
      @NonNull TextView textCountdown, @NonNull TextView textLotteryName,
      @NonNull TextView textPinlv, @NonNull TextView textQihao) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageLottery = imageLottery;
    this.linearPinlv = linearPinlv;
    this.linearQihao = linearQihao;
    this.textCountdown = textCountdown;
    this.textLotteryName = textLotteryName;
    this.textPinlv = textPinlv;
    this.textQihao = textQihao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the banner comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so the returned
    // binding wraps the same root either way. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.view_lottery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the labeled block straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageLottery;
      ImageView imageLottery = ViewBindings.findChildViewById(rootView, id);
      if (imageLottery == null) {
        break missingId;
      }

      id = R.id.linearPinlv;
      LinearLayout linearPinlv = ViewBindings.findChildViewById(rootView, id);
      if (linearPinlv == null) {
        break missingId;
      }

      id = R.id.linearQihao;
      LinearLayout linearQihao = ViewBindings.findChildViewById(rootView, id);
      if (linearQihao == null) {
        break missingId;
      }

      id = R.id.textCountdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.textLotteryName;
      TextView textLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (textLotteryName == null) {
        break missingId;
      }

      // If textLotteryName is present but textPinlv is not, the break leaves id as R.id.textPinlv,
      // and the exception text is the prefix followed by that id's full resource name.
      id = R.id.textPinlv;
      TextView textPinlv = ViewBindings.findChildViewById(rootView, id);
      if (textPinlv == null) {
        break missingId;
      }

      id = R.id.textQihao;
      TextView textQihao = ViewBindings.findChildViewById(rootView, id);
      if (textQihao == null) {
        break missingId;
      }

      // Only the root is cast, to ConstraintLayout; a different root type fails here with
      // ClassCastException after every lookup has succeeded.
      return new ViewLotteryBannerBinding((ConstraintLayout) rootView, imageArrow, imageLottery,
          linearPinlv, linearQihao, textCountdown, textLotteryName, textPinlv, textQihao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
