/*
 * Binds the account entry selection layout, a LinearLayout root, to nine typed child views. These
 * are title, star and content texts, a selection layout, and a second group of title, star, edit
 * field, container and divider views named for an other entry. The inflate methods route to bind,
 * which checks the nine ids one after another in a fixed order and constructs the binding only if
 * all are found. The first missing id in that order stops the search, so a layout lacking several
 * of these views reports only one of them.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewAccountEntrySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View dividerOther;

  @NonNull
  public final EditText editOtherContent;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textOtherTitle;

  @NonNull
  public final TextView textStar;

  @NonNull
  public final TextView textStarOther;

  @NonNull
  public final TextView textTitle;

  private ViewAccountEntrySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOther, @NonNull EditText editOtherContent,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout selectionLayout,
      @NonNull TextView textContent, @NonNull TextView textOtherTitle, @NonNull TextView textStar,
      @NonNull TextView textStarOther, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.dividerOther = dividerOther;
    this.editOtherContent = editOtherContent;
    this.linearOther = linearOther;
    this.selectionLayout = selectionLayout;
    this.textContent = textContent;
    this.textOtherTitle = textOtherTitle;
    this.textStar = textStar;
    this.textStarOther = textStarOther;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountEntrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountEntrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so the addView below is
    // the only place it joins the parent.
    View root = inflater.inflate(R.layout.view_account_entry_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountEntrySelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider_other;
      // Lookup order here decides which id is blamed when several are missing; it runs in the
      // fields' alphabetical order.
      View dividerOther = ViewBindings.findChildViewById(rootView, id);
      if (dividerOther == null) {
        break missingId;
      }

      id = R.id.edit_other_content;
      EditText editOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (editOtherContent == null) {
        break missingId;
      }

      id = R.id.linear_other;
      LinearLayout linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.selection_layout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_other_title;
      TextView textOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOtherTitle == null) {
        break missingId;
      }

      id = R.id.text_star;
      TextView textStar = ViewBindings.findChildViewById(rootView, id);
      if (textStar == null) {
        break missingId;
      }

      id = R.id.text_star_other;
      TextView textStarOther = ViewBindings.findChildViewById(rootView, id);
      if (textStarOther == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All nine views are non-null at this point; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewAccountEntrySelectionBinding((LinearLayout) rootView, dividerOther,
          editOtherContent, linearOther, selectionLayout, textContent, textOtherTitle, textStar,
          textStarOther, textTitle);
    }
    // Example: if both text_star and text_title are missing, text_star is checked first, so only
    // its name appears in the exception and text_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
