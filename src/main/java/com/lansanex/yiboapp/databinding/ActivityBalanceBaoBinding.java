/*
 * Binds the activity_balance_bao layout, whose root is a ConstraintLayout, to typed references.
 * inflate builds the tree and passes its root to bind, which looks up fourteen required children
 * in a fixed order. bind wraps the one with id top_app_bar in a TopTitleBinding, then either
 * builds the binding or throws, naming the first missing id. Every field is final and checked
 * before construction, so an instance never holds a null view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ActivityBalanceBaoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the passed view to ConstraintLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cumulativeIncomeText;

  @NonNull
  public final TextView expectMonthProfitText;

  @NonNull
  public final LinearLayout expectProfitLayout;

  @NonNull
  public final TextView expectYearProfitText;

  @NonNull
  public final TextView highestProfitText;

  @NonNull
  public final ImageView menuBill;

  @NonNull
  public final ImageView menuIssue;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sevenDayRateText;

  @NonNull
  public final MaterialCardView summaryCardView;

  /**
   * Nested binding for the included bar with id top_app_bar; bind passes the found view to
   * TopTitleBinding.bind before storing the result here.
   */
  @NonNull
  public final TopTitleBinding topAppBar;

  @NonNull
  public final TextView yesterdayProfitText;

  private ActivityBalanceBaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cumulativeIncomeText, @NonNull TextView expectMonthProfitText,
      @NonNull LinearLayout expectProfitLayout, @NonNull TextView expectYearProfitText,
      @NonNull TextView highestProfitText, @NonNull ImageView menuBill,
      @NonNull ImageView menuIssue, @NonNull LinearLayout moneyLayout,
      @NonNull TextView moneyText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView sevenDayRateText, @NonNull MaterialCardView summaryCardView,
      @NonNull TopTitleBinding topAppBar, @NonNull TextView yesterdayProfitText) {
    this.rootView = rootView;
    this.cumulativeIncomeText = cumulativeIncomeText;
    this.expectMonthProfitText = expectMonthProfitText;
    this.expectProfitLayout = expectProfitLayout;
    this.expectYearProfitText = expectYearProfitText;
    this.highestProfitText = highestProfitText;
    this.menuBill = menuBill;
    this.menuIssue = menuIssue;
    this.moneyLayout = moneyLayout;
    this.moneyText = moneyText;
    this.refreshLayout = refreshLayout;
    this.sevenDayRateText = sevenDayRateText;
    this.summaryCardView = summaryCardView;
    this.topAppBar = topAppBar;
    this.yesterdayProfitText = yesterdayProfitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element get no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is always this layout's root, never
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_balance_bao, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out to the error code after this block; id then holds the first id that
    // was missing, and later lookups are skipped.
    missingId: {
      id = R.id.cumulative_income_text;
      TextView cumulativeIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeIncomeText == null) {
        break missingId;
      }

      id = R.id.expect_month_profit_text;
      TextView expectMonthProfitText = ViewBindings.findChildViewById(rootView, id);
      if (expectMonthProfitText == null) {
        break missingId;
      }

      id = R.id.expect_profit_layout;
      LinearLayout expectProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (expectProfitLayout == null) {
        break missingId;
      }

      id = R.id.expect_year_profit_text;
      TextView expectYearProfitText = ViewBindings.findChildViewById(rootView, id);
      if (expectYearProfitText == null) {
        break missingId;
      }

      id = R.id.highest_profit_text;
      TextView highestProfitText = ViewBindings.findChildViewById(rootView, id);
      if (highestProfitText == null) {
        break missingId;
      }

      id = R.id.menu_bill;
      ImageView menuBill = ViewBindings.findChildViewById(rootView, id);
      if (menuBill == null) {
        break missingId;
      }

      id = R.id.menu_issue;
      ImageView menuIssue = ViewBindings.findChildViewById(rootView, id);
      if (menuIssue == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seven_day_rate_text;
      TextView sevenDayRateText = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayRateText == null) {
        break missingId;
      }

      id = R.id.summary_card_view;
      MaterialCardView summaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardView == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // Built before yesterday_profit_text is checked, so if that view is missing, this nested
      // binding is dropped and the error names yesterday_profit_text.
      TopTitleBinding binding_topAppBar = TopTitleBinding.bind(topAppBar);

      id = R.id.yesterday_profit_text;
      TextView yesterdayProfitText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayProfitText == null) {
        break missingId;
      }

      // The root cast runs last, after all child lookups, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityBalanceBaoBinding((ConstraintLayout) rootView, cumulativeIncomeText,
          expectMonthProfitText, expectProfitLayout, expectYearProfitText, highestProfitText,
          menuBill, menuIssue, moneyLayout, moneyText, refreshLayout, sevenDayRateText,
          summaryCardView, binding_topAppBar, yesterdayProfitText);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing money_text view
    // yields a message ending in :id/money_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
