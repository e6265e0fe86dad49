/*
 * Turns the touzhu_record_content layout into an object built from two nested bindings rather than
 * plain views. inflate creates the tree and passes it to bind, which finds the root view of each
 * included sub-layout by id and hands it to that sub-layout's own bind method. The nested holders
 * go into final fields beside the root, which is cast to LinearLayout. The first missing included
 * view in lookup order raises an exception that names its id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class TouzhuRecordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole nested binding rather than a single view, so the included layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final ListviewEmptyViewBinding emptyList;

  @NonNull
  public final XlistviewWithoutAnimationBinding xlistview;

  private TouzhuRecordContentBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewEmptyViewBinding emptyList,
      @NonNull XlistviewWithoutAnimationBinding xlistview) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent and no attaching.
   */
  @NonNull
  public static TouzhuRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouzhuRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below does it on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.touzhu_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouzhuRecordContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list;
      // Found as plain View because its root is then passed to the nested binding, which does its
      // own typing.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // Runs before the xlistview lookup, so the empty_list sub-layout is bound before the second
      // include is even looked up.
      ListviewEmptyViewBinding binding_emptyList = ListviewEmptyViewBinding.bind(emptyList);

      id = R.id.xlistview;
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      XlistviewWithoutAnimationBinding binding_xlistview = XlistviewWithoutAnimationBinding.bind(xlistview);

      // Reached only when both included views were found and bound; the root must be a
      // LinearLayout for this cast.
      return new TouzhuRecordContentBinding((LinearLayout) rootView, binding_emptyList,
          binding_xlistview);
    }
    // id still holds whichever of the two include ids was not found, and the message names it by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
