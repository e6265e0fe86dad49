/*
 * Binds R.layout.activity_kefu, pairing a WebView with a ProgressBar under a LinearLayout root.
 * The WebView's id is kefu_webview while its field is kefuWebview: ids written with underscores
 * become camelCase field names. bind checks both ids and throws if either is absent, so a built
 * binding always holds both views.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_kefu.
 */
public final class ActivityKefuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView kefuWebview;

  @NonNull
  public final ProgressBar loading;

  private ActivityKefuBinding(@NonNull LinearLayout rootView, @NonNull WebView kefuWebview,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.kefuWebview = kefuWebview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root itself; a true
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups leave this block with id set to the id that was not found, and that value
    // feeds the error message.
    missingId: {
      id = R.id.kefu_webview;
      WebView kefuWebview = ViewBindings.findChildViewById(rootView, id);
      if (kefuWebview == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityKefuBinding((LinearLayout) rootView, kefuWebview, loading);
    }
    // The name is the full resource name, such as one ending in id/kefu_webview when the WebView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
