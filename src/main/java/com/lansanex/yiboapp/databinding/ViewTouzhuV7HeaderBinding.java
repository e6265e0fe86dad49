/*
 * Holds direct references to the views of the R.layout.view_touzhu_v7_header layout, so callers
 * can use them without repeated id lookups. Either inflate overload builds the view tree from that
 * layout and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each of the 23 required child ids under the root. Only when all are found does it pass
 * them, with the root, to the private constructor, which stores them in final fields. A missing id
 * ends the lookup with a NullPointerException naming that id, so a partly filled binding is never
 * returned.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ViewTouzhuV7HeaderBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot; bind requires the root to be a
   * ConstraintLayout because it casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView betState;

  @NonNull
  public final TextView currentLotteryName;

  @NonNull
  public final ImageView currentLotteryNameExpandIcon;

  @NonNull
  public final TextView currentLotteryPeriod;

  /**
   * A ConstraintLayout helper rather than a real container: it positions the views it references,
   * which stay children of the ConstraintLayout.
   */
  @NonNull
  public final Flow lastOpenResultInfoFlow;

  @NonNull
  public final TextView lastOpenResultPeriod;

  @NonNull
  public final TextView lastOpenResultPeriodMsg;

  @NonNull
  public final RecyclerView lastOpenResultRecyclerView;

  @NonNull
  public final LinearLayout lotteryNameLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final MaterialCardView openResultCard;

  /**
   * Typed as plain View, so only generic View methods such as setting a click listener are
   * available without a cast.
   */
  @NonNull
  public final View openResultClickLayout;

  @NonNull
  public final TextView openResultInfoBigSmall;

  @NonNull
  public final TextView openResultInfoSingleDouble;

  @NonNull
  public final TextView openResultInfoSum;

  @NonNull
  public final Flow timeFlow;

  @NonNull
  public final TextView timeHour;

  @NonNull
  public final MaterialCardView timeHourLayout;

  @NonNull
  public final TextView timeMin;

  @NonNull
  public final MaterialCardView timeMinLayout;

  @NonNull
  public final TextView timeSec;

  @NonNull
  public final MaterialCardView timeSecLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; it only stores the references and does no lookup of its own.
   */
  private ViewTouzhuV7HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView betState, @NonNull TextView currentLotteryName,
      @NonNull ImageView currentLotteryNameExpandIcon, @NonNull TextView currentLotteryPeriod,
      @NonNull Flow lastOpenResultInfoFlow, @NonNull TextView lastOpenResultPeriod,
      @NonNull TextView lastOpenResultPeriodMsg, @NonNull RecyclerView lastOpenResultRecyclerView,
      @NonNull LinearLayout lotteryNameLayout, @NonNull ImageView menuIcon,
      @NonNull MaterialCardView openResultCard, @NonNull View openResultClickLayout,
      @NonNull TextView openResultInfoBigSmall, @NonNull TextView openResultInfoSingleDouble,
      @NonNull TextView openResultInfoSum, @NonNull Flow timeFlow, @NonNull TextView timeHour,
      @NonNull MaterialCardView timeHourLayout, @NonNull TextView timeMin,
      @NonNull MaterialCardView timeMinLayout, @NonNull TextView timeSec,
      @NonNull MaterialCardView timeSecLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.betState = betState;
    this.currentLotteryName = currentLotteryName;
    this.currentLotteryNameExpandIcon = currentLotteryNameExpandIcon;
    this.currentLotteryPeriod = currentLotteryPeriod;
    this.lastOpenResultInfoFlow = lastOpenResultInfoFlow;
    this.lastOpenResultPeriod = lastOpenResultPeriod;
    this.lastOpenResultPeriodMsg = lastOpenResultPeriodMsg;
    this.lastOpenResultRecyclerView = lastOpenResultRecyclerView;
    this.lotteryNameLayout = lotteryNameLayout;
    this.menuIcon = menuIcon;
    this.openResultCard = openResultCard;
    this.openResultClickLayout = openResultClickLayout;
    this.openResultInfoBigSmall = openResultInfoBigSmall;
    this.openResultInfoSingleDouble = openResultInfoSingleDouble;
    this.openResultInfoSum = openResultInfoSum;
    this.timeFlow = timeFlow;
    this.timeHour = timeHour;
    this.timeHourLayout = timeHourLayout;
    this.timeMin = timeMin;
    this.timeMinLayout = timeMinLayout;
    this.timeSec = timeSec;
    this.timeSecLayout = timeSecLayout;
  }

  /**
   * Returns the root instance that was passed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is not attached and gets no layout params from a parent, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewTouzhuV7HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTouzhuV7HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.view_touzhu_v7_header, parent, false);
    // Attaching is done by hand afterwards, so when attachToParent is true the parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true the root is already in the parent at this point, even if bind
    // then throws.
    return bind(root);
  }

  @NonNull
  public static ViewTouzhuV7HeaderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id left in "id" for the error message.
    int id;
    // Each successful lookup falls through to the next one, and the full set returns from inside
    // the block, so the code after the block runs only when some id was not found.
    missingId: {
      // Ids are checked in alphabetical order of their resource names, so when several are absent
      // only the first in that order is reported; for example, with both time_min and time_sec
      // missing, the error names time_min.
      id = R.id.back_icon;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; a view of another class with this id fails at the assignment with
      // ClassCastException instead.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bet_state;
      TextView betState = ViewBindings.findChildViewById(rootView, id);
      if (betState == null) {
        break missingId;
      }

      id = R.id.current_lottery_name;
      TextView currentLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (currentLotteryName == null) {
        break missingId;
      }

      id = R.id.current_lottery_name_expand_icon;
      ImageView currentLotteryNameExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentLotteryNameExpandIcon == null) {
        break missingId;
      }

      id = R.id.current_lottery_period;
      TextView currentLotteryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (currentLotteryPeriod == null) {
        break missingId;
      }

      id = R.id.last_open_result_info_flow;
      Flow lastOpenResultInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultInfoFlow == null) {
        break missingId;
      }

      id = R.id.last_open_result_period;
      TextView lastOpenResultPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultPeriod == null) {
        break missingId;
      }

      id = R.id.last_open_result_period_msg;
      TextView lastOpenResultPeriodMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultPeriodMsg == null) {
        break missingId;
      }

      id = R.id.last_open_result_recycler_view;
      RecyclerView lastOpenResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.lottery_name_layout;
      LinearLayout lotteryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNameLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.open_result_card;
      MaterialCardView openResultCard = ViewBindings.findChildViewById(rootView, id);
      if (openResultCard == null) {
        break missingId;
      }

      id = R.id.open_result_click_layout;
      // Unlike the other entries, this lookup accepts any View subclass, so the view's type in the
      // layout can change without breaking bind.
      View openResultClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (openResultClickLayout == null) {
        break missingId;
      }

      id = R.id.open_result_info_big_small;
      TextView openResultInfoBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (openResultInfoBigSmall == null) {
        break missingId;
      }

      id = R.id.open_result_info_single_double;
      TextView openResultInfoSingleDouble = ViewBindings.findChildViewById(rootView, id);
      if (openResultInfoSingleDouble == null) {
        break missingId;
      }

      id = R.id.open_result_info_sum;
      TextView openResultInfoSum = ViewBindings.findChildViewById(rootView, id);
      if (openResultInfoSum == null) {
        break missingId;
      }

      id = R.id.time_flow;
      Flow timeFlow = ViewBindings.findChildViewById(rootView, id);
      if (timeFlow == null) {
        break missingId;
      }

      id = R.id.time_hour;
      TextView timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_hour_layout;
      MaterialCardView timeHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHourLayout == null) {
        break missingId;
      }

      id = R.id.time_min;
      TextView timeMin = ViewBindings.findChildViewById(rootView, id);
      if (timeMin == null) {
        break missingId;
      }

      id = R.id.time_min_layout;
      MaterialCardView timeMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeMinLayout == null) {
        break missingId;
      }

      id = R.id.time_sec;
      TextView timeSec = ViewBindings.findChildViewById(rootView, id);
      if (timeSec == null) {
        break missingId;
      }

      id = R.id.time_sec_layout;
      MaterialCardView timeSecLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSecLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout, even though every child was found.
      return new ViewTouzhuV7HeaderBinding((ConstraintLayout) rootView, backIcon, betState,
          currentLotteryName, currentLotteryNameExpandIcon, currentLotteryPeriod,
          lastOpenResultInfoFlow, lastOpenResultPeriod, lastOpenResultPeriodMsg,
          lastOpenResultRecyclerView, lotteryNameLayout, menuIcon, openResultCard,
          openResultClickLayout, openResultInfoBigSmall, openResultInfoSingleDouble,
          openResultInfoSum, timeFlow, timeHour, timeHourLayout, timeMin, timeMinLayout, timeSec,
          timeSecLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // <package>:id/time_sec, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, but a layout that does not
    // match this binding fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
