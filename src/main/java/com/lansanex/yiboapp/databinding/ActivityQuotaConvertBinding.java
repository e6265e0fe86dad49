/*
 * Gives typed access to the views of the activity_quota_convert layout, built either by inflating
 * that layout or by binding an existing view tree whose root is a LinearLayout. bind resolves each
 * field by id and only then calls the private constructor. Any id it cannot find stops it with a
 * NullPointerException naming that id. The field item and getRoot return the same root view.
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

public final class ActivityQuotaConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListviewEmptyViewBinding empty;

  /**
   * This is not a child: bind assigns the root itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final XlistviewWithoutAnimationBinding listView;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final TextView txQuotaRemark;

  private ActivityQuotaConvertBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewEmptyViewBinding empty, @NonNull LinearLayout item,
      @NonNull XlistviewWithoutAnimationBinding listView, @NonNull TopTitleBinding title,
      @NonNull TextView tvYue, @NonNull TextView txQuotaRemark) {
    this.rootView = rootView;
    this.empty = empty;
    this.item = item;
    this.listView = listView;
    this.title = title;
    this.tvYue = tvYue;
    this.txQuotaRemark = txQuotaRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotaConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent. The root is
    // attached by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quota_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaConvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      // The root is used as item without any lookup or null check. This cast runs before listView
      // is looked up, so a root that is not a LinearLayout throws ClassCastException even when
      // later ids are also missing.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.listView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      XlistviewWithoutAnimationBinding binding_listView = XlistviewWithoutAnimationBinding.bind(listView);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.tv_yue;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.tx_quota_remark;
      TextView txQuotaRemark = ViewBindings.findChildViewById(rootView, id);
      if (txQuotaRemark == null) {
        break missingId;
      }

      return new ActivityQuotaConvertBinding((LinearLayout) rootView, binding_empty, item,
          binding_listView, binding_title, tvYue, txQuotaRemark);
    }
    // id still holds the last value written before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
