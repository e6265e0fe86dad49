/*
 * Binds v10_lobby_header_view: bind looks up five child ids in order, takes the root itself as
 * headerView, and returns a holder of six views or throws naming the first absent id; both inflate
 * overloads end in bind.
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
import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

/** The root view is {@link LinearLayout}  */

public final class V10LobbyHeaderViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomBanner banner;

  public final MaterialCardView bannerCardView;

  public final MaterialCardView cardView;

  /**
   * The same object as rootView, so headerView and getRoot return one LinearLayout.
   */
  public final LinearLayout headerView;

  public final LinearLayout noticeLayout;

  public final TextView noticeTip;

  private V10LobbyHeaderViewBinding(LinearLayout rootView, CustomBanner banner,
      MaterialCardView bannerCardView, MaterialCardView cardView, LinearLayout headerView,
      LinearLayout noticeLayout, TextView noticeTip) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCardView = bannerCardView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V10LobbyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V10LobbyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, then attaches below only on request; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.v10_lobby_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V10LobbyHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // The view under this id must be a CustomBanner, or the assignment throws a
      // ClassCastException rather than a missing-view error.
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerCardView;
      MaterialCardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root; with a non-LinearLayout
      // root the ClassCastException comes after the three card and banner checks and before the
      // notice ids are checked.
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

      return new V10LobbyHeaderViewBinding((LinearLayout) rootView, banner, bannerCardView,
          cardView, headerView, noticeLayout, noticeTip);
    }
    // The reported name uses the layout's id spelling, not the field's: a missing noticeTip gives
    // "com.lansanex.yiboapp:id/notice_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
