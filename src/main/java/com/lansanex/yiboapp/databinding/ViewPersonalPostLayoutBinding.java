/*
 * Binds a LinearLayout-rooted page holding text views for avatar, back text, user name and total
 * award money, a ConstraintLayout and two RecyclerViews. Both inflate overloads build the view and
 * pass it to bind. bind finds seven ids in a fixed order beneath the root and throws a
 * NullPointerException naming the first one not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_personal_post_layout.
 */
public final class ViewPersonalPostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView backText;

  /**
   * Declared as ConstraintLayout, so the layout must put a ConstraintLayout or a subclass under
   * clForumView, or binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clForumView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvForum;

  @NonNull
  public final TextView totalAwardMoney;

  @NonNull
  public final TextView userName;

  private ViewPersonalPostLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avatar,
      @NonNull TextView backText, @NonNull ConstraintLayout clForumView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvForum,
      @NonNull TextView totalAwardMoney, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backText = backText;
    this.clForumView = clForumView;
    this.recyclerView = recyclerView;
    this.rvForum = rvForum;
    this.totalAwardMoney = totalAwardMoney;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. The next lines attach it
    // only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_personal_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalPostLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed. The
    // search order, avatar first and userName last, decides which id is named when several are
    // missing.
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

      id = R.id.clForumView;
      ConstraintLayout clForumView = ViewBindings.findChildViewById(rootView, id);
      if (clForumView == null) {
        break missingId;
      }

      // R.id.recyclerView is also looked up by other bindings, but this search is scoped to this
      // rootView. If the id appears more than once beneath it, the first match in child order is
      // returned.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvForum;
      RecyclerView rvForum = ViewBindings.findChildViewById(rootView, id);
      if (rvForum == null) {
        break missingId;
      }

      id = R.id.totalAwardMoney;
      TextView totalAwardMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalAwardMoney == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewPersonalPostLayoutBinding((LinearLayout) rootView, avatar, backText,
          clForumView, recyclerView, rvForum, totalAwardMoney, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
