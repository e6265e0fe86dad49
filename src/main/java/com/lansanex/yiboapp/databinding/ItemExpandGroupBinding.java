/*
 * Gives typed access to the item_expand_group layout: a LinearLayout root holding a LinearLayout
 * named item, an ImageView tvIndictor and a TextView tvTitle. bind finds these three children in
 * order and builds the binding only when all are present. Both inflate overloads end in bind.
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

public final class ItemExpandGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView tvIndictor;

  @NonNull
  public final TextView tvTitle;

  private ItemExpandGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView tvIndictor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.tvIndictor = tvIndictor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_group, parent, false);
    // parent must be non-null here, since the inflater itself never attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at tv_indictor leaves id as R.id.tv_indictor and skips the tv_title lookup, so the
    // message always names the first missing child.
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_indictor;
      ImageView tvIndictor = ViewBindings.findChildViewById(rootView, id);
      if (tvIndictor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemExpandGroupBinding((LinearLayout) rootView, item, tvIndictor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
