/*
 * Inflates or wraps the v3_main_header_view layout and collects its child views (a banner, text
 * labels, icons and the layouts around them) into final typed fields. Every public field is
 * required. bind walks the ids in a fixed order, stops at the first one not found under the root
 * and throws with that id's resource name, so a constructed binding never holds a null field. The
 * root LinearLayout is reachable both through getRoot and through the public headerView field, and
 * the two refer to the same object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.banner.CustomBanner;
import com.lansanex.yiboapp.R;

public final class V3MainHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and assigned once from bind, so binding a freshly
   * inflated layout needs a new binding object.
   */
  @NonNull
  public final TextView activeTv;

  @NonNull
  public final TextView appLoadTv;

  /**
   * Type comes from an external banner library; bind only requires that the view under R.id.banner
   * is of this class.
   */
  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final ConstraintLayout cqkLayout;

  @NonNull
  public final TextView cqkTv;

  @NonNull
  public final FrameLayout downloadActivityLayout;

  /**
   * Same object as getRoot's result, because bind obtains it by casting the root instead of by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView imgAppLoad;

  @NonNull
  public final ImageView imgMoney;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final TextView newMainPageBalance;

  @NonNull
  public final TextView newMainPageDivider;

  @NonNull
  public final TextView newMainPageLogin;

  @NonNull
  public final LinearLayout newMainPageLoginLayout;

  @NonNull
  public final TextView newMainPageName;

  @NonNull
  public final TextView newMainPageRegister;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTip;

  @NonNull
  public final ConstraintLayout rlAppLoad;

  /**
   * Required like the rest: if the layout drops testLayout, bind throws instead of leaving this
   * null.
   */
  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final ConstraintLayout tzjlLayout;

  @NonNull
  public final TextView tzjlTv;

  @NonNull
  public final ConstraintLayout zxkfLayout;

  @NonNull
  public final TextView zxkfTv;

  /**
   * Private, so instances come only from bind. The argument order in bind's final call must match
   * these parameters, because many of them share a type and a swap would still compile.
   */
  private V3MainHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView activeTv,
      @NonNull TextView appLoadTv, @NonNull CustomBanner banner,
      @NonNull ConstraintLayout cqkLayout, @NonNull TextView cqkTv,
      @NonNull FrameLayout downloadActivityLayout, @NonNull LinearLayout headerView,
      @NonNull ImageView imgActive, @NonNull ImageView imgAppLoad, @NonNull ImageView imgMoney,
      @NonNull ImageView imgMore, @NonNull ImageView imgRecord, @NonNull ImageView imgService,
      @NonNull TextView newMainPageBalance, @NonNull TextView newMainPageDivider,
      @NonNull TextView newMainPageLogin, @NonNull LinearLayout newMainPageLoginLayout,
      @NonNull TextView newMainPageName, @NonNull TextView newMainPageRegister,
      @NonNull LinearLayout noticeLayout, @NonNull TextView noticeTip,
      @NonNull ConstraintLayout rlAppLoad, @NonNull LinearLayout testLayout,
      @NonNull TextView tvOnlineCount, @NonNull ConstraintLayout tzjlLayout,
      @NonNull TextView tzjlTv, @NonNull ConstraintLayout zxkfLayout, @NonNull TextView zxkfTv) {
    // bind passes the same cast root both here and as headerView.
    this.rootView = rootView;
    this.activeTv = activeTv;
    this.appLoadTv = appLoadTv;
    this.banner = banner;
    this.cqkLayout = cqkLayout;
    this.cqkTv = cqkTv;
    this.downloadActivityLayout = downloadActivityLayout;
    this.headerView = headerView;
    this.imgActive = imgActive;
    this.imgAppLoad = imgAppLoad;
    this.imgMoney = imgMoney;
    this.imgMore = imgMore;
    this.imgRecord = imgRecord;
    this.imgService = imgService;
    this.newMainPageBalance = newMainPageBalance;
    this.newMainPageDivider = newMainPageDivider;
    this.newMainPageLogin = newMainPageLogin;
    this.newMainPageLoginLayout = newMainPageLoginLayout;
    this.newMainPageName = newMainPageName;
    this.newMainPageRegister = newMainPageRegister;
    this.noticeLayout = noticeLayout;
    this.noticeTip = noticeTip;
    this.rlAppLoad = rlAppLoad;
    this.testLayout = testLayout;
    this.tvOnlineCount = tvOnlineCount;
    this.tzjlLayout = tzjlLayout;
    this.tzjlTv = tzjlTv;
    this.zxkfLayout = zxkfLayout;
    this.zxkfTv = zxkfTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the header root then has no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3MainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the header's own root for bind; a given parent
    // still supplies layout params, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.v3_main_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3MainHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it names the missing view; because
      // checks run in this order, only the first missing view is reported even when several are
      // absent.
      id = R.id.active_tv;
      TextView activeTv = ViewBindings.findChildViewById(rootView, id);
      if (activeTv == null) {
        break missingId;
      }

      id = R.id.app_load_tv;
      TextView appLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (appLoadTv == null) {
        break missingId;
      }

      id = R.id.banner;
      // The result is cast on assignment, so a view under R.id.banner of any class other than
      // CustomBanner throws ClassCastException instead of reaching the null check.
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cqk_layout;
      ConstraintLayout cqkLayout = ViewBindings.findChildViewById(rootView, id);
      if (cqkLayout == null) {
        break missingId;
      }

      id = R.id.cqk_tv;
      TextView cqkTv = ViewBindings.findChildViewById(rootView, id);
      if (cqkTv == null) {
        break missingId;
      }

      id = R.id.download_activity_layout;
      FrameLayout downloadActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadActivityLayout == null) {
        break missingId;
      }

      // The child lookup skips the root itself, so the root is taken by cast; a root that is not a
      // LinearLayout fails here with ClassCastException, but only after the six lookups above have
      // passed.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.img_active;
      ImageView imgActive = ViewBindings.findChildViewById(rootView, id);
      if (imgActive == null) {
        break missingId;
      }

      id = R.id.img_app_load;
      ImageView imgAppLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLoad == null) {
        break missingId;
      }

      id = R.id.img_money;
      ImageView imgMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgMoney == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_service;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.new_main_page_balance;
      TextView newMainPageBalance = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageBalance == null) {
        break missingId;
      }

      id = R.id.new_main_page_divider;
      TextView newMainPageDivider = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageDivider == null) {
        break missingId;
      }

      id = R.id.new_main_page_login;
      TextView newMainPageLogin = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageLogin == null) {
        break missingId;
      }

      id = R.id.new_main_page_login_layout;
      LinearLayout newMainPageLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageLoginLayout == null) {
        break missingId;
      }

      id = R.id.new_main_page_name;
      TextView newMainPageName = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageName == null) {
        break missingId;
      }

      id = R.id.new_main_page_register;
      TextView newMainPageRegister = ViewBindings.findChildViewById(rootView, id);
      if (newMainPageRegister == null) {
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

      id = R.id.rl_app_load;
      ConstraintLayout rlAppLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlAppLoad == null) {
        break missingId;
      }

      // Ids keep their layout spelling, so testLayout and tvOnlineCount are camel-cased while most
      // ids use underscores; field names turn either form into camel case.
      id = R.id.testLayout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tzjl_layout;
      ConstraintLayout tzjlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tzjlLayout == null) {
        break missingId;
      }

      id = R.id.tzjl_tv;
      TextView tzjlTv = ViewBindings.findChildViewById(rootView, id);
      if (tzjlTv == null) {
        break missingId;
      }

      id = R.id.zxkf_layout;
      ConstraintLayout zxkfLayout = ViewBindings.findChildViewById(rootView, id);
      if (zxkfLayout == null) {
        break missingId;
      }

      id = R.id.zxkf_tv;
      TextView zxkfTv = ViewBindings.findChildViewById(rootView, id);
      if (zxkfTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the arguments follow the constructor's
      // parameter order, with the cast root passed as both rootView and headerView.
      return new V3MainHeaderViewBinding((LinearLayout) rootView, activeTv, appLoadTv, banner,
          cqkLayout, cqkTv, downloadActivityLayout, headerView, imgActive, imgAppLoad, imgMoney,
          imgMore, imgRecord, imgService, newMainPageBalance, newMainPageDivider, newMainPageLogin,
          newMainPageLoginLayout, newMainPageName, newMainPageRegister, noticeLayout, noticeTip,
          rlAppLoad, testLayout, tvOnlineCount, tzjlLayout, tzjlTv, zxkfLayout, zxkfTv);
    }
    // If notice_tip is absent, for example, id still holds R.id.notice_tip, and the message is
    // Missing required view with ID: followed by the package name and id/notice_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
