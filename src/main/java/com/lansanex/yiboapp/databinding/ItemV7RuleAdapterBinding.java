/*
 * Wraps item_v7_rule_adapter, a RelativeLayout root with one required TextView. inflate builds the
 * view without attaching it, optionally adds it to the parent, then calls bind. bind finds the
 * child and builds the binding, or throws with the resource name of the missing id.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemV7RuleAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textRuleName;

  private ItemV7RuleAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textRuleName) {
    this.rootView = rootView;
    this.textRuleName = textRuleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV7RuleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV7RuleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters from the parent while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.item_v7_rule_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV7RuleAdapterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches beneath the root's children rather than matching the root
      // itself, so this TextView must sit inside the RelativeLayout.
      id = R.id.textRuleName;
      TextView textRuleName = ViewBindings.findChildViewById(rootView, id);
      if (textRuleName == null) {
        break missingId;
      }

      return new ItemV7RuleAdapterBinding((RelativeLayout) rootView, textRuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
