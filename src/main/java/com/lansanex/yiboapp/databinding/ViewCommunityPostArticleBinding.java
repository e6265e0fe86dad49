/*
 * Wraps the view_community_post_article layout in sixteen typed fields: seven TextViews (avatar
 * among them), two CardViews and two ImageViews, followButton and touzhuButton, an image-row
 * LinearLayout, a plain divider View and a WebView. inflate produces the tree and delegates to
 * bind, which looks up the ids in field order. bind returns a fully populated binding when every
 * id resolves and otherwise throws, naming the first one not found. The private constructor is
 * reachable only from bind, so no field is ever null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_community_post_article.
 */
public final class ViewCommunityPostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTime;

  @NonNull
  public final TextView articleTitle;

  /**
   * avatar is typed TextView, so the layout element with this id must be a TextView or a subclass,
   * or bind fails its implicit cast.
   */
  @NonNull
  public final TextView avatar;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final Button touzhuButton;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView views;

  /**
   * Only a reference is stored; this class loads no content and changes no settings on the
   * WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ViewCommunityPostArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTime, @NonNull TextView articleTitle, @NonNull TextView avatar,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull Button followButton,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearImages, @NonNull TextView messageCount, @NonNull TextView name,
      @NonNull TextView textVideo, @NonNull Button touzhuButton, @NonNull View viewDivider,
      @NonNull TextView views, @NonNull WebView webView) {
    this.rootView = rootView;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.avatar = avatar;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.followButton = followButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearImages = linearImages;
    this.messageCount = messageCount;
    this.name = name;
    this.textVideo = textVideo;
    this.touzhuButton = touzhuButton;
    this.viewDivider = viewDivider;
    this.views = views;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes give it no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back instead of parent; parent still
    // supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.view_community_post_article, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that just failed, and the throw after the block
    // reports that id.
    missingId: {
      id = R.id.articleTime;
      TextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cardView1;
      // The element with this id must be a CardView or a subclass; a different class throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textVideo;
      TextView textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.touzhuButton;
      Button touzhuButton = ViewBindings.findChildViewById(rootView, id);
      if (touzhuButton == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The generic lookup is inferred as View here, so unlike the other lookups no cast can fail;
      // only absence stops bind.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another type throws
      // ClassCastException after all sixteen lookups have passed.
      return new ViewCommunityPostArticleBinding((LinearLayout) rootView, articleTime, articleTitle,
          avatar, cardView1, cardView2, followButton, imageView1, imageView2, linearImages,
          messageCount, name, textVideo, touzhuButton, viewDivider, views, webView);
    }
    // For example, if articleTime through followButton resolve but imageView1 does not, id holds
    // imageView1's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
