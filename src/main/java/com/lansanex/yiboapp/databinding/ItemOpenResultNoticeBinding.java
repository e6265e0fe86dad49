/*
 * Holds typed references to the views of the item_open_result_notice layout, which is rooted at a
 * ConstraintLayout. The inflate overloads create the view and forward it to bind. bind resolves
 * six required children in order and throws a NullPointerException that names the first child that
 * is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemOpenResultNoticeBinding implements ViewBinding {
  /**
   * The root stays private and is returned with its ConstraintLayout type by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyHitTextView;

  @NonNull
  public final RecyclerView lotteryBallRecycleView;

  /**
   * lotteryIcon and lotteryIconAnim are two separate ImageViews, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final ImageView lotteryIcon;

  @NonNull
  public final ImageView lotteryIconAnim;

  @NonNull
  public final TextView lotteryName;

  @NonNull
  public final TextView lotteryPeriod;

  /**
   * Only bind calls this constructor, after all six lookups have returned non-null views.
   */
  private ItemOpenResultNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyHitTextView, @NonNull RecyclerView lotteryBallRecycleView,
      @NonNull ImageView lotteryIcon, @NonNull ImageView lotteryIconAnim,
      @NonNull TextView lotteryName, @NonNull TextView lotteryPeriod) {
    this.rootView = rootView;
    this.emptyHitTextView = emptyHitTextView;
    this.lotteryBallRecycleView = lotteryBallRecycleView;
    this.lotteryIcon = lotteryIcon;
    this.lotteryIconAnim = lotteryIconAnim;
    this.lotteryName = lotteryName;
    this.lotteryPeriod = lotteryPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenResultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenResultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens separately so that the item
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_open_result_notice, parent, false);
    // attachToParent true with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenResultNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at the failed lookup and jumps to the throw.
    missingId: {
      id = R.id.empty_hit_text_view;
      TextView emptyHitTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHitTextView == null) {
        break missingId;
      }

      // The RecyclerView field holds only the view, and bind never sets its adapter or layout
      // manager.
      id = R.id.lottery_ball_recycle_view;
      RecyclerView lotteryBallRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBallRecycleView == null) {
        break missingId;
      }

      id = R.id.lottery_icon;
      ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIcon == null) {
        break missingId;
      }

      id = R.id.lottery_icon_anim;
      ImageView lotteryIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (lotteryIconAnim == null) {
        break missingId;
      }

      id = R.id.lottery_name;
      TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      id = R.id.lottery_period;
      TextView lotteryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPeriod == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another type fails here
      // with a ClassCastException.
      return new ItemOpenResultNoticeBinding((ConstraintLayout) rootView, emptyHitTextView,
          lotteryBallRecycleView, lotteryIcon, lotteryIconAnim, lotteryName, lotteryPeriod);
    }
    // For example, with lottery_icon_anim absent, the first three lookups succeed and the message
    // names the id/lottery_icon_anim resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
