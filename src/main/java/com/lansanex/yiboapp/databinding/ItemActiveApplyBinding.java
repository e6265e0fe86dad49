/*
 * Wraps the inflated item_active_apply layout, whose root is a MaterialCardView, and holds direct
 * references to twelve of its descendant views so callers need no repeated id searches. Callers
 * either use one of the two inflate methods, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up each view in a fixed order. It then either builds the
 * object through the private constructor or throws on the first id it cannot find. Once built,
 * every reference is final and non-null, so callers can use any of them without null checks.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemActiveApplyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier activeApplyBarrier;

  @NonNull
  public final MaterialCardView activeApplyBtn;

  @NonNull
  public final View activeApplyDividerLine;

  @NonNull
  public final Flow activeApplyFlow;

  @NonNull
  public final Guideline activeApplyGuideline;

  @NonNull
  public final TextView activeApplyOverTime;

  @NonNull
  public final MaterialCardView activeDetailBtn;

  @NonNull
  public final ImageView activeImg;

  @NonNull
  public final MaterialCardView activeImgLayout;

  @NonNull
  public final TextView activeRecord;

  @NonNull
  public final MaterialCardView activeRecordBtn;

  @NonNull
  public final TextView activeTitle;

  /**
   * Private, so bind is the only way an instance is made, and every argument has already passed
   * its null check there.
   */
  private ItemActiveApplyBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier activeApplyBarrier, @NonNull MaterialCardView activeApplyBtn,
      @NonNull View activeApplyDividerLine, @NonNull Flow activeApplyFlow,
      @NonNull Guideline activeApplyGuideline, @NonNull TextView activeApplyOverTime,
      @NonNull MaterialCardView activeDetailBtn, @NonNull ImageView activeImg,
      @NonNull MaterialCardView activeImgLayout, @NonNull TextView activeRecord,
      @NonNull MaterialCardView activeRecordBtn, @NonNull TextView activeTitle) {
    this.rootView = rootView;
    this.activeApplyBarrier = activeApplyBarrier;
    this.activeApplyBtn = activeApplyBtn;
    this.activeApplyDividerLine = activeApplyDividerLine;
    this.activeApplyFlow = activeApplyFlow;
    this.activeApplyGuideline = activeApplyGuideline;
    this.activeApplyOverTime = activeApplyOverTime;
    this.activeDetailBtn = activeDetailBtn;
    this.activeImg = activeImg;
    this.activeImgLayout = activeImgLayout;
    this.activeRecord = activeRecord;
    this.activeRecordBtn = activeRecordBtn;
    this.activeTitle = activeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveApplyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the failed id. Reaching the return skips that code entirely.
    missingId: {
      id = R.id.active_apply_barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has this id.
      Barrier activeApplyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyBarrier == null) {
        break missingId;
      }

      id = R.id.active_apply_btn;
      MaterialCardView activeApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyBtn == null) {
        break missingId;
      }

      id = R.id.active_apply_divider_line;
      View activeApplyDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyDividerLine == null) {
        break missingId;
      }

      id = R.id.active_apply_flow;
      Flow activeApplyFlow = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyFlow == null) {
        break missingId;
      }

      id = R.id.active_apply_guideline;
      Guideline activeApplyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyGuideline == null) {
        break missingId;
      }

      id = R.id.active_apply_over_time;
      TextView activeApplyOverTime = ViewBindings.findChildViewById(rootView, id);
      if (activeApplyOverTime == null) {
        break missingId;
      }

      id = R.id.active_detail_btn;
      MaterialCardView activeDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeDetailBtn == null) {
        break missingId;
      }

      id = R.id.active_img;
      ImageView activeImg = ViewBindings.findChildViewById(rootView, id);
      if (activeImg == null) {
        break missingId;
      }

      id = R.id.active_img_layout;
      MaterialCardView activeImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeImgLayout == null) {
        break missingId;
      }

      id = R.id.active_record;
      TextView activeRecord = ViewBindings.findChildViewById(rootView, id);
      if (activeRecord == null) {
        break missingId;
      }

      id = R.id.active_record_btn;
      MaterialCardView activeRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordBtn == null) {
        break missingId;
      }

      id = R.id.active_title;
      TextView activeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned a view.
      return new ItemActiveApplyBinding((MaterialCardView) rootView, activeApplyBarrier,
          activeApplyBtn, activeApplyDividerLine, activeApplyFlow, activeApplyGuideline,
          activeApplyOverTime, activeDetailBtn, activeImg, activeImgLayout, activeRecord,
          activeRecordBtn, activeTitle);
    }
    // getResourceName turns the numeric id into package:id/name form. For example, a missing
    // active_img gives "Missing required view with ID: <package>:id/active_img". Because lookups
    // run in the order above, if both active_img and active_title are missing, only active_img is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
