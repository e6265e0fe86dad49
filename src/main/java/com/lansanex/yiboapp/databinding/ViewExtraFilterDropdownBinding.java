/*
 * Binds the extra filter dropdown layout, a MaterialCardView root, to the one RecyclerView inside
 * it. Both inflate methods reach bind, which performs a single lookup and either builds the
 * binding or throws naming that id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ViewExtraFilterDropdownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found below the root by id; bind fails if it is absent.
   */
  @NonNull
  public final RecyclerView extraFilterDropDownRecyclerView;

  private ViewExtraFilterDropdownBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView extraFilterDropDownRecyclerView) {
    this.rootView = rootView;
    this.extraFilterDropDownRecyclerView = extraFilterDropDownRecyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraFilterDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card root itself, which is what bind expects; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_extra_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraFilterDropdownBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.extra_filter_drop_down_recycler_view;
      RecyclerView extraFilterDropDownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraFilterDropDownRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new ViewExtraFilterDropdownBinding((MaterialCardView) rootView,
          extraFilterDropDownRecyclerView);
    }
    // Reached only when the RecyclerView is absent, so id always equals
    // R.id.extra_filter_drop_down_recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
