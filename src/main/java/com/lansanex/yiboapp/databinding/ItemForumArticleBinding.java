/*
 * Binds a forum article entry: a LinearLayout root containing title, nickname, date, view and
 * comment counts, a video label, an official label, an award flag, two image cards with their
 * images, an image row, an inner parent layout, a progress bar and a divider. bind resolves all
 * sixteen children in one pass, in the same order as the constructor's parameters, and throws on
 * the first one it cannot find. Only then does the private constructor store them, so code using
 * the binding can read any field without a null check.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_forum_article.
 */
public final class ItemForumArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awardFlag;

  /**
   * cardView1 and cardView2 are looked up independently of imageView1 and imageView2; bind does
   * not check that each image sits inside its card.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final TextView official;

  /**
   * parentView is a LinearLayout found by its own id under rootView, so it is a separate object
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final TextView textViewCount;

  /**
   * Typed as plain View, so any widget class under this id is accepted and its assignment in bind
   * cannot fail on type.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Parameter order must match the arguments at the return in bind. Six TextViews run in a row
   * here, from textCommentCount to textViewCount, so a swap among them would compile and silently
   * bind the wrong views.
   */
  private ItemForumArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView awardFlag,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearImages, @NonNull TextView official,
      @NonNull LinearLayout parentView, @NonNull ProgressBar progressBar,
      @NonNull TextView textCommentCount, @NonNull TextView textDatetime,
      @NonNull TextView textNickname, @NonNull TextView textTitle, @NonNull TextView textVideo,
      @NonNull TextView textViewCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.awardFlag = awardFlag;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearImages = linearImages;
    this.official = official;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.textCommentCount = textCommentCount;
    this.textDatetime = textDatetime;
    this.textNickname = textNickname;
    this.textTitle = textTitle;
    this.textVideo = textVideo;
    this.textViewCount = textViewCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumArticleBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in sequence and the break reports only the first missing id. For
    // example, if progressBar and viewDivider are both absent, the message names progressBar and
    // viewDivider is never looked up.
    missingId: {
      id = R.id.awardFlag;
      ImageView awardFlag = ViewBindings.findChildViewById(rootView, id);
      if (awardFlag == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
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

      id = R.id.official;
      TextView official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textCommentCount;
      TextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.textDatetime;
      TextView textDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textDatetime == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textVideo;
      TextView textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // viewDivider is the last lookup, so getting past this check means all sixteen views exist.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast assumes rootView is a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ItemForumArticleBinding((LinearLayout) rootView, awardFlag, cardView1, cardView2,
          imageView1, imageView2, linearImages, official, parentView, progressBar, textCommentCount,
          textDatetime, textNickname, textTitle, textVideo, textViewCount, viewDivider);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource name
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
