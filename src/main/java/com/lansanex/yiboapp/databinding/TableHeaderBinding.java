/*
 * Turns the table_header layout into an object with a typed field for each required child view, so
 * callers skip repeated findViewById calls. Either inflate creates the view tree and passes it to
 * bind, or a caller hands an existing tree straight to bind. bind looks up five children by id in
 * a fixed order and stops at the first one that is absent. If all five are found, it returns an
 * immutable holder whose root must be a LinearLayout, because bind casts it to that type.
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
 * Every public field is final and set once by the private constructor, so a holder always points
 * at the views found when it was bound.
 */
public final class TableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView helpNum;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView peilv;

  private TableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout header, @NonNull TextView helpNum, @NonNull TextView money,
      @NonNull TextView peilv) {
    this.rootView = rootView;
    this.category = category;
    this.header = header;
    this.helpNum = helpNum;
    this.money = money;
    this.peilv = peilv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the parent's layout parameters are not applied and the new tree
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code while id still
    // holds the id that was not found. Because the lookups run in this order, only the first
    // absent view is reported. For example, if both header and money are missing, the message
    // names header.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help_num;
      TextView helpNum = ViewBindings.findChildViewById(rootView, id);
      if (helpNum == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.peilv;
      TextView peilv = ViewBindings.findChildViewById(rootView, id);
      if (peilv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TableHeaderBinding((LinearLayout) rootView, category, header, helpNum, money,
          peilv);
    }
    // Converts the numeric id into its resource name so the message says which view was missing,
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
