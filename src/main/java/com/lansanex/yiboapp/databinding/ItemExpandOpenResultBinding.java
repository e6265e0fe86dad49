/*
 * Gives typed access to the item_expand_open_result layout: a LinearLayout root holding a
 * RecyclerView, five TextViews and a second LinearLayout, k3Layout. inflate creates the tree and
 * hands it to bind. bind searches for all seven children in a fixed order and builds the binding
 * only if every one is found, so no field is ever null. A missing child makes bind throw, naming
 * the first one not found.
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

public final class ItemExpandOpenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemExpandOpenResultBallRecycleView;

  @NonNull
  public final TextView itemExpandOpenResultPeriod;

  @NonNull
  public final TextView itemExpandOpenResultTime;

  @NonNull
  public final TextView k3Big;

  @NonNull
  public final LinearLayout k3Layout;

  @NonNull
  public final TextView k3Single;

  @NonNull
  public final TextView k3Sum;

  /**
   * Private, with bind as the sole caller; the fields are final, so each binding keeps the views
   * it was built with.
   */
  private ItemExpandOpenResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemExpandOpenResultBallRecycleView,
      @NonNull TextView itemExpandOpenResultPeriod, @NonNull TextView itemExpandOpenResultTime,
      @NonNull TextView k3Big, @NonNull LinearLayout k3Layout, @NonNull TextView k3Single,
      @NonNull TextView k3Sum) {
    this.rootView = rootView;
    this.itemExpandOpenResultBallRecycleView = itemExpandOpenResultBallRecycleView;
    this.itemExpandOpenResultPeriod = itemExpandOpenResultPeriod;
    this.itemExpandOpenResultTime = itemExpandOpenResultTime;
    this.k3Big = k3Big;
    this.k3Layout = k3Layout;
    this.k3Single = k3Single;
    this.k3Sum = k3Sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandOpenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_expand_open_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandOpenResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is the RecyclerView, period, time, then k3_big, k3_layout, k3_single and k3_sum.
    // Each step sets id before searching. So if k3_layout is missing, id holds R.id.k3_layout,
    // k3_single and k3_sum are never searched, and the exception names k3_layout.
    missingId: {
      id = R.id.item_expand_open_result_ball_recycle_view;
      // The generic lookup returns the view already typed as RecyclerView, so no explicit cast is
      // written here.
      RecyclerView itemExpandOpenResultBallRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandOpenResultBallRecycleView == null) {
        break missingId;
      }

      id = R.id.item_expand_open_result_period;
      TextView itemExpandOpenResultPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandOpenResultPeriod == null) {
        break missingId;
      }

      id = R.id.item_expand_open_result_time;
      TextView itemExpandOpenResultTime = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandOpenResultTime == null) {
        break missingId;
      }

      id = R.id.k3_big;
      TextView k3Big = ViewBindings.findChildViewById(rootView, id);
      if (k3Big == null) {
        break missingId;
      }

      id = R.id.k3_layout;
      LinearLayout k3Layout = ViewBindings.findChildViewById(rootView, id);
      if (k3Layout == null) {
        break missingId;
      }

      id = R.id.k3_single;
      TextView k3Single = ViewBindings.findChildViewById(rootView, id);
      if (k3Single == null) {
        break missingId;
      }

      id = R.id.k3_sum;
      TextView k3Sum = ViewBindings.findChildViewById(rootView, id);
      if (k3Sum == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if it is another type. The
      // argument order matches the constructor.
      return new ItemExpandOpenResultBinding((LinearLayout) rootView,
          itemExpandOpenResultBallRecycleView, itemExpandOpenResultPeriod, itemExpandOpenResultTime,
          k3Big, k3Layout, k3Single, k3Sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
