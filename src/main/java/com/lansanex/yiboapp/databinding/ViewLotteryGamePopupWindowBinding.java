/*
 * Binds view_lottery_game_popup_window, a LinearLayout root with two RecyclerViews and a plain
 * View field named mask. inflate creates the tree and passes it to bind. bind finds the category
 * list, then the name list, then mask, and builds the object only when all three are present. No
 * adapters or listeners are set here; the binding only holds references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ViewLotteryGamePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lotteryCategoryRecycleView;

  @NonNull
  public final RecyclerView lotteryNameRecycleView;

  @NonNull
  public final View mask;

  private ViewLotteryGamePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lotteryCategoryRecycleView,
      @NonNull RecyclerView lotteryNameRecycleView, @NonNull View mask) {
    this.rootView = rootView;
    this.lotteryCategoryRecycleView = lotteryCategoryRecycleView;
    this.lotteryNameRecycleView = lotteryNameRecycleView;
    this.mask = mask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryGamePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryGamePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView; a null parent with attach requested throws
    // there.
    View root = inflater.inflate(R.layout.view_lottery_game_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryGamePopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lottery_category_recycle_view;
      RecyclerView lotteryCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryCategoryRecycleView == null) {
        break missingId;
      }

      id = R.id.lottery_name_recycle_view;
      RecyclerView lotteryNameRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNameRecycleView == null) {
        break missingId;
      }

      // mask is typed as plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      return new ViewLotteryGamePopupWindowBinding((LinearLayout) rootView,
          lotteryCategoryRecycleView, lotteryNameRecycleView, mask);
    }
    // If both lists are found but mask is not, id is R.id.mask and the NullPointerException
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
