/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding three
 * ImageViews, a RecyclerView, a TextView, a ConstraintLayout and a plain View. inflate builds the
 * layout and forwards its root to bind. bind checks the seven IDs one by one and throws a
 * NullPointerException naming the first that cannot be found. Only when all are present does it
 * build the binding, so each public field refers to a real view for the life of the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * A view Binding object generated from an Android layout resource.
 * <p>
 * Instances of this class provide direct, type-safe access to the views within the layout.
 */
public final class ActivityAccountManagerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever widget the layout declares under this ID.
   */
  @NonNull
  public final View dialogCoordinate;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ImageView imageNewAccount;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final TextView textEmptyHint;

  @NonNull
  public final ConstraintLayout title;

  private ActivityAccountManagerNewBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogCoordinate, @NonNull ImageView imageBack, @NonNull ImageView imageFilter,
      @NonNull ImageView imageNewAccount, @NonNull RecyclerView recyclerAccounts,
      @NonNull TextView textEmptyHint, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.dialogCoordinate = dialogCoordinate;
    this.imageBack = imageBack;
    this.imageFilter = imageFilter;
    this.imageNewAccount = imageNewAccount;
    this.recyclerAccounts = recyclerAccounts;
    this.textEmptyHint = textEmptyHint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; attaching happens by
    // hand afterwards so bind gets the right view either way.
    View root = inflater.inflate(R.layout.activity_account_manager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id set to the ID that was not found.
    missingId: {
      id = R.id.dialog_coordinate;
      View dialogCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (dialogCoordinate == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.imageNewAccount;
      ImageView imageNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (imageNewAccount == null) {
        break missingId;
      }

      id = R.id.recyclerAccounts;
      RecyclerView recyclerAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccounts == null) {
        break missingId;
      }

      id = R.id.textEmptyHint;
      TextView textEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyHint == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ActivityAccountManagerNewBinding((LinearLayout) rootView, dialogCoordinate,
          imageBack, imageFilter, imageNewAccount, recyclerAccounts, textEmptyHint, title);
    }
    // For example, if textEmptyHint is missing, id is R.id.textEmptyHint and the exception message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
