/*
 * Binds the title-down popup layout, whose root is a LinearLayout, to typed references for a
 * confirm text, a fold-up row, a grid and a tab strip. Both inflate methods end in bind, which
 * resolves all four children before construction. A binding therefore exists only when every field
 * is non-null; a layout missing any of them makes bind throw instead.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class V8PopupWindowTitleDownBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmBet;

  @NonNull
  public final LinearLayout llClickFoldUp;

  @NonNull
  public final GridView simplePopWindowGridView;

  @NonNull
  public final TabLayout tabLayout;

  private V8PopupWindowTitleDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmBet, @NonNull LinearLayout llClickFoldUp,
      @NonNull GridView simplePopWindowGridView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnConfirmBet = btnConfirmBet;
    this.llClickFoldUp = llClickFoldUp;
    this.simplePopWindowGridView = simplePopWindowGridView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8PopupWindowTitleDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8PopupWindowTitleDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it while
    // returning the layout root, not the parent, so bind wraps the right view; attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.v8_popup_window_title_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8PopupWindowTitleDownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_confirm_bet;
      TextView btnConfirmBet = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBet == null) {
        break missingId;
      }

      id = R.id.ll_click_fold_up;
      LinearLayout llClickFoldUp = ViewBindings.findChildViewById(rootView, id);
      if (llClickFoldUp == null) {
        break missingId;
      }

      id = R.id.simple_pop_window_gridView;
      GridView simplePopWindowGridView = ViewBindings.findChildViewById(rootView, id);
      if (simplePopWindowGridView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new V8PopupWindowTitleDownBinding((LinearLayout) rootView, btnConfirmBet,
          llClickFoldUp, simplePopWindowGridView, tabLayout);
    }
    // Example: if the confirm text is found but the fold-up row is not, id still holds
    // R.id.ll_click_fold_up at the break, so that name goes into the message and the grid and tab
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
