/*
 * Binds the peilv_gridview_new layout: a LinearLayout root with a PeilvSimpleTable, a PeilvTable
 * and a TextView tag. inflate creates the tree and optionally attaches it. bind then requires all
 * three children in the order simpleTables, tables, tag and returns the holder. If any child is
 * absent, bind throws a NullPointerException naming the first absent id.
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
import com.lansanex.yiboapp.mvvm.touzhu.v3.PeilvTable;

public final class PeilvGridviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two table fields have distinct view classes, and each must be present for binding to
   * succeed.
   */
  @NonNull
  public final PeilvSimpleTable simpleTables;

  @NonNull
  public final PeilvTable tables;

  @NonNull
  public final TextView tag;

  private PeilvGridviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull PeilvSimpleTable simpleTables, @NonNull PeilvTable tables, @NonNull TextView tag) {
    this.rootView = rootView;
    this.simpleTables = simpleTables;
    this.tables = tables;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeilvGridviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeilvGridviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs for
    // its LinearLayout cast.
    View root = inflater.inflate(R.layout.peilv_gridview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeilvGridviewNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With simpleTables present but tables absent, the break leaves id at R.id.tables, and the
    // error names that view without checking tag.
    missingId: {
      id = R.id.simpleTables;
      PeilvSimpleTable simpleTables = ViewBindings.findChildViewById(rootView, id);
      if (simpleTables == null) {
        break missingId;
      }

      id = R.id.tables;
      // The view under R.id.tables must be a PeilvTable here; a view of another class fails the
      // assignment with ClassCastException.
      PeilvTable tables = ViewBindings.findChildViewById(rootView, id);
      if (tables == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new PeilvGridviewNewBinding((LinearLayout) rootView, simpleTables, tables, tag);
    }
    // getResourceName resolves the last id tried to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
