/*
 * Provides a typed handle to the title text of a forum list entry together with its LinearLayout
 * root. The entry is resolved by bind, either after inflate creates the tree or from a view the
 * caller already holds.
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
 * Holds the views of R.layout.item_forum.
 */
public final class ItemForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtForumTitleName;

  /**
   * The constructor is private, so every instance passes through bind's lookup and
   * txtForumTitleName is never null.
   */
  private ItemForumBinding(@NonNull LinearLayout rootView, @NonNull TextView txtForumTitleName) {
    this.rootView = rootView;
    this.txtForumTitleName = txtForumTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root's layout params match that container; attachment, if
    // any, happens in the next step.
    View root = inflater.inflate(R.layout.item_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtForumTitleName;
      TextView txtForumTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtForumTitleName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws before any binding is
      // returned.
      return new ItemForumBinding((LinearLayout) rootView, txtForumTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
