/*
 * Holds typed references to the required views of the R.layout.activity_register tree, whose root
 * is a LinearLayout. An instance comes only from bind, called either on an existing tree or
 * through inflate, which builds the tree first. bind looks up all nine children, wraps the title
 * view in a TopTitleBinding and only then calls the private constructor, so an instance never has
 * a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given root to LinearLayout only after every child
   * lookup succeeds, so a root of another class fails there with ClassCastException rather than
   * with a missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText account;

  @NonNull
  public final TextView accountExistLogin;

  @NonNull
  public final RelativeLayout actBottomView;

  @NonNull
  public final XEditText confirmPassword;

  @NonNull
  public final LinearLayout infos;

  @NonNull
  public final XEditText password;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final TextView serveOnline;

  @NonNull
  public final TopTitleBinding title;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull XEditText account,
      @NonNull TextView accountExistLogin, @NonNull RelativeLayout actBottomView,
      @NonNull XEditText confirmPassword, @NonNull LinearLayout infos,
      @NonNull XEditText password, @NonNull Button regBtn, @NonNull TextView serveOnline,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.account = account;
    this.accountExistLogin = accountExistLogin;
    this.actBottomView = actBottomView;
    this.confirmPassword = confirmPassword;
    this.infos = infos;
    this.password = password;
    this.regBtn = regBtn;
    this.serveOnline = serveOnline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the new root, and bind would then search the wrong view. The
    // parent is still passed so that its LayoutParams apply. Attaching is done by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The success path returns from inside this block, so control reaches the lines after it only
    // through a break, with id naming the lookup that failed.
    missingId: {
      id = R.id.account;
      // findChildViewById searches below rootView through its direct children, never rootView
      // itself, and yields null when none has the id. A found view of another class fails with
      // ClassCastException on this assignment instead of being reported as missing.
      XEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_exist_login;
      TextView accountExistLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountExistLogin == null) {
        break missingId;
      }

      id = R.id.act_bottom_view;
      RelativeLayout actBottomView = ViewBindings.findChildViewById(rootView, id);
      if (actBottomView == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      XEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.infos;
      LinearLayout infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.password;
      XEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: if reg_btn and serve_online are
      // both absent, only reg_btn is named.
      id = R.id.reg_btn;
      Button regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.serve_online;
      TextView serveOnline = ViewBindings.findChildViewById(rootView, id);
      if (serveOnline == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TopTitleBinding title = TopTitleBinding.bind(titleView);

      return new ActivityRegisterBinding((LinearLayout) rootView, account, accountExistLogin,
          actBottomView, confirmPassword, infos, password, regBtn, serveOnline, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
