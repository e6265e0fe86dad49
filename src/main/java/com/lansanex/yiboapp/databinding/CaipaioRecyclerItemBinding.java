/*
 * Gives typed access to the two image views and two text views of one caipaio_recycler_item row.
 * Callers inflate it through either inflate overload, both of which route to bind, or hand bind a
 * root view they already have. bind either finds all four children or throws.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class CaipaioRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDynamic;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pinLv;

  private CaipaioRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDynamic, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView pinLv) {
    this.rootView = rootView;
    this.icDynamic = icDynamic;
    this.img = img;
    this.name = name;
    this.pinLv = pinLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaipaioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaipaioRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caipaio_recycler_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly. The root was inflated unattached so that bind receives the row itself rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaipaioRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failed check breaks out with id still set to that
    // view's ID, so the message below reports its resource name.
    missingId: {
      id = R.id.ic_dynamic;
      ImageView icDynamic = ViewBindings.findChildViewById(rootView, id);
      if (icDynamic == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pinLv;
      TextView pinLv = ViewBindings.findChildViewById(rootView, id);
      if (pinLv == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new CaipaioRecyclerItemBinding((ConstraintLayout) rootView, icDynamic, img, name,
          pinLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
