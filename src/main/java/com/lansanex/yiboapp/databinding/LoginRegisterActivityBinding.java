/*
 * Binds the login_register_activity layout, a ConstraintLayout tree, to thirty typed fields
 * covering the cl_login and cl_register sections and the controls around them. inflate creates the
 * tree and hands its root to bind. bind searches each ID in a fixed order and, only if every view
 * is found, casts the root and calls the private constructor. The first missing ID ends the
 * process with a NullPointerException naming it.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class LoginRegisterActivityBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the other fields it needs no ID lookup, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkboxRememberPwd;

  /**
   * clLogin and clRegister are ConstraintLayouts found below the root, since the child search
   * never returns the root, so getRoot is a different object from both.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clRegister;

  /**
   * The six XEditText fields share one custom type; each of their IDs must hold that class, not a
   * plain EditText, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XEditText editLoginName;

  @NonNull
  public final XEditText editLoginPwd;

  @NonNull
  public final XEditText editRegisterName;

  @NonNull
  public final XEditText editRegisterPwd;

  @NonNull
  public final XEditText editRegisterRePwd;

  @NonNull
  public final XEditText editVerifyCode;

  /**
   * A ConstraintLayout Group is a View that draws nothing and applies its visibility to the views
   * it references, so changing it shows or hides all of them in one call.
   */
  @NonNull
  public final Group groupVerifyCode;

  @NonNull
  public final ImageView imgClose;

  /**
   * The view under img_logo must be a SimpleDraweeView, not a plain ImageView, for the typed
   * lookup to succeed.
   */
  @NonNull
  public final SimpleDraweeView imgLogo;

  @NonNull
  public final ImageView imgVerifyCode;

  @NonNull
  public final LinearLayout llChooseRoute;

  /**
   * Typed as ScrollView even though its name starts with ll; the type follows the layout, not the
   * name.
   */
  @NonNull
  public final ScrollView llRegisterContent;

  @NonNull
  public final LinearLayout llRegisterLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLogin;

  @NonNull
  public final RadioButton radioRegister;

  @NonNull
  public final TextView txtAgentRegister;

  @NonNull
  public final TextView txtAgentRegisterBottom;

  @NonNull
  public final TextView txtChooseRoute;

  @NonNull
  public final TextView txtGuestPlay;

  @NonNull
  public final TextView txtOnlineService;

  @NonNull
  public final TextView txtRequire;

  @NonNull
  public final TextView txtVersionName;

  /**
   * The three line fields are plain Views, so any View subclass under these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLoginLine;

  @NonNull
  public final View viewRegisterLine;

  @NonNull
  public final View viewVerifyCodeLine;

  /**
   * Private; bind is its only caller, after all thirty lookups have succeeded.
   */
  private LoginRegisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox checkboxRememberPwd,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clRegister,
      @NonNull XEditText editLoginName, @NonNull XEditText editLoginPwd,
      @NonNull XEditText editRegisterName, @NonNull XEditText editRegisterPwd,
      @NonNull XEditText editRegisterRePwd, @NonNull XEditText editVerifyCode,
      @NonNull Group groupVerifyCode, @NonNull ImageView imgClose,
      @NonNull SimpleDraweeView imgLogo, @NonNull ImageView imgVerifyCode,
      @NonNull LinearLayout llChooseRoute, @NonNull ScrollView llRegisterContent,
      @NonNull LinearLayout llRegisterLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioLogin, @NonNull RadioButton radioRegister,
      @NonNull TextView txtAgentRegister, @NonNull TextView txtAgentRegisterBottom,
      @NonNull TextView txtChooseRoute, @NonNull TextView txtGuestPlay,
      @NonNull TextView txtOnlineService, @NonNull TextView txtRequire,
      @NonNull TextView txtVersionName, @NonNull View viewLoginLine,
      @NonNull View viewRegisterLine, @NonNull View viewVerifyCodeLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxRememberPwd = checkboxRememberPwd;
    this.clLogin = clLogin;
    this.clRegister = clRegister;
    this.editLoginName = editLoginName;
    this.editLoginPwd = editLoginPwd;
    this.editRegisterName = editRegisterName;
    this.editRegisterPwd = editRegisterPwd;
    this.editRegisterRePwd = editRegisterRePwd;
    this.editVerifyCode = editVerifyCode;
    this.groupVerifyCode = groupVerifyCode;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.imgVerifyCode = imgVerifyCode;
    this.llChooseRoute = llChooseRoute;
    this.llRegisterContent = llRegisterContent;
    this.llRegisterLayout = llRegisterLayout;
    this.radioGroup = radioGroup;
    this.radioLogin = radioLogin;
    this.radioRegister = radioRegister;
    this.txtAgentRegister = txtAgentRegister;
    this.txtAgentRegisterBottom = txtAgentRegisterBottom;
    this.txtChooseRoute = txtChooseRoute;
    this.txtGuestPlay = txtGuestPlay;
    this.txtOnlineService = txtOnlineService;
    this.txtRequire = txtRequire;
    this.txtVersionName = txtVersionName;
    this.viewLoginLine = viewLoginLine;
    this.viewRegisterLine = viewRegisterLine;
    this.viewVerifyCodeLine = viewVerifyCodeLine;
  }

  /**
   * Returns the ConstraintLayout root passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so root layout parameters in the XML are not applied
   * against any container.
   */
  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the final cast to ConstraintLayout throws
   * ClassCastException for a root of another type, but only once every ID has been found.
   */
  @NonNull
  public static LoginRegisterActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the exception below.
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null and breaks, id is
    // exactly the ID that failed; with edit_login_name and txt_require both absent, only
    // edit_login_name is named because it comes first.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById looks through the root's descendants, never the root itself, and its
      // generic result is cast to Button at this assignment.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_pwd;
      CheckBox checkboxRememberPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberPwd == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_register;
      ConstraintLayout clRegister = ViewBindings.findChildViewById(rootView, id);
      if (clRegister == null) {
        break missingId;
      }

      id = R.id.edit_login_name;
      XEditText editLoginName = ViewBindings.findChildViewById(rootView, id);
      if (editLoginName == null) {
        break missingId;
      }

      id = R.id.edit_login_pwd;
      XEditText editLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPwd == null) {
        break missingId;
      }

      id = R.id.edit_register_name;
      XEditText editRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterName == null) {
        break missingId;
      }

      id = R.id.edit_register_pwd;
      XEditText editRegisterPwd = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterPwd == null) {
        break missingId;
      }

      id = R.id.edit_register_re_pwd;
      XEditText editRegisterRePwd = ViewBindings.findChildViewById(rootView, id);
      if (editRegisterRePwd == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      XEditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerifyCode == null) {
        break missingId;
      }

      // Group is itself a View in the hierarchy, so the same child search finds it.
      id = R.id.group_verify_code;
      Group groupVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (groupVerifyCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      SimpleDraweeView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_verify_code;
      ImageView imgVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyCode == null) {
        break missingId;
      }

      // This ID mixes camel case and underscores, and the lookup matches only the resource named
      // exactly llChoose_route.
      id = R.id.llChoose_route;
      LinearLayout llChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (llChooseRoute == null) {
        break missingId;
      }

      id = R.id.ll_register_content;
      ScrollView llRegisterContent = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterContent == null) {
        break missingId;
      }

      id = R.id.ll_register_layout;
      LinearLayout llRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_login;
      RadioButton radioLogin = ViewBindings.findChildViewById(rootView, id);
      if (radioLogin == null) {
        break missingId;
      }

      id = R.id.radio_register;
      RadioButton radioRegister = ViewBindings.findChildViewById(rootView, id);
      if (radioRegister == null) {
        break missingId;
      }

      id = R.id.txt_agent_register;
      TextView txtAgentRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentRegister == null) {
        break missingId;
      }

      id = R.id.txt_agent_register_bottom;
      TextView txtAgentRegisterBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentRegisterBottom == null) {
        break missingId;
      }

      id = R.id.txt_choose_route;
      TextView txtChooseRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseRoute == null) {
        break missingId;
      }

      id = R.id.txt_guest_play;
      TextView txtGuestPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestPlay == null) {
        break missingId;
      }

      id = R.id.txt_online_service;
      TextView txtOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineService == null) {
        break missingId;
      }

      id = R.id.txt_require;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // From here on views are looked up as plain View, so only a missing ID, not a type mismatch,
      // can fail them.
      id = R.id.view_login_line;
      View viewLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLine == null) {
        break missingId;
      }

      id = R.id.view_register_line;
      View viewRegisterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRegisterLine == null) {
        break missingId;
      }

      id = R.id.view_verify_code_line;
      View viewVerifyCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCodeLine == null) {
        break missingId;
      }

      // All thirty children are non-null at this point, so every @NonNull field holds a real view.
      return new LoginRegisterActivityBinding((ConstraintLayout) rootView, btnConfirm,
          checkboxRememberPwd, clLogin, clRegister, editLoginName, editLoginPwd, editRegisterName,
          editRegisterPwd, editRegisterRePwd, editVerifyCode, groupVerifyCode, imgClose, imgLogo,
          imgVerifyCode, llChooseRoute, llRegisterContent, llRegisterLayout, radioGroup, radioLogin,
          radioRegister, txtAgentRegister, txtAgentRegisterBottom, txtChooseRoute, txtGuestPlay,
          txtOnlineService, txtRequire, txtVersionName, viewLoginLine, viewRegisterLine,
          viewVerifyCodeLine);
    }
    // getResourceName turns the integer in id into a readable package:id/name string for the
    // message; the exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
