/*
 * Binds the fragment_add_member layout, exposing a confirm button, four EditText inputs and a
 * LinearLayout named realNameLayout under a LinearLayout root. inflate builds the tree and passes
 * it to bind, which requires all six ids to be present and throws on the first one that is
 * missing. bind can also wrap a tree that was inflated elsewhere.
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

public final class FragmentAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * etInputPassword and etInputPasswordAgain have the same type. The constructor and bind keep
   * them in this order, and the compiler would not catch it if they were swapped.
   */
  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPasswordAgain;

  @NonNull
  public final EditText etInputRealName;

  @NonNull
  public final EditText etInputUserName;

  @NonNull
  public final LinearLayout realNameLayout;

  /**
   * Private, so the only way to get an instance is through bind, which supplies only views it has
   * found to be non-null.
   */
  private FragmentAddMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPasswordAgain,
      @NonNull EditText etInputRealName, @NonNull EditText etInputUserName,
      @NonNull LinearLayout realNameLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInputPassword = etInputPassword;
    this.etInputPasswordAgain = etInputPasswordAgain;
    this.etInputRealName = etInputRealName;
    this.etInputUserName = etInputUserName;
    this.realNameLayout = realNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards, so root is the layout's own LinearLayout.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentAddMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw below. For example, if only
    // et_input_real_name is absent, the button and both password fields are found first and the
    // message names et_input_real_name.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_password_again;
      EditText etInputPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etInputPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_input_real_name;
      EditText etInputRealName = ViewBindings.findChildViewById(rootView, id);
      if (etInputRealName == null) {
        break missingId;
      }

      id = R.id.et_input_user_name;
      EditText etInputUserName = ViewBindings.findChildViewById(rootView, id);
      if (etInputUserName == null) {
        break missingId;
      }

      id = R.id.real_name_layout;
      LinearLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentAddMemberBinding((LinearLayout) rootView, btnConfirm, etInputPassword,
          etInputPasswordAgain, etInputRealName, etInputUserName, realNameLayout);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
