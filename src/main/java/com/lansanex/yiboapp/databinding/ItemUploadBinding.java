/*
 * Binds an upload item whose root is a RelativeLayout holding two ImageViews, one for choosing and
 * one for deleting. inflate builds the view tree and bind looks up imgChoose then imgDelete,
 * failing on the first absent id; getRoot returns the RelativeLayout type, unlike the LinearLayout
 * roots of the other item bindings here.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_upload.
 */
public final class ItemUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgDelete;

  private ItemUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChoose,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChoose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      // If imgChoose exists but imgDelete does not, id has already moved to imgDelete, so that is
      // the name in the error.
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast matches the declared root type; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemUploadBinding((RelativeLayout) rootView, imgChoose, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
