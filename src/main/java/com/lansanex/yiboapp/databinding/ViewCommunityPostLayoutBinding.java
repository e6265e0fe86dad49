/*
 * Wraps a LinearLayout-rooted screen with a list, two text views and three included layouts, each
 * of which becomes its own binding. bind looks up ids in order, and for an included layout it
 * hands the found view to that nested binding's bind, so a failure can come from either level. The
 * result gives callers one tree of bindings rooted here.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_community_post_layout.
 */
public final class ViewCommunityPostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCommunityPostArticleBinding article;

  @NonNull
  public final TextView messageEmpty;

  @NonNull
  public final TextView messagePost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final ViewCommunityPostHeaderBinding touzhuHeader;

  private ViewCommunityPostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommunityPostArticleBinding article, @NonNull TextView messageEmpty,
      @NonNull TextView messagePost, @NonNull RecyclerView recyclerView,
      @NonNull TopTitleBinding title, @NonNull ViewCommunityPostHeaderBinding touzhuHeader) {
    this.rootView = rootView;
    this.article = article;
    this.messageEmpty = messageEmpty;
    this.messagePost = messagePost;
    this.recyclerView = recyclerView;
    this.title = title;
    this.touzhuHeader = touzhuHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent supply layout params without adding
    // the view. The next step adds it only when asked, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.view_community_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the first view not found
    // among this layout's own descendants.
    missingId: {
      id = R.id.article;
      View article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }
      // ViewCommunityPostArticleBinding.bind runs right after its view is found, so a missing view
      // inside the article is reported with that inner id before messageEmpty is even searched.
      ViewCommunityPostArticleBinding binding_article = ViewCommunityPostArticleBinding.bind(article);

      id = R.id.messageEmpty;
      TextView messageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageEmpty == null) {
        break missingId;
      }

      id = R.id.messagePost;
      TextView messagePost = ViewBindings.findChildViewById(rootView, id);
      if (messagePost == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.touzhuHeader;
      View touzhuHeader = ViewBindings.findChildViewById(rootView, id);
      if (touzhuHeader == null) {
        break missingId;
      }
      // ViewCommunityPostHeaderBinding.bind casts this view to LinearLayout and needs all five of
      // its ids, so the included header must be LinearLayout-rooted with every one of them
      // present.
      ViewCommunityPostHeaderBinding binding_touzhuHeader = ViewCommunityPostHeaderBinding.bind(touzhuHeader);

      return new ViewCommunityPostLayoutBinding((LinearLayout) rootView, binding_article,
          messageEmpty, messagePost, recyclerView, binding_title, binding_touzhuHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
