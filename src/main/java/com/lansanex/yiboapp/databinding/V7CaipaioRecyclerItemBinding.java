/*
 * Binds an item layout, rooted at a RelativeLayout, to four typed child views. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each ID in order and
 * fails with a NullPointerException that names the first one it cannot find.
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

public final class V7CaipaioRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icDynamic;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView name;

  private V7CaipaioRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icDynamic, @NonNull ImageView img, @NonNull LinearLayout item,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icDynamic = icDynamic;
    this.img = img;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7CaipaioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7CaipaioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToParent false lets the inflater apply the parent's
    // layout params but leaves attachment to the check below.
    View root = inflater.inflate(R.layout.v7_caipaio_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7CaipaioRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here to the throw, leaving id set to the missing view.
    missingId: {
      id = R.id.ic_dynamic;
      ImageView icDynamic = ViewBindings.findChildViewById(rootView, id);
      if (icDynamic == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new V7CaipaioRecyclerItemBinding((RelativeLayout) rootView, icDynamic, img, item,
          name);
    }
    // Example: if ic_dynamic and img are present but item is missing, id is R.id.item, and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
