/*
 * Wraps the dialog_list_selectable layout, a MaterialCardView root holding a RecyclerView and a
 * title TextView. inflate builds the tree and passes it to bind, which finds both children by ID
 * and returns the holder. If either child is missing, bind throws a NullPointerException that
 * names its ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class DialogListSelectableBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. bind casts the incoming view to
   * MaterialCardView, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView dialogRecycleView;

  @NonNull
  public final TextView dialogTitle;

  private DialogListSelectableBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView dialogRecycleView, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogRecycleView = dialogRecycleView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with parent, so the root gets parent-matched LayoutParams.
    // The addView below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id set to the first ID that was not found.
    missingId: {
      id = R.id.dialog_recycle_view;
      RecyclerView dialogRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycleView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after both child lookups have succeeded.
      return new DialogListSelectableBinding((MaterialCardView) rootView, dialogRecycleView,
          dialogTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
