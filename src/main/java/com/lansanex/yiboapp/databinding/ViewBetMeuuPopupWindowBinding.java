/*
 * Binds the view_bet_meuu_popup_window layout, a LinearLayout root, to a SwitchCompat and three
 * LinearLayout entries. Both inflate methods end in bind, which resolves the four children in
 * turn, switch first. bind returns a binding only when all four exist; any gap raises a
 * NullPointerException naming the first absent id. Callers then use the public fields directly,
 * with no further lookups.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewBetMeuuPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only toggle in this binding; the other three children are LinearLayout containers.
   */
  @NonNull
  public final SwitchCompat betPeriodChangeHintSwitch;

  @NonNull
  public final LinearLayout bettingHistory;

  @NonNull
  public final LinearLayout dailyWinOrLoss;

  @NonNull
  public final LinearLayout gameRule;

  private ViewBetMeuuPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat betPeriodChangeHintSwitch, @NonNull LinearLayout bettingHistory,
      @NonNull LinearLayout dailyWinOrLoss, @NonNull LinearLayout gameRule) {
    this.rootView = rootView;
    this.betPeriodChangeHintSwitch = betPeriodChangeHintSwitch;
    this.bettingHistory = bettingHistory;
    this.dailyWinOrLoss = dailyWinOrLoss;
    this.gameRule = gameRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetMeuuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no parent layout params, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetMeuuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the attach flag is honoured by addView instead.
    View root = inflater.inflate(R.layout.view_bet_meuu_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetMeuuPopupWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bet_period_change_hint_switch;
      SwitchCompat betPeriodChangeHintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (betPeriodChangeHintSwitch == null) {
        break missingId;
      }

      id = R.id.betting_history;
      LinearLayout bettingHistory = ViewBindings.findChildViewById(rootView, id);
      if (bettingHistory == null) {
        break missingId;
      }

      id = R.id.daily_win_or_loss;
      LinearLayout dailyWinOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (dailyWinOrLoss == null) {
        break missingId;
      }

      id = R.id.game_rule;
      LinearLayout gameRule = ViewBindings.findChildViewById(rootView, id);
      if (gameRule == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ViewBetMeuuPopupWindowBinding((LinearLayout) rootView, betPeriodChangeHintSwitch,
          bettingHistory, dailyWinOrLoss, gameRule);
    }
    // Example: a layout with the switch and betting_history but no daily_win_or_loss leaves id at
    // R.id.daily_win_or_loss, and game_rule is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
