/*
 * Binds the activity_balance_bao_bill layout. inflate creates the tree and passes its root to
 * bind, which fetches four required children by id. bind wraps the one with id top_app_bar in a
 * TopTitleBinding, then either builds the binding or throws, naming the first missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityBalanceBaoBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView sumProfit;

  @NonNull
  public final TextView sumProfitTitle;

  /**
   * Holds the included bar as a TopTitleBinding, so its inner views are read through this field's
   * own fields.
   */
  @NonNull
  public final TopTitleBinding topAppBar;

  private ActivityBalanceBaoBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView sumProfit,
      @NonNull TextView sumProfitTitle, @NonNull TopTitleBinding topAppBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.sumProfit = sumProfit;
    this.sumProfitTitle = sumProfitTitle;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBaoBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBaoBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so bind always receives the
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_bao_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBaoBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A null lookup breaks to the code after this block with id naming the failed view, and no
    // later lookups run.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sum_profit;
      TextView sumProfit = ViewBindings.findChildViewById(rootView, id);
      if (sumProfit == null) {
        break missingId;
      }

      id = R.id.sum_profit_title;
      TextView sumProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumProfitTitle == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // Runs before the constructor; whatever TopTitleBinding.bind throws is not caught and passes
      // to the caller.
      TopTitleBinding binding_topAppBar = TopTitleBinding.bind(topAppBar);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBalanceBaoBillBinding((LinearLayout) rootView, fragmentContainer,
          sumProfit, sumProfitTitle, binding_topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
