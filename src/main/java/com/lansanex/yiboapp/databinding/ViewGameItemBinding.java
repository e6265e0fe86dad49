/*
 * Binds view_game_item, a RelativeLayout root with three images, a LinearLayout and two text
 * views. Construction goes inflate, then bind, then the private constructor; bind looks up six
 * children in the order img_hot, iv_decy, iv_icon, ll_content, tv_content, tv_title and stops at
 * the first that is missing. item is the root itself, so one of the seven public views duplicates
 * getRoot().
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewGameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivDecy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewGameItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHot,
      @NonNull RelativeLayout item, @NonNull ImageView ivDecy, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.item = item;
    this.ivDecy = ivDecy;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The manual addView afterwards means a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.view_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      // item needs no lookup because it is the root; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is a different type.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.iv_decy;
      ImageView ivDecy = ViewBindings.findChildViewById(rootView, id);
      if (ivDecy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGameItemBinding((RelativeLayout) rootView, imgHot, item, ivDecy, ivIcon,
          llContent, tvContent, tvTitle);
    }
    // For example, if img_hot and iv_decy are found but iv_icon is not, id still holds
    // R.id.iv_icon and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
