/*
 * Binds the activity_money_change_records layout: a LinearLayout root with a FrameLayout container
 * and an included title bar exposed as a nested binding. bind checks the container first, then the
 * bar's include root, which it wraps with TopTitleBinding. It throws a NullPointerException with
 * the missing resource name if either is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityMoneyChangeRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout moneyChangeContainer;

  /**
   * The field name topAppBar comes from the id top_app_bar in camel case; it holds the bar's
   * binding, not its view.
   */
  @NonNull
  public final TopTitleBinding topAppBar;

  private ActivityMoneyChangeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout moneyChangeContainer, @NonNull TopTitleBinding topAppBar) {
    this.rootView = rootView;
    this.moneyChangeContainer = moneyChangeContainer;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyChangeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams. A true attachToParent with a null parent fails at
   * addView, so that combination needs a parent.
   */
  @NonNull
  public static ActivityMoneyChangeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_change_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyChangeRecordsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // With only two lookups, a failure names either money_change_container or top_app_bar. The
    // container is checked first, so a layout missing both reports the container.
    missingId: {
      id = R.id.money_change_container;
      FrameLayout moneyChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyChangeContainer == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, after the include root itself was
      // found.
      TopTitleBinding bindtopAppBar = TopTitleBinding.bind(topAppBar);

      return new ActivityMoneyChangeRecordsBinding((LinearLayout) rootView, moneyChangeContainer,
          bindtopAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
