/*
 * Gives typed access to the views of a list item layout whose root is a RelativeLayout. inflate
 * builds the layout and hands its root to bind, or bind can be called on a view already inflated
 * from it. bind looks up six child views by ID in a fixed order and throws a NullPointerException
 * naming the first one absent. Only when all are found does it call the private constructor, so
 * every public field holds a real view.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lansanex.yiboapp.R;

/**
 * A view Binding object generated from an Android layout resource.
 * <p>
 * Instances of this class provide direct, type-safe access to the views within the layout.
 */
public final class ActiveListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Refers to the same object as the root view; bind fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final WebView webviewSummary;

  private ActiveListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout item, @NonNull SimpleDraweeView picture, @NonNull TextView time,
      @NonNull TextView title, @NonNull LinearLayout top, @NonNull WebView webviewSummary) {
    this.rootView = rootView;
    this.content = content;
    this.item = item;
    this.picture = picture;
    this.time = time;
    this.title = title;
    this.top = top;
    this.webviewSummary = webviewSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout parameters; attaching is done by hand below, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.active_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; id still holds the
    // ID last tried, so the message below names exactly the missing view.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed here, so this step can never break out of the block.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.picture;
      SimpleDraweeView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.webview_summary;
      WebView webviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (webviewSummary == null) {
        break missingId;
      }

      return new ActiveListItemBinding((RelativeLayout) rootView, content, item, picture, time,
          title, top, webviewSummary);
    }
    // For example, if picture is absent, id equals R.id.picture and getResourceName yields its
    // full name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
