/*
 * Binds the peilv_simple_gridview_new layout, a LinearLayout root holding a PeilvSimpleTable and a
 * TextView tag. Both inflate overloads call bind. bind requires tables first and then tag, and
 * throws a NullPointerException naming the first absent id.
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
import com.lansanex.yiboapp.mvvm.touzhu.v3.PeilvSimpleTable;

public final class PeilvSimpleGridviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.tables names a PeilvSimpleTable in this layout, while PeilvGridviewNewBinding expects a
   * PeilvTable under the same id, so the two layouts' bindings are not interchangeable.
   */
  @NonNull
  public final PeilvSimpleTable tables;

  @NonNull
  public final TextView tag;

  private PeilvSimpleGridviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull PeilvSimpleTable tables, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tables = tables;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeilvSimpleGridviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeilvSimpleGridviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the root itself; attaching happens afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.peilv_simple_gridview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeilvSimpleGridviewNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If tables is absent, the break leaves id at R.id.tables and tag is never looked up.
    missingId: {
      id = R.id.tables;
      PeilvSimpleTable tables = ViewBindings.findChildViewById(rootView, id);
      if (tables == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after both
      // lookups pass.
      return new PeilvSimpleGridviewNewBinding((LinearLayout) rootView, tables, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
