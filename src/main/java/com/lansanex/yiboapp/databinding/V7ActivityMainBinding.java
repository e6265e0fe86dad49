/*
 * Binds the views of the v7_activity_main layout, whose root is a DrawerLayout, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind looks up fifteen child IDs in
 * order, takes the drawer from the root itself, and passes all sixteen views with the root to the
 * private constructor. A missing ID aborts with a NullPointerException that names it, so a
 * returned binding has every field set. The layoutDrawer field and getRoot return the same
 * DrawerLayout object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class V7ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageLobbyLogo;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageWallet;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final RelativeLayout relativeParent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View tabLayoutMask;

  @NonNull
  public final TextView textAccountBalance;

  @NonNull
  public final TextView textTitleAccount;

  @NonNull
  public final ImageView v10TopbarDownload;

  @NonNull
  public final ImageView v10TopbarNotice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it passes rootView twice, once as the root and once as
   * layoutDrawer.
   */
  private V7ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonRegister, @NonNull ConstraintLayout constraintTitle,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageLobbyLogo,
      @NonNull ImageView imageMenu, @NonNull ImageView imageWallet, @NonNull DrawerLayout layoutDrawer,
      @NonNull RelativeLayout relativeParent, @NonNull TabLayout tabLayout,
      @NonNull View tabLayoutMask, @NonNull TextView textAccountBalance,
      @NonNull TextView textTitleAccount, @NonNull ImageView v10TopbarDownload,
      @NonNull ImageView v10TopbarNotice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.constraintTitle = constraintTitle;
    this.fragmentContainer = fragmentContainer;
    this.imageLobbyLogo = imageLobbyLogo;
    this.imageMenu = imageMenu;
    this.imageWallet = imageWallet;
    this.layoutDrawer = layoutDrawer;
    this.relativeParent = relativeParent;
    this.tabLayout = tabLayout;
    this.tabLayoutMask = tabLayoutMask;
    this.textAccountBalance = textAccountBalance;
    this.textTitleAccount = textTitleAccount;
    this.v10TopbarDownload = v10TopbarDownload;
    this.v10TopbarNotice = v10TopbarNotice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater returns the layout root. When
    // attachment is requested it happens through addView, and a null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.v7_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the failure path can name the view that is missing.
    int id;
    // A break skips the return and reaches the throw below; lookups run in a fixed order, and the
    // first missing view ends binding.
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

      // The root is cast rather than looked up. If the root is not a DrawerLayout, this throws
      // ClassCastException before any later ID is checked, so a missing relativeParent would go
      // unreported in that case.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.relativeParent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutMask;
      // Returned as a View, so no cast to a narrower type can fail for this ID.
      View tabLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMask == null) {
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

      id = R.id.v10_topbar_download;
      ImageView v10TopbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (v10TopbarDownload == null) {
        break missingId;
      }

      id = R.id.v10_topbar_notice;
      ImageView v10TopbarNotice = ViewBindings.findChildViewById(rootView, id);
      if (v10TopbarNotice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again, and this cannot fail because the same cast already succeeded when
      // layoutDrawer was set.
      return new V7ActivityMainBinding((DrawerLayout) rootView, buttonLogin, buttonRegister,
          constraintTitle, fragmentContainer, imageLobbyLogo, imageMenu, imageWallet, layoutDrawer,
          relativeParent, tabLayout, tabLayoutMask, textAccountBalance, textTitleAccount,
          v10TopbarDownload, v10TopbarNotice, viewPager);
    }
    // Example: if every view through imageWallet is present but relativeParent is absent, id
    // equals R.id.relativeParent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
