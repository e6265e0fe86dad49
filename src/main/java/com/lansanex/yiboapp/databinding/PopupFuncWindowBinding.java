/*
 * Wraps the popup_func_window layout and exposes its close ImageView and its GridView as typed
 * fields. inflate creates the view tree and passes it to bind; bind can also be called on a tree
 * that already exists. bind looks up each child by id and calls the private constructor only after
 * both are found, so every field is non-null once an instance exists.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.popup_func_window.
 */
public final class PopupFuncWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final GridView gridView;

  private PopupFuncWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFuncWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFuncWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back instead of parent, which is
    // what bind needs. parent is still passed so it can supply matching LayoutParams.
    View root = inflater.inflate(R.layout.popup_func_window, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFuncWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched. For
    // example, if close_btn resolves but grid_view does not, the throw names grid_view.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      return new PopupFuncWindowBinding((RelativeLayout) rootView, closeBtn, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
