/*
 * Binds R.layout.activtiy_activite_station_detail, exposing a Button, a WebView and a TextView
 * under a LinearLayout root. Either inflate overload inflates the layout and hands its root to
 * bind. bind checks the three ids in order and throws on the first one absent, so a built binding
 * never has a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activtiy_activite_station_detail.
 */
public final class ActivtiyActiviteStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final WebView myWebView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after confirm, myWebView and tvTitle were
   * all found.
   */
  private ActivtiyActiviteStationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirm, @NonNull WebView myWebView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.myWebView = myWebView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyActiviteStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyActiviteStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout's root; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activtiy_activite_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyActiviteStationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm, myWebView, tv_title; the first one absent ends the block with id
    // still set to it.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.myWebView;
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle, because ids with underscores become
      // camelCase field names.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivtiyActiviteStationDetailBinding((LinearLayout) rootView, confirm, myWebView,
          tvTitle);
    }
    // For example, if myWebView is absent, id equals R.id.myWebView here and the message ends with
    // id/myWebView, whether or not tv_title exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
