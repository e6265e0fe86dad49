/*
 * Binds the person_center_item layout, whose LinearLayout root doubles as the public item field.
 * It also exposes seven other children, among them LinearLayouts, TextViews, an ImageView and a
 * plain View. inflate passes the tree to bind, which checks the children in field order. bind gets
 * item by casting the root instead of searching for it, and throws a NullPointerException naming
 * the first absent id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class PersonCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clItemView;

  @NonNull
  public final TextView helpNum;

  @NonNull
  public final ImageView icon;

  /**
   * Always the same object as getRoot, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView txt;

  /**
   * Typed as plain View, so any view class under the viewSpacing id satisfies binding.
   */
  @NonNull
  public final View viewSpacing;

  private PersonCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clItemView, @NonNull TextView helpNum, @NonNull ImageView icon,
      @NonNull LinearLayout item, @NonNull LinearLayout itemBg, @NonNull LinearLayout line,
      @NonNull TextView txt, @NonNull View viewSpacing) {
    this.rootView = rootView;
    this.clItemView = clItemView;
    this.helpNum = helpNum;
    this.icon = icon;
    this.item = item;
    this.itemBg = itemBg;
    this.line = line;
    this.txt = txt;
    this.viewSpacing = viewSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root itself, which bind then casts for both
    // rootView and item.
    View root = inflater.inflate(R.layout.person_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCenterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks stop at the first missing child; if help_num is absent, id holds R.id.help_num
    // and icon and everything after it are never looked up.
    missingId: {
      id = R.id.clItemView;
      LinearLayout clItemView = ViewBindings.findChildViewById(rootView, id);
      if (clItemView == null) {
        break missingId;
      }

      id = R.id.help_num;
      TextView helpNum = ViewBindings.findChildViewById(rootView, id);
      if (helpNum == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup or null check here, and id keeps R.id.icon; a root that is not a LinearLayout
      // throws ClassCastException at this point, after clItemView, help_num and icon were found
      // but before item_bg is tried.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.item_bg;
      LinearLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.viewSpacing;
      View viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      // rootView and item receive the same view, so getRoot and item refer to one object.
      return new PersonCenterItemBinding((LinearLayout) rootView, clItemView, helpNum, icon, item,
          itemBg, line, txt, viewSpacing);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
