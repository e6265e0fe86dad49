/*
 * Wraps one inflated item_home_notice_pager layout, whose root is a CardView, and holds its child
 * views as final fields so callers avoid repeated findViewById lookups. Callers either inflate,
 * which builds the view tree and hands it to bind, or call bind directly on a tree they already
 * hold; both routes end in the private constructor. bind fails fast with a NullPointerException
 * that names the first required ID it cannot find. Because of that check, every public field of a
 * returned binding is non-null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemHomeNoticePagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView emptyNumbers;

  /**
   * Same object as the root card: bind fills it by casting rootView, so item and getRoot() refer
   * to one view.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView ivDecy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView lotteryBallRecycleView;

  @NonNull
  public final TextView name;

  private ItemHomeNoticePagerBinding(@NonNull CardView rootView, @NonNull TextView emptyNumbers,
      @NonNull CardView item, @NonNull ImageView ivDecy, @NonNull ImageView logo,
      @NonNull RecyclerView lotteryBallRecycleView, @NonNull TextView name) {
    this.rootView = rootView;
    this.emptyNumbers = emptyNumbers;
    this.item = item;
    this.ivDecy = ivDecy;
    this.logo = logo;
    this.lotteryBallRecycleView = lotteryBallRecycleView;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHomeNoticePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by hand below. Parent is still passed
    // so the root receives layout params suited to that parent. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_home_notice_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticePagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the absent view. For example, if only logo is missing, the first two lookups succeed
    // and id holds R.id.logo when control reaches the throw.
    missingId: {
      id = R.id.empty_numbers;
      TextView emptyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (emptyNumbers == null) {
        break missingId;
      }

      // The root must itself be a CardView. Any other root type makes this cast throw
      // ClassCastException, but only after the empty_numbers lookup has passed.
      CardView item = (CardView) rootView;

      id = R.id.iv_decy;
      ImageView ivDecy = ViewBindings.findChildViewById(rootView, id);
      if (ivDecy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottery_ball_recycle_view;
      RecyclerView lotteryBallRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBallRecycleView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemHomeNoticePagerBinding((CardView) rootView, emptyNumbers, item, ivDecy, logo,
          lotteryBallRecycleView, name);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
