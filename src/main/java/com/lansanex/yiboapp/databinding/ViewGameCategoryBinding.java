/*
 * Wraps the inflated view_game_category layout, a LinearLayout root holding an image, a text view
 * and a divider view, and exposes each as a final field. Both inflate overloads end in bind, which
 * resolves every child by id before constructing, so an instance exists only when all of them were
 * found. label is not looked up; it is the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewGameCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final View viewDivider;

  private ViewGameCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCategory,
      @NonNull LinearLayout label, @NonNull TextView textCategory, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.label = label;
    this.textCategory = textCategory;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. Attaching happens
    // through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageCategory;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      // label and getRoot() return the same view; the cast throws ClassCastException if the layout
      // root is another type.
      LinearLayout label = (LinearLayout) rootView;

      id = R.id.textCategory;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewGameCategoryBinding((LinearLayout) rootView, imageCategory, label,
          textCategory, viewDivider);
    }
    // Reached only by a break, so id holds the failed lookup, e.g. R.id.textCategory when the
    // image was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
