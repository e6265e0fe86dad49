/*
 * Wraps a filter row whose LinearLayout root holds a name text and a value text, and gives callers
 * both views as final fields once bind has found them.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.item_extra_filter.
 */
public final class ItemExtraFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * filterName and filterValue are both TextViews, so the compiler cannot catch them being
   * swapped. The constructor and the return in bind keep them in name-then-value order.
   */
  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView filterValue;

  private ItemExtraFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterName,
      @NonNull TextView filterValue) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.filterValue = filterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the row is appended as parent's last child through addView, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_extra_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filter_value;
      TextView filterValue = ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      return new ItemExtraFilterBinding((LinearLayout) rootView, filterName, filterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
