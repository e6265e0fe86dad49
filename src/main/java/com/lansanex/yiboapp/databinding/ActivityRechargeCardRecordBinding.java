/*
 * Gives typed access to the three views bound from the activity_recharge_card_record layout: a
 * RecyclerView, an included layout wrapped as LayoutFilterBinding and an included title wrapped as
 * TopTitleBinding. inflate builds the tree and passes its root to bind, which checks each id in
 * order. bind throws a NullPointerException naming the first id it cannot find; otherwise it
 * returns an instance with all fields set.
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

public final class ActivityRechargeCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under id scrollView is assigned to a RecyclerView variable in bind, so a view
   * of another type there fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView scrollView;

  @NonNull
  public final LayoutFilterBinding searchLayout;

  @NonNull
  public final TopTitleBinding title;

  private ActivityRechargeCardRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scrollView, @NonNull LayoutFilterBinding searchLayout,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeCardRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.scrollView;
      RecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // LayoutFilterBinding.bind resolves the included layout's own children and can throw for its
      // own missing ids before title is checked.
      LayoutFilterBinding binding_searchLayout = LayoutFilterBinding.bind(searchLayout);

      View title;
      id = R.id.title;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // The cast to LinearLayout is the last check; it throws ClassCastException if the layout
      // root is of another type.
      return new ActivityRechargeCardRecordBinding((LinearLayout) rootView, scrollView,
          binding_searchLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
