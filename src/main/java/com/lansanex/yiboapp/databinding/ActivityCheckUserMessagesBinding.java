/*
 * Binds the activity_check_user_messages layout, a LinearLayout root holding an input container,
 * two EditText fields, a button and an included title, to typed final fields. Both inflate methods
 * funnel into bind, which resolves each child by id and hands the title view to
 * TopTitleBinding.bind before building the instance, so a returned binding has every field set. A
 * missing id ends in a NullPointerException carrying that id's resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityCheckUserMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPwd;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout.
   */
  private ActivityCheckUserMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputArea, @NonNull Button loginBtn, @NonNull TopTitleBinding title,
      @NonNull EditText userName, @NonNull EditText userPwd) {
    this.rootView = rootView;
    this.inputArea = inputArea;
    this.loginBtn = loginBtn;
    this.title = title;
    this.userName = userName;
    this.userPwd = userPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUserMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUserMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_user_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckUserMessagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names input_area
      // first if it is among them.
      id = R.id.input_area;
      LinearLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before user_name and user_pwd are checked, so an error from inside
      // the title layout is raised even if those fields are also missing.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pwd;
      EditText userPwd = ViewBindings.findChildViewById(rootView, id);
      if (userPwd == null) {
        break missingId;
      }

      return new ActivityCheckUserMessagesBinding((LinearLayout) rootView, inputArea, loginBtn,
          binding_title, userName, userPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
