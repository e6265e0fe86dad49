/*
 * Inflates or wraps the charge_page_style_wap layout and holds its LinearLayout root, a
 * RecyclerView, two TextViews and a nested title binding. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so every instance has all four IDs
 * resolved. A missing ID ends binding with a NullPointerException that names it.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.charge_page_style_wap.
 */
public final class ChargePageStyleWapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCharge;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final SimpleTopTitleBinding title;

  private ChargePageStyleWapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCharge, @NonNull TextView textBalance,
      @NonNull TextView textUserName, @NonNull SimpleTopTitleBinding title) {
    this.rootView = rootView;
    this.recyclerCharge = recyclerCharge;
    this.textBalance = textBalance;
    this.textUserName = textUserName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargePageStyleWapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargePageStyleWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params, while attaching is left to addView below; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.charge_page_style_wap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargePageStyleWapBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID that was not found.
    // If textBalance and textUserName are both absent, the message names textBalance, because
    // lookups run in alphabetical order of ID name.
    int id;
    missingId: {
      id = R.id.recyclerCharge;
      RecyclerView recyclerCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCharge == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the nested SimpleTopTitleBinding is kept, so callers reach the title's children
      // through it rather than through a raw View.
      SimpleTopTitleBinding binding_title = SimpleTopTitleBinding.bind(title);

      return new ChargePageStyleWapBinding((LinearLayout) rootView, recyclerCharge, textBalance,
          textUserName, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
