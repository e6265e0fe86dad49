/*
 * Binds a LinearLayout-rooted page with avatar, back text and user name text views and one
 * RecyclerView. inflate delegates to bind, which searches the four ids in order and throws a
 * NullPointerException naming the first absent one. Its views are a subset of
 * ViewPersonalPostLayoutBinding's, without clForumView, rvForum and totalAwardMoney.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_personal_post_list_layout.
 */
public final class ViewPersonalPostListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userName;

  private ViewPersonalPostListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avatar, @NonNull TextView backText, @NonNull RecyclerView recyclerView,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backText = backText;
    this.recyclerView = recyclerView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalPostListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalPostListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets parent supply layout params while
    // keeping attachment optional. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_personal_post_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalPostListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it on the missing view. If avatar
    // is absent, backText and the rest are never searched.
    missingId: {
      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; with any other root it throws ClassCastException
      // after all four lookups have passed.
      return new ViewPersonalPostListLayoutBinding((LinearLayout) rootView, avatar, backText,
          recyclerView, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
