/*
 * Binds the item_third_game_record layout: a MaterialCardView root and seventeen required
 * descendants. These are thirteen TextViews, a nested MaterialCardView, two plain Views and a
 * ConstraintLayout Flow. inflate creates the card detached, optionally adds it to the parent, and
 * passes it to bind. bind looks up the seventeen ids in a fixed order and, only when all are
 * found, passes them in that same order to the private constructor. The first id that cannot be
 * found stops the chain and is reported by name in a NullPointerException, so a returned binding
 * never holds a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views found when bind ran.
 */
public final class ItemThirdGameRecordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView thirdGameRecordBet;

  @NonNull
  public final TextView thirdGameRecordBetTitle;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references; this binding only
   * holds it and does not change which views it references.
   */
  @NonNull
  public final Flow thirdGameRecordContentFlow;

  /**
   * Both divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View thirdGameRecordLineBottom;

  @NonNull
  public final View thirdGameRecordLineTop;

  @NonNull
  public final TextView thirdGameRecordName;

  @NonNull
  public final TextView thirdGameRecordPeriod;

  @NonNull
  public final TextView thirdGameRecordPeriodTitle;

  @NonNull
  public final TextView thirdGameRecordPlatform;

  @NonNull
  public final TextView thirdGameRecordPlatformTitle;

  @NonNull
  public final TextView thirdGameRecordStatus;

  /**
   * This card is found beneath the root, so it is a different object from rootView even though
   * both are MaterialCardViews.
   */
  @NonNull
  public final MaterialCardView thirdGameRecordStatusCard;

  @NonNull
  public final TextView thirdGameRecordTime;

  @NonNull
  public final TextView thirdGameRecordValidBet;

  @NonNull
  public final TextView thirdGameRecordValidBetTitle;

  @NonNull
  public final TextView thirdGameRecordWin;

  @NonNull
  public final TextView thirdGameRecordWinTitle;

  /**
   * The parameter order must match the argument order at the return in bind. With thirteen
   * TextView parameters side by side, two swapped arguments would still compile and would bind the
   * wrong views.
   */
  private ItemThirdGameRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView thirdGameRecordBet, @NonNull TextView thirdGameRecordBetTitle,
      @NonNull Flow thirdGameRecordContentFlow, @NonNull View thirdGameRecordLineBottom,
      @NonNull View thirdGameRecordLineTop, @NonNull TextView thirdGameRecordName,
      @NonNull TextView thirdGameRecordPeriod, @NonNull TextView thirdGameRecordPeriodTitle,
      @NonNull TextView thirdGameRecordPlatform, @NonNull TextView thirdGameRecordPlatformTitle,
      @NonNull TextView thirdGameRecordStatus, @NonNull MaterialCardView thirdGameRecordStatusCard,
      @NonNull TextView thirdGameRecordTime, @NonNull TextView thirdGameRecordValidBet,
      @NonNull TextView thirdGameRecordValidBetTitle, @NonNull TextView thirdGameRecordWin,
      @NonNull TextView thirdGameRecordWinTitle) {
    this.rootView = rootView;
    this.thirdGameRecordBet = thirdGameRecordBet;
    this.thirdGameRecordBetTitle = thirdGameRecordBetTitle;
    this.thirdGameRecordContentFlow = thirdGameRecordContentFlow;
    this.thirdGameRecordLineBottom = thirdGameRecordLineBottom;
    this.thirdGameRecordLineTop = thirdGameRecordLineTop;
    this.thirdGameRecordName = thirdGameRecordName;
    this.thirdGameRecordPeriod = thirdGameRecordPeriod;
    this.thirdGameRecordPeriodTitle = thirdGameRecordPeriodTitle;
    this.thirdGameRecordPlatform = thirdGameRecordPlatform;
    this.thirdGameRecordPlatformTitle = thirdGameRecordPlatformTitle;
    this.thirdGameRecordStatus = thirdGameRecordStatus;
    this.thirdGameRecordStatusCard = thirdGameRecordStatusCard;
    this.thirdGameRecordTime = thirdGameRecordTime;
    this.thirdGameRecordValidBet = thirdGameRecordValidBet;
    this.thirdGameRecordValidBetTitle = thirdGameRecordValidBetTitle;
    this.thirdGameRecordWin = thirdGameRecordWin;
    this.thirdGameRecordWinTitle = thirdGameRecordWinTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the card
    // itself rather than the parent; the card is then added by hand.
    View root = inflater.inflate(R.layout.item_third_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdGameRecordBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one so that after a
      // break it holds the id that failed. Example: if third_game_record_name is absent, the five
      // lookups before it succeed and the sixth breaks with id set to R.id.third_game_record_name,
      // which the exception then names.
      id = R.id.third_game_record_bet;
      TextView thirdGameRecordBet = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordBet == null) {
        break missingId;
      }

      id = R.id.third_game_record_bet_title;
      TextView thirdGameRecordBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordBetTitle == null) {
        break missingId;
      }

      id = R.id.third_game_record_content_flow;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of another class under this id would throw ClassCastException here rather than return
      // null.
      Flow thirdGameRecordContentFlow = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordContentFlow == null) {
        break missingId;
      }

      id = R.id.third_game_record_line_bottom;
      View thirdGameRecordLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.third_game_record_line_top;
      View thirdGameRecordLineTop = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordLineTop == null) {
        break missingId;
      }

      id = R.id.third_game_record_name;
      TextView thirdGameRecordName = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordName == null) {
        break missingId;
      }

      id = R.id.third_game_record_period;
      TextView thirdGameRecordPeriod = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordPeriod == null) {
        break missingId;
      }

      id = R.id.third_game_record_period_title;
      TextView thirdGameRecordPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordPeriodTitle == null) {
        break missingId;
      }

      id = R.id.third_game_record_platform;
      TextView thirdGameRecordPlatform = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordPlatform == null) {
        break missingId;
      }

      id = R.id.third_game_record_platform_title;
      TextView thirdGameRecordPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordPlatformTitle == null) {
        break missingId;
      }

      id = R.id.third_game_record_status;
      TextView thirdGameRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordStatus == null) {
        break missingId;
      }

      id = R.id.third_game_record_status_card;
      // The nested card is looked up like any other child; only the root card is cast directly
      // without a lookup.
      MaterialCardView thirdGameRecordStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordStatusCard == null) {
        break missingId;
      }

      id = R.id.third_game_record_time;
      TextView thirdGameRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordTime == null) {
        break missingId;
      }

      id = R.id.third_game_record_valid_bet;
      TextView thirdGameRecordValidBet = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordValidBet == null) {
        break missingId;
      }

      id = R.id.third_game_record_valid_bet_title;
      TextView thirdGameRecordValidBetTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordValidBetTitle == null) {
        break missingId;
      }

      id = R.id.third_game_record_win;
      TextView thirdGameRecordWin = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordWin == null) {
        break missingId;
      }

      id = R.id.third_game_record_win_title;
      TextView thirdGameRecordWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdGameRecordWinTitle == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups returned non-null, and the root cast
      // expects the layout's root to be a MaterialCardView.
      return new ItemThirdGameRecordBinding((MaterialCardView) rootView, thirdGameRecordBet,
          thirdGameRecordBetTitle, thirdGameRecordContentFlow, thirdGameRecordLineBottom,
          thirdGameRecordLineTop, thirdGameRecordName, thirdGameRecordPeriod,
          thirdGameRecordPeriodTitle, thirdGameRecordPlatform, thirdGameRecordPlatformTitle,
          thirdGameRecordStatus, thirdGameRecordStatusCard, thirdGameRecordTime,
          thirdGameRecordValidBet, thirdGameRecordValidBetTitle, thirdGameRecordWin,
          thirdGameRecordWinTitle);
    }
    // getResourceName yields the full package:type/entry name of the failed id, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
