/*
 * Binds a layout whose root is a LinearLayout holding an included title view and three TextViews.
 * inflate inflates the layout and passes its root to bind. bind finds each child by ID in order
 * and throws a NullPointerException naming the first one missing. The title child is not kept as a
 * raw view but wrapped by TopTitleBinding.bind, so callers reach its inner views through the
 * nested binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * A view Binding object generated from an Android layout resource.
 * <p>
 * Instances of this class provide direct, type-safe access to the views within the layout.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built inside bind from the view found under R.id.title.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView txtChangeLoginPwd;

  @NonNull
  public final TextView txtChangeSecurityQuestion;

  @NonNull
  public final TextView txtChangeWithdrawPwd;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TopTitleBinding title, @NonNull TextView txtChangeLoginPwd,
      @NonNull TextView txtChangeSecurityQuestion, @NonNull TextView txtChangeWithdrawPwd) {
    this.rootView = rootView;
    this.title = title;
    this.txtChangeLoginPwd = txtChangeLoginPwd;
    this.txtChangeSecurityQuestion = txtChangeSecurityQuestion;
    this.txtChangeWithdrawPwd = txtChangeWithdrawPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the manual addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Looked up as a plain View; typed access comes from the nested binding made next.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the title view is wrapped even when a later TextView
      // turns out to be missing.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.txtChangeLoginPwd;
      TextView txtChangeLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.txtChangeSecurityQuestion;
      TextView txtChangeSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.txtChangeWithdrawPwd;
      TextView txtChangeWithdrawPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeWithdrawPwd == null) {
        break missingId;
      }

      return new ActivityAccountSettingBinding((LinearLayout) rootView, binding_title,
          txtChangeLoginPwd, txtChangeSecurityQuestion, txtChangeWithdrawPwd);
    }
    // For example, if txtChangeWithdrawPwd is absent, id holds R.id.txtChangeWithdrawPwd and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
