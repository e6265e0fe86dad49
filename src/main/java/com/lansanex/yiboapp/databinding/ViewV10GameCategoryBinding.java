/*
 * Binds the R.layout.view_v10_game_category layout, whose root LinearLayout must contain an
 * imageCategory image. The inflate overloads build the tree and call bind, which checks for the
 * image and then stores it together with the root.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewV10GameCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCategory;

  @NonNull
  public final LinearLayout label;

  private ViewV10GameCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCategory, @NonNull LinearLayout label) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewV10GameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewV10GameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_v10_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewV10GameCategoryBinding bind(@NonNull View rootView) {
    // Only imageCategory is looked up; if it is missing, bind throws NullPointerException with its
    // resource name and returns nothing.
    ImageView imageCategory = ViewBindings.findChildViewById(rootView, R.id.imageCategory);
    if (imageCategory == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.imageCategory)));
    }

    // The root layout itself is the "label" view.
    LinearLayout label = (LinearLayout) rootView;

    // The same LinearLayout is passed as both root and label, so getRoot() and label are one
    // object; a root of another type fails earlier, at the label cast.
    return new ViewV10GameCategoryBinding((LinearLayout) rootView, imageCategory, label);
  }
}
