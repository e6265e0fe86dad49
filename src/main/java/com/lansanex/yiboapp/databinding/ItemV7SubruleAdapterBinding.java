/*
 * Wraps item_v7_subrule_adapter: a RelativeLayout root and its one required TextView. Every
 * inflate path goes through bind, so a returned binding always holds a non-null textSubruleName.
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

public final class ItemV7SubruleAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSubruleName;

  private ItemV7SubruleAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textSubruleName) {
    this.rootView = rootView;
    this.textSubruleName = textSubruleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV7SubruleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV7SubruleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a caller passing true must
    // supply the container.
    View root = inflater.inflate(R.layout.item_v7_subrule_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV7SubruleAdapterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Only one id is checked, so any missing-view failure here always reports textSubruleName.
      id = R.id.textSubruleName;
      TextView textSubruleName = ViewBindings.findChildViewById(rootView, id);
      if (textSubruleName == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root throws ClassCastException even
      // though the child was found.
      return new ItemV7SubruleAdapterBinding((RelativeLayout) rootView, textSubruleName);
    }
    // The message ends with the package:id/entry resource name of the missing view, which
    // identifies the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
