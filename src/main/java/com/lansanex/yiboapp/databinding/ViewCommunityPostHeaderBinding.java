/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes five of its descendants as
 * final fields. Both inflate overloads end in bind. bind looks up each id in a fixed order beneath
 * the root, stops at the first one not found and throws a NullPointerException naming that id.
 * ViewCommunityPostLayoutBinding also calls bind for its included header, so that view must meet
 * the same rules.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_community_post_header.
 */
public final class ViewCommunityPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LotteryCountDown;

  @NonNull
  public final TextView LotteryQihao;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLastNumbers;

  @NonNull
  public final LinearLayout openResultLayout;

  private ViewCommunityPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LotteryCountDown, @NonNull TextView LotteryQihao, @NonNull View line,
      @NonNull LinearLayout linearLastNumbers, @NonNull LinearLayout openResultLayout) {
    this.rootView = rootView;
    this.LotteryCountDown = LotteryCountDown;
    this.LotteryQihao = LotteryQihao;
    this.line = line;
    this.linearLastNumbers = linearLastNumbers;
    this.openResultLayout = openResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // next step, so the view is never added twice. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_community_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id, which the code after the block turns into a resource name. Example: if LotteryQihao is
    // absent, id is R.id.LotteryQihao and the later ids are never searched.
    missingId: {
      id = R.id.LotteryCountDown;
      TextView LotteryCountDown = ViewBindings.findChildViewById(rootView, id);
      if (LotteryCountDown == null) {
        break missingId;
      }

      id = R.id.LotteryQihao;
      TextView LotteryQihao = ViewBindings.findChildViewById(rootView, id);
      if (LotteryQihao == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLastNumbers;
      LinearLayout linearLastNumbers = ViewBindings.findChildViewById(rootView, id);
      if (linearLastNumbers == null) {
        break missingId;
      }

      id = R.id.openResultLayout;
      LinearLayout openResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (openResultLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // views were found.
      return new ViewCommunityPostHeaderBinding((LinearLayout) rootView, LotteryCountDown,
          LotteryQihao, line, linearLastNumbers, openResultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
