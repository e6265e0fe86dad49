/*
 * Turns the top_title layout into an object with typed fields for nineteen child views plus the
 * root. inflate builds the tree and passes it to bind, or bind is called on an existing tree. bind
 * looks up eighteen children by id in order and throws at the first one that is absent. The title
 * field is not looked up: it is the root itself, so the root has to be a RelativeLayout. Callers
 * read the fields directly after binding and never search the tree again.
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
import com.lansanex.yiboapp.ui.ProgressWheel;

public final class TopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout clickableTitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RelativeLayout rightIcon;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView secondRightText;

  @NonNull
  public final View secondRightTextDivider;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final LinearLayout segment;

  @NonNull
  public final TextView thirdRightText;

  @NonNull
  public final View thirdRightTextDivider;

  /**
   * Holds the same object as the private root, exposed under this public name; getRoot() and title
   * always return one view.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleIndictor;

  /**
   * Private, so instances come only from bind after all its lookups have succeeded. No argument is
   * checked again here.
   */
  private TopTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull LinearLayout clickableTitle, @NonNull TextView count, @NonNull ImageView helpIcon,
      @NonNull ImageView ivMoreMenu, @NonNull LinearLayout middleLayout,
      @NonNull TextView middleTitle, @NonNull ProgressWheel progressWheel,
      @NonNull RelativeLayout rightIcon, @NonNull RelativeLayout rightLayout,
      @NonNull TextView rightText, @NonNull TextView secondRightText,
      @NonNull View secondRightTextDivider, @NonNull TextView secondTitle,
      @NonNull LinearLayout segment, @NonNull TextView thirdRightText,
      @NonNull View thirdRightTextDivider, @NonNull RelativeLayout title,
      @NonNull ImageView titleIndictor) {
    this.rootView = rootView;
    this.backText = backText;
    this.clickableTitle = clickableTitle;
    this.count = count;
    this.helpIcon = helpIcon;
    this.ivMoreMenu = ivMoreMenu;
    this.middleLayout = middleLayout;
    this.middleTitle = middleTitle;
    this.progressWheel = progressWheel;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.secondRightText = secondRightText;
    this.secondRightTextDivider = secondRightTextDivider;
    this.secondTitle = secondTitle;
    this.segment = segment;
    this.thirdRightText = thirdRightText;
    this.thirdRightTextDivider = thirdRightTextDivider;
    this.title = title;
    this.titleIndictor = titleIndictor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument version with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree; addView below does that only on request,
    // and then the parent must not be null.
    View root = inflater.inflate(R.layout.top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out with id still set to that lookup's id, and the
    // code after the block turns it into the error. The lookups run in this order, so if both
    // count and segment are missing, the message names count.
    missingId: {
      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.clickable_title;
      LinearLayout clickableTitle = ViewBindings.findChildViewById(rootView, id);
      if (clickableTitle == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // The generic lookup result is cast to the declared type when it is assigned. A view with
      // this id but a different class therefore fails with ClassCastException, not with the
      // missing-view exception.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.right_icon;
      RelativeLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.second_right_text;
      TextView secondRightText = ViewBindings.findChildViewById(rootView, id);
      if (secondRightText == null) {
        break missingId;
      }

      id = R.id.second_right_text_divider;
      // Typed as plain View, so a view of any class with this id is accepted.
      View secondRightTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondRightTextDivider == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.segment;
      LinearLayout segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.third_right_text;
      TextView thirdRightText = ViewBindings.findChildViewById(rootView, id);
      if (thirdRightText == null) {
        break missingId;
      }

      id = R.id.third_right_text_divider;
      View thirdRightTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdRightTextDivider == null) {
        break missingId;
      }

      // title is the root itself, taken by a cast rather than a child lookup, so it can never
      // trigger the missing-view error. A root that is not a RelativeLayout fails here with
      // ClassCastException, before the last lookup runs.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.title_indictor;
      ImageView titleIndictor = ViewBindings.findChildViewById(rootView, id);
      if (titleIndictor == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as title, both cast the same way.
      return new TopTitleBinding((RelativeLayout) rootView, backText, clickableTitle, count,
          helpIcon, ivMoreMenu, middleLayout, middleTitle, progressWheel, rightIcon, rightLayout,
          rightText, secondRightText, secondRightTextDivider, secondTitle, segment,
          thirdRightText, thirdRightTextDivider, title, titleIndictor);
    }
    // Runs only after a break, so id is the first id in lookup order with no matching child. The
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
