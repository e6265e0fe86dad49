/*
 * Binds the lobby_header_view layout: bind looks up the banner, notice views and online count by
 * ID, takes the root itself as headerView, and passes them all to the private constructor, or
 * throws a NullPointerException naming the first missing ID.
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

import com.donkingliang.banner.CustomBanner;
import com.lansanex.yiboapp.R;

public final class LobbyHeaderViewBinding implements ViewBinding {
  /**
   * Same object as headerView, since both come from the single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTip;

  @NonNull
  public final TextView tvOnlineCount;

  private LobbyHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull CustomBanner banner,
      @NonNull LinearLayout headerView, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeTip, @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.headerView = headerView;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LobbyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LobbyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.lobby_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LobbyHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the exception below.
    int id;
    // Lookups run in the order banner, notice_layout, notice_tip, tvOnlineCount, and the first
    // absent one is the one reported.
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // headerView is the root itself, and findChildViewById only searches below the root, so it
      // is taken by cast instead of by lookup and cannot trigger the missing-view path; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_tip;
      TextView noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      return new LobbyHeaderViewBinding((LinearLayout) rootView, banner, headerView, noticeLayout,
          noticeTip, tvOnlineCount);
    }
    // id still holds the ID that failed, so getResourceName reports it by name, for example
    // package:id/notice_tip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
