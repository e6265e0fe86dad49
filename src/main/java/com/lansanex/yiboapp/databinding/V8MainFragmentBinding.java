/*
 * Binds the v8_main_fragment layout, a LinearLayout root, to typed fields for its title area, logo
 * image, list and two text views. inflate builds the view tree and calls bind. bind finds five
 * children by id in a fixed order, throws naming the first one missing, and otherwise passes them
 * to the private constructor. Every field is final and non-null once the object exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * v8_main_fragment.xml布局绑定类
 */
public final class V8MainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintTitle;

  @NonNull
  public final ImageView imageLobbyLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAppDownload;

  @NonNull
  public final TextView txtLogin;

  private V8MainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintTitle, @NonNull ImageView imageLobbyLogo,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtAppDownload,
      @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.constraintTitle = constraintTitle;
    this.imageLobbyLogo = imageLobbyLogo;
    this.recyclerView = recyclerView;
    this.txtAppDownload = txtAppDownload;
    this.txtLogin = txtLogin;
  }

  /**
   * Returns the root as a LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so the caller must
   * supply them when it adds the view.
   */
  @NonNull
  public static V8MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that fit it, while attachToRoot stays
   * false so this method decides about adding. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static V8MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v8_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8MainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so the break carries the failing view's id. If
    // constraintTitle and imageLobbyLogo exist but recyclerView is missing, the block exits with
    // id equal to R.id.recyclerView and the last two lookups never run.
    missingId: {
      id = R.id.constraintTitle;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.imageLobbyLogo;
      ImageView imageLobbyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLobbyLogo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtAppDownload;
      TextView txtAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtAppDownload == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type with every
      // child present throws ClassCastException here.
      return new V8MainFragmentBinding((LinearLayout) rootView, constraintTitle, imageLobbyLogo,
          recyclerView, txtAppDownload, txtLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
