/*
 * Exposes the views of the t8_fragment_main layout as typed fields. inflate turns the layout into
 * a view tree and passes its root to bind. bind checks each required descendant in a fixed order
 * and stops at the first one that is absent. Only when all are found does the private constructor
 * capture them, so a binding exists only in complete form. The fields are final, and nothing in
 * the class changes them after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.banner.CustomBanner;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.AutoPollRecyclerView;

public final class T8FragmentMainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView activeCenterImg;

  @NonNull
  public final ImageView activeImg;

  @NonNull
  public final LinearLayout activityCenter;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final ConstraintLayout clForumView;

  @NonNull
  public final LinearLayout cqkLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llPrize1;

  @NonNull
  public final LinearLayout loginReg;

  @NonNull
  public final ImageView loginregimg;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTip;

  @NonNull
  public final CustomBanner openLotteryBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvForum;

  @NonNull
  public final ImageView serviceImg;

  /**
   * This refers to the same object as rootView, because the layout's root is itself this view;
   * getRoot and this field return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final LinearLayout tzjlLayout;

  @NonNull
  public final View viewForumLine;

  @NonNull
  public final View viewForumMore;

  @NonNull
  public final AutoPollRecyclerView winDataRecyclerView;

  @NonNull
  public final ImageView withdrawimg;

  @NonNull
  public final LinearLayout zxkfLayout;

  /**
   * Parameters arrive in the exact order bind passes them. Adding or moving a view means keeping
   * this list, the field assignments and the call in bind aligned.
   */
  private T8FragmentMainBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView activeCenterImg, @NonNull ImageView activeImg,
      @NonNull LinearLayout activityCenter, @NonNull LinearLayout activityLayout,
      @NonNull CustomBanner banner, @NonNull ConstraintLayout clForumView,
      @NonNull LinearLayout cqkLayout, @NonNull ImageView imageArrow, @NonNull ImageView imageView,
      @NonNull LinearLayout llPrize1, @NonNull LinearLayout loginReg,
      @NonNull ImageView loginregimg, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeTip, @NonNull CustomBanner openLotteryBanner,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvForum,
      @NonNull ImageView serviceImg, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtMore, @NonNull LinearLayout tzjlLayout, @NonNull View viewForumLine,
      @NonNull View viewForumMore, @NonNull AutoPollRecyclerView winDataRecyclerView,
      @NonNull ImageView withdrawimg, @NonNull LinearLayout zxkfLayout) {
    this.rootView = rootView;
    this.activeCenterImg = activeCenterImg;
    this.activeImg = activeImg;
    this.activityCenter = activityCenter;
    this.activityLayout = activityLayout;
    this.banner = banner;
    this.clForumView = clForumView;
    this.cqkLayout = cqkLayout;
    this.imageArrow = imageArrow;
    this.imageView = imageView;
    this.llPrize1 = llPrize1;
    this.loginReg = loginReg;
    this.loginregimg = loginregimg;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
    this.openLotteryBanner = openLotteryBanner;
    this.recyclerView = recyclerView;
    this.rvForum = rvForum;
    this.serviceImg = serviceImg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtMore = txtMore;
    this.tzjlLayout = tzjlLayout;
    this.viewForumLine = viewForumLine;
    this.viewForumMore = viewForumMore;
    this.winDataRecyclerView = winDataRecyclerView;
    this.withdrawimg = withdrawimg;
    this.zxkfLayout = zxkfLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout that bind received, which holds every other field's view
    // somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static T8FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T8FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, addView below
    // does it, and parent must then be non-null. Either way bind runs on the freshly inflated
    // root, not on parent.
    View root = inflater.inflate(R.layout.t8_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T8FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below. The block's normal exit
    // is the return at its end, so execution only reaches the code after the block when a view is
    // missing.
    missingId: {
      id = R.id.active_center_img;
      // findChildViewById is generic, so the local's declared type decides the cast. A view of
      // another class carrying this id fails with ClassCastException at this assignment, not
      // through the missing-id path.
      ImageView activeCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (activeCenterImg == null) {
        break missingId;
      }

      id = R.id.active_img;
      ImageView activeImg = ViewBindings.findChildViewById(rootView, id);
      if (activeImg == null) {
        break missingId;
      }

      id = R.id.activity_center;
      LinearLayout activityCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityCenter == null) {
        break missingId;
      }

      id = R.id.activity_layout;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both banner and txtMore are absent, only banner is
      // reported, because id is overwritten before each lookup and the break comes at the first
      // null.
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clForumView;
      ConstraintLayout clForumView = ViewBindings.findChildViewById(rootView, id);
      if (clForumView == null) {
        break missingId;
      }

      id = R.id.cqk_layout;
      LinearLayout cqkLayout = ViewBindings.findChildViewById(rootView, id);
      if (cqkLayout == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_prize1;
      LinearLayout llPrize1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrize1 == null) {
        break missingId;
      }

      id = R.id.login_reg;
      LinearLayout loginReg = ViewBindings.findChildViewById(rootView, id);
      if (loginReg == null) {
        break missingId;
      }

      id = R.id.loginregimg;
      ImageView loginregimg = ViewBindings.findChildViewById(rootView, id);
      if (loginregimg == null) {
        break missingId;
      }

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

      id = R.id.open_lottery_banner;
      CustomBanner openLotteryBanner = ViewBindings.findChildViewById(rootView, id);
      if (openLotteryBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvForum;
      RecyclerView rvForum = ViewBindings.findChildViewById(rootView, id);
      if (rvForum == null) {
        break missingId;
      }

      id = R.id.service_img;
      ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      // The root itself supplies this field, so it is taken by casting rather than by a lookup and
      // has no null check. A root that is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast. id still holds R.id.service_img until this line, but
      // no break can occur in between.
      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.tzjl_layout;
      LinearLayout tzjlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzjlLayout == null) {
        break missingId;
      }

      id = R.id.viewForumLine;
      View viewForumLine = ViewBindings.findChildViewById(rootView, id);
      if (viewForumLine == null) {
        break missingId;
      }

      id = R.id.viewForumMore;
      View viewForumMore = ViewBindings.findChildViewById(rootView, id);
      if (viewForumMore == null) {
        break missingId;
      }

      id = R.id.winData_recyclerView;
      // The field type is AutoPollRecyclerView, so the view behind this id must be that class, not
      // a plain RecyclerView.
      AutoPollRecyclerView winDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.withdrawimg;
      ImageView withdrawimg = ViewBindings.findChildViewById(rootView, id);
      if (withdrawimg == null) {
        break missingId;
      }

      id = R.id.zxkf_layout;
      LinearLayout zxkfLayout = ViewBindings.findChildViewById(rootView, id);
      if (zxkfLayout == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout are the same object, passed in two positions. One fills
      // the private root and the other fills the public field.
      return new T8FragmentMainBinding((SwipeRefreshLayout) rootView, activeCenterImg, activeImg,
          activityCenter, activityLayout, banner, clForumView, cqkLayout, imageArrow, imageView,
          llPrize1, loginReg, loginregimg, noticeLayout, noticeTip, openLotteryBanner,
          recyclerView, rvForum, serviceImg, swipeRefreshLayout, txtMore, tzjlLayout,
          viewForumLine, viewForumMore, winDataRecyclerView, withdrawimg, zxkfLayout);
    }
    // For example, a missing txtMore gives "Missing required view with ID:
    // com.lansanex.yiboapp:id/txtMore".
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
