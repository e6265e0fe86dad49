/*
 * Binds the R.layout.activity_set_withdraw_phonenumber tree, pairing the editPhoneNumber and
 * editConfirmPassword EditText fields with a confirm Button and the title bar held as a
 * TopTitleBinding. Callers either use inflate to build and bind the tree or call bind on a tree
 * they already hold. Either way, the private constructor runs only once every lookup has
 * succeeded.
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

public final class ActivitySetWithdrawPhonenumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TopTitleBinding title;

  private ActivitySetWithdrawPhonenumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull EditText editConfirmPassword,
      @NonNull EditText editPhoneNumber, @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editConfirmPassword = editConfirmPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWithdrawPhonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent LayoutParams, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWithdrawPhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_withdraw_phonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWithdrawPhonenumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // button_confirm is checked first, so a tree with none of these views reports
      // button_confirm. A rootView that is not a ViewGroup has no children to search and fails the
      // same way.
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The include is wrapped only after its root view was found. The title's inner views are
      // bound by TopTitleBinding.bind, not here.
      TopTitleBinding title = TopTitleBinding.bind(titleView);

      return new ActivitySetWithdrawPhonenumberBinding((LinearLayout) rootView, buttonConfirm,
          editConfirmPassword, editPhoneNumber, title);
    }
    // Reached only by a break, so id holds the failed lookup. getResourceName converts it to the
    // readable package:type/entry form used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
