/*
 * Binds the number_gridview_long_hu_item layout, a LinearLayout root with a single TextView child,
 * longHu. Both inflate overloads inflate the layout and pass it to bind. bind throws a
 * NullPointerException naming the id if that child is absent; otherwise it returns the holder.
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

public final class NumberGridviewLongHuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView longHu;

  private NumberGridviewLongHuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView longHu) {
    this.rootView = rootView;
    this.longHu = longHu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberGridviewLongHuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberGridviewLongHuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent, so bind
    // receives the right view to cast; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.number_gridview_long_hu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberGridviewLongHuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.longHu;
      TextView longHu = ViewBindings.findChildViewById(rootView, id);
      if (longHu == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new NumberGridviewLongHuItemBinding((LinearLayout) rootView, longHu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
