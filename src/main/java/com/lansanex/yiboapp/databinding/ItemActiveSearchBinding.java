/*
 * Binds the item_active_search row: a LinearLayout root with line, tv_state, tv_time, tv_user,
 * tv_xiangmu and tv_remark text views plus a linearRemark LinearLayout. Both inflate overloads end
 * in bind, which resolves the seven ids in a fixed order and throws on the first missing one. The
 * returned object keeps final, non-null references, so callers can set text on any of them without
 * null checks.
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

public final class ItemActiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same R.id.line constant is used by ItemActiveDetailBinding. Each lookup is scoped to its
   * own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout linearRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvXiangmu;

  private ItemActiveSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView line,
      @NonNull LinearLayout linearRemark, @NonNull TextView tvRemark, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvUser, @NonNull TextView tvXiangmu) {
    this.rootView = rootView;
    this.line = line;
    this.linearRemark = linearRemark;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvXiangmu = tvXiangmu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Ids here mix camelCase (linearRemark) and snake_case (tv_remark). Each constant must match
      // the layout's id name exactly, so renaming an id in the layout requires the matching change
      // here.
      id = R.id.linearRemark;
      LinearLayout linearRemark = ViewBindings.findChildViewById(rootView, id);
      if (linearRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_xiangmu;
      TextView tvXiangmu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangmu == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ItemActiveSearchBinding((LinearLayout) rootView, line, linearRemark, tvRemark,
          tvState, tvTime, tvUser, tvXiangmu);
    }
    // For example, a missing tv_user gives a message ending in ":id/tv_user", and tv_xiangmu,
    // checked after it, is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
