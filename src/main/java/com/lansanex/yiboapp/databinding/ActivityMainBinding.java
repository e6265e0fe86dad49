/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout,
 * so callers avoid repeated id lookups. Either inflate overload creates the view tree and hands it
 * to bind, or bind can be called directly on a root that is already inflated. bind resolves every
 * required id in a fixed order and builds the instance only when all of them are present. The
 * first absent view ends the lookups and surfaces as a NullPointerException naming its resource
 * id. Fields never change after construction, and getRoot returns the same DrawerLayout that
 * layoutDrawer holds.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same object as layoutDrawer, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageLobbyLogo;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageWallet;

  @NonNull
  public final ImageView imgGestureGuideView;

  @NonNull
  public final ImageView imgTipsBg;

  /**
   * bind does not look this up by id: it fills it with the root view itself, so it and getRoot
   * refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * The declared type must match the view in the layout under this id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PageNavigationView pageBottomTabLayout;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final RelativeLayout relativeTab;

  @NonNull
  public final TextView textAccountBalance;

  @NonNull
  public final TextView textTitleAccount;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances come only from bind, which passes no null argument;
   * it only stores the references.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonRegister, @NonNull ConstraintLayout constraintTitle,
      @NonNull FrameLayout fragment, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imageLobbyLogo, @NonNull ImageView imageMenu,
      @NonNull ImageView imageWallet, @NonNull ImageView imgGestureGuideView,
      @NonNull ImageView imgTipsBg, @NonNull DrawerLayout layoutDrawer,
      @NonNull PageNavigationView pageBottomTabLayout, @NonNull RelativeLayout relativeParent,
      @NonNull RelativeLayout relativeTab, @NonNull TextView textAccountBalance,
      @NonNull TextView textTitleAccount, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.constraintTitle = constraintTitle;
    this.fragment = fragment;
    this.fragmentContainer = fragmentContainer;
    this.imageLobbyLogo = imageLobbyLogo;
    this.imageMenu = imageMenu;
    this.imageWallet = imageWallet;
    this.imgGestureGuideView = imgGestureGuideView;
    this.imgTipsBg = imgTipsBg;
    this.layoutDrawer = layoutDrawer;
    this.pageBottomTabLayout = pageBottomTabLayout;
    this.relativeParent = relativeParent;
    this.relativeTab = relativeTab;
    this.textAccountBalance = textAccountBalance;
    this.textTitleAccount = textTitleAccount;
    this.view2 = view2;
  }

  /**
   * Returns the DrawerLayout given to bind, with no lookup.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams for the root, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies LayoutParams, then adds the root
   * itself when attachToParent is true. A true attachToParent needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks a required id fails at inflation time
    // rather than on first use of the field.
    return bind(root);
  }

  /**
   * Each lookup is assigned to the field's declared type, so an id that resolves to a view of
   * another class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // Lookups run in this order and stop at the first null. For example, if imageMenu were absent,
    // buttonLogin through imageLobbyLogo are found, id is left as R.id.imageMenu, and none of the
    // later lookups run.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.constraintTitle;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageLobbyLogo;
      ImageView imageLobbyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLobbyLogo == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imageWallet;
      ImageView imageWallet = ViewBindings.findChildViewById(rootView, id);
      if (imageWallet == null) {
        break missingId;
      }

      id = R.id.imgGestureGuideView;
      ImageView imgGestureGuideView = ViewBindings.findChildViewById(rootView, id);
      if (imgGestureGuideView == null) {
        break missingId;
      }

      id = R.id.imgTipsBg;
      ImageView imgTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsBg == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so a root that is not a DrawerLayout throws
      // ClassCastException here, after the ten earlier lookups succeed and before
      // pageBottomTabLayout is checked.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.pageBottomTabLayout;
      PageNavigationView pageBottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBottomTabLayout == null) {
        break missingId;
      }

      id = R.id.relativeParent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.relativeTab;
      RelativeLayout relativeTab = ViewBindings.findChildViewById(rootView, id);
      if (relativeTab == null) {
        break missingId;
      }

      id = R.id.textAccountBalance;
      TextView textAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textAccountBalance == null) {
        break missingId;
      }

      id = R.id.textTitleAccount;
      TextView textTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (textTitleAccount == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again for the
      // rootView field.
      return new ActivityMainBinding((DrawerLayout) rootView, buttonLogin, buttonRegister,
          constraintTitle, fragment, fragmentContainer, imageLobbyLogo, imageMenu, imageWallet,
          imgGestureGuideView, imgTipsBg, layoutDrawer, pageBottomTabLayout, relativeParent,
          relativeTab, textAccountBalance, textTitleAccount, view2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing imageMenu gives a message ending in id/imageMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
