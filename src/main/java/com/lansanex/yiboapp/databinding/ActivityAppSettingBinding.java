/*
 * Turns the activity_app_setting layout into one object that holds typed references to its views.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up every
 * required child by id in a fixed order, then either calls the private constructor or throws,
 * naming the first id it could not find. During that pass the included view with id title is
 * wrapped in its own TopTitleBinding. All fields are final, so a binding always describes the one
 * tree it was built from.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null whenever an instance exists.
 */
public final class ActivityAppSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actSettingMainPopupImg;

  @NonNull
  public final RelativeLayout actSettingMainPopupLayout;

  @NonNull
  public final TextView actSettingMainPopupText;

  @NonNull
  public final RelativeLayout appAutoLoginLayout;

  @NonNull
  public final SwitchCompat autoLoginCheckbox;

  @NonNull
  public final SwitchCompat cbAutoCheckUpdate;

  @NonNull
  public final SwitchCompat cbCountDown;

  @NonNull
  public final SwitchCompat cbKaijiangshengyin;

  @NonNull
  public final SwitchCompat cbNetworkService;

  @NonNull
  public final SwitchCompat cbWenxintishi;

  @NonNull
  public final RelativeLayout clearBrowserLayout;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final View dividerSafetyCenter;

  @NonNull
  public final Button exit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlAppRouteChecking;

  @NonNull
  public final RelativeLayout rlAppRouteChoose;

  @NonNull
  public final RelativeLayout rlAppSettingAbout;

  @NonNull
  public final RelativeLayout rlAutoCheckUpdate;

  @NonNull
  public final RelativeLayout rlKaijiangshengyin;

  @NonNull
  public final RelativeLayout rlSafetyCenter;

  @NonNull
  public final RelativeLayout rlWenxintishi;

  @NonNull
  public final SwitchCompat soundCheckbox;

  @NonNull
  public final RelativeLayout startNewWorkService;

  @NonNull
  public final RelativeLayout startUpActivityCountDown;

  /**
   * Holds a nested binding for the view with id title rather than the view itself, so the title
   * bar's own children are reached through this field's fields.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final RelativeLayout touzhuSound;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvChooseRoute;

  @NonNull
  public final TextView tvClearText;

  /**
   * Only stores its arguments; bind has already checked each one for null before calling, so no
   * checks are repeated here.
   */
  private ActivityAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actSettingMainPopupImg, @NonNull RelativeLayout actSettingMainPopupLayout,
      @NonNull TextView actSettingMainPopupText, @NonNull RelativeLayout appAutoLoginLayout,
      @NonNull SwitchCompat autoLoginCheckbox, @NonNull SwitchCompat cbAutoCheckUpdate,
      @NonNull SwitchCompat cbCountDown, @NonNull SwitchCompat cbKaijiangshengyin,
      @NonNull SwitchCompat cbNetworkService, @NonNull SwitchCompat cbWenxintishi,
      @NonNull RelativeLayout clearBrowserLayout, @NonNull RelativeLayout clearCacheLayout,
      @NonNull View dividerSafetyCenter, @NonNull Button exit, @NonNull ImageView iv,
      @NonNull RelativeLayout rlAppRouteChecking, @NonNull RelativeLayout rlAppRouteChoose,
      @NonNull RelativeLayout rlAppSettingAbout, @NonNull RelativeLayout rlAutoCheckUpdate,
      @NonNull RelativeLayout rlKaijiangshengyin, @NonNull RelativeLayout rlSafetyCenter,
      @NonNull RelativeLayout rlWenxintishi, @NonNull SwitchCompat soundCheckbox,
      @NonNull RelativeLayout startNewWorkService, @NonNull RelativeLayout startUpActivityCountDown,
      @NonNull TopTitleBinding title, @NonNull RelativeLayout touzhuSound, @NonNull TextView tv,
      @NonNull TextView tvBrowser, @NonNull TextView tvChooseRoute, @NonNull TextView tvClearText) {
    this.rootView = rootView;
    this.actSettingMainPopupImg = actSettingMainPopupImg;
    this.actSettingMainPopupLayout = actSettingMainPopupLayout;
    this.actSettingMainPopupText = actSettingMainPopupText;
    this.appAutoLoginLayout = appAutoLoginLayout;
    this.autoLoginCheckbox = autoLoginCheckbox;
    this.cbAutoCheckUpdate = cbAutoCheckUpdate;
    this.cbCountDown = cbCountDown;
    this.cbKaijiangshengyin = cbKaijiangshengyin;
    this.cbNetworkService = cbNetworkService;
    this.cbWenxintishi = cbWenxintishi;
    this.clearBrowserLayout = clearBrowserLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.dividerSafetyCenter = dividerSafetyCenter;
    this.exit = exit;
    this.iv = iv;
    this.rlAppRouteChecking = rlAppRouteChecking;
    this.rlAppRouteChoose = rlAppRouteChoose;
    this.rlAppSettingAbout = rlAppSettingAbout;
    this.rlAutoCheckUpdate = rlAutoCheckUpdate;
    this.rlKaijiangshengyin = rlKaijiangshengyin;
    this.rlSafetyCenter = rlSafetyCenter;
    this.rlWenxintishi = rlWenxintishi;
    this.soundCheckbox = soundCheckbox;
    this.startNewWorkService = startNewWorkService;
    this.startUpActivityCountDown = startUpActivityCountDown;
    this.title = title;
    this.touzhuSound = touzhuSound;
    this.tv = tv;
    this.tvBrowser = tvBrowser;
    this.tvChooseRoute = tvChooseRoute;
    this.tvClearText = tvClearText;
  }

  /**
   * Returns the same LinearLayout that was given to bind, which is the root inflated from
   * activity_app_setting when inflate was used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, layout attributes on the root
   * element are not turned into layout params, so the caller decides the root's size when adding
   * it somewhere.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from activity_app_setting and binds it; parent may be null only when
   * attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    // Attaching is done by hand after inflation so that bind below always receives the inflated
    // root, whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a LinearLayout holding every
   * id looked up below. A missing id throws NullPointerException, and a root of another type
   * throws ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it, with id still
    // holding the id that failed; only the return at the end of the block skips that code.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both exit and tv were
      // absent, only exit is reported and the later ids are never checked.
      id = R.id.act_setting_main_popup_img;
      ImageView actSettingMainPopupImg = ViewBindings.findChildViewById(rootView, id);
      if (actSettingMainPopupImg == null) {
        break missingId;
      }

      id = R.id.act_setting_main_popup_layout;
      RelativeLayout actSettingMainPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSettingMainPopupLayout == null) {
        break missingId;
      }

      id = R.id.act_setting_main_popup_text;
      TextView actSettingMainPopupText = ViewBindings.findChildViewById(rootView, id);
      if (actSettingMainPopupText == null) {
        break missingId;
      }

      id = R.id.app_auto_login_layout;
      RelativeLayout appAutoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (appAutoLoginLayout == null) {
        break missingId;
      }

      id = R.id.auto_login_checkbox;
      SwitchCompat autoLoginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.cb_auto_check_update;
      SwitchCompat cbAutoCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoCheckUpdate == null) {
        break missingId;
      }

      id = R.id.cb_count_down;
      SwitchCompat cbCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cbCountDown == null) {
        break missingId;
      }

      id = R.id.cb_kaijiangshengyin;
      SwitchCompat cbKaijiangshengyin = ViewBindings.findChildViewById(rootView, id);
      if (cbKaijiangshengyin == null) {
        break missingId;
      }

      id = R.id.cb_network_service;
      SwitchCompat cbNetworkService = ViewBindings.findChildViewById(rootView, id);
      if (cbNetworkService == null) {
        break missingId;
      }

      id = R.id.cb_wenxintishi;
      SwitchCompat cbWenxintishi = ViewBindings.findChildViewById(rootView, id);
      if (cbWenxintishi == null) {
        break missingId;
      }

      id = R.id.clear_browser_layout;
      RelativeLayout clearBrowserLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearBrowserLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      RelativeLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      id = R.id.divider_safety_center;
      View dividerSafetyCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerSafetyCenter == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_app_route_checking;
      RelativeLayout rlAppRouteChecking = ViewBindings.findChildViewById(rootView, id);
      if (rlAppRouteChecking == null) {
        break missingId;
      }

      id = R.id.rl_app_route_choose;
      RelativeLayout rlAppRouteChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlAppRouteChoose == null) {
        break missingId;
      }

      id = R.id.rl_app_setting_about;
      RelativeLayout rlAppSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppSettingAbout == null) {
        break missingId;
      }

      id = R.id.rl_auto_check_update;
      RelativeLayout rlAutoCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_kaijiangshengyin;
      RelativeLayout rlKaijiangshengyin = ViewBindings.findChildViewById(rootView, id);
      if (rlKaijiangshengyin == null) {
        break missingId;
      }

      id = R.id.rl_safety_center;
      RelativeLayout rlSafetyCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlSafetyCenter == null) {
        break missingId;
      }

      id = R.id.rl_wenxintishi;
      RelativeLayout rlWenxintishi = ViewBindings.findChildViewById(rootView, id);
      if (rlWenxintishi == null) {
        break missingId;
      }

      id = R.id.sound_checkbox;
      SwitchCompat soundCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (soundCheckbox == null) {
        break missingId;
      }

      id = R.id.start_new_work_service;
      RelativeLayout startNewWorkService = ViewBindings.findChildViewById(rootView, id);
      if (startNewWorkService == null) {
        break missingId;
      }

      id = R.id.start_up_activity_count_down;
      RelativeLayout startUpActivityCountDown = ViewBindings.findChildViewById(rootView, id);
      if (startUpActivityCountDown == null) {
        break missingId;
      }

      // The included title bar is found as a plain View and only then wrapped, because the binding
      // stores a TopTitleBinding rather than the view.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TopTitleBinding.bind runs before the remaining lookups and anything it throws is not
      // caught here; if a later id such as touzhu_sound is missing, the nested binding just built
      // is discarded.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.touzhu_sound;
      RelativeLayout touzhuSound = ViewBindings.findChildViewById(rootView, id);
      if (touzhuSound == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tv_choose_route;
      TextView tvChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRoute == null) {
        break missingId;
      }

      id = R.id.tv_clear_text;
      TextView tvClearText = ViewBindings.findChildViewById(rootView, id);
      if (tvClearText == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on rootView itself, and it runs only after
      // every child lookup has succeeded.
      return new ActivityAppSettingBinding((LinearLayout) rootView, actSettingMainPopupImg,
          actSettingMainPopupLayout, actSettingMainPopupText, appAutoLoginLayout,
          autoLoginCheckbox, cbAutoCheckUpdate, cbCountDown, cbKaijiangshengyin, cbNetworkService,
          cbWenxintishi, clearBrowserLayout, clearCacheLayout, dividerSafetyCenter, exit, iv,
          rlAppRouteChecking, rlAppRouteChoose, rlAppSettingAbout, rlAutoCheckUpdate,
          rlKaijiangshengyin, rlSafetyCenter, rlWenxintishi, soundCheckbox, startNewWorkService,
          startUpActivityCountDown, binding_title, touzhuSound, tv, tvBrowser, tvChooseRoute,
          tvClearText);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, so for a missing
    // exit view the message ends in :id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout rather than an optional one: no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
