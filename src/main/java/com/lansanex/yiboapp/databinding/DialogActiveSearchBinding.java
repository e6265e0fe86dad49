/*
 * Inflates or wraps the dialog_active_search layout and holds a Button, two LinearLayouts and two
 * RecyclerViews under its LinearLayout root. bind resolves the five IDs in alphabetical order and
 * builds the object only when all are found; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.dialog_active_search.
 */
public final class DialogActiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView recSearch;

  private DialogActiveSearchBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView recSearch) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.mRecyclerView = mRecyclerView;
    this.recSearch = recSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without layout params from its XML;
    // callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_active_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so an
      // ID placed on the root element is never found and ends in the exception below.
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // mRecyclerView and recSearch are both RecyclerViews, so swapping them in the constructor
      // call below would compile and cross the two lists.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.recSearch;
      RecyclerView recSearch = ViewBindings.findChildViewById(rootView, id);
      if (recSearch == null) {
        break missingId;
      }

      return new DialogActiveSearchBinding((LinearLayout) rootView, confirm, layout1, layout2,
          mRecyclerView, recSearch);
    }
    // The local String may share the label's name because labels occupy a separate namespace in
    // Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
