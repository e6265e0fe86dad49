/*
 * Binds R.layout.activity_suggestion_record, exposing two Buttons, a FrameLayout, a LinearLayout
 * and three TextViews under a LinearLayout root. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves each id in a fixed order and throws on the first absent
 * one, so every public field of a constructed binding is non-null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_suggestion_record.
 */
public final class ActivitySuggestionRecordBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the view with id frame_content; ids with underscores become camelCase fields throughout
   * this class.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private ActivitySuggestionRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull FrameLayout frameContent, @NonNull LinearLayout llSearch,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.frameContent = frameContent;
    this.llSearch = llSearch;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so bind receives the layout's root and not parent; a parent passed here only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_suggestion_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_cancel, btn_confirm, frame_content, ll_search, tv_end_time,
    // tv_start_time, tv_state; the first one not found breaks out with id still set to it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The declared type sets what the generic lookup returns, so a view of another class under
      // ll_search throws ClassCastException on this line.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySuggestionRecordBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          frameContent, llSearch, tvEndTime, tvStartTime, tvState);
    }
    // For example, if tv_start_time and tv_state are both absent, only tv_start_time is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
