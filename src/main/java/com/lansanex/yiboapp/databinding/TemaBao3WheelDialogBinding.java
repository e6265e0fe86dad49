/*
 * Wraps the tema_bao3_wheel_dialog layout, a LinearLayout root with three LoopView wheels and
 * cancel and confirm TextViews, in typed fields. inflate creates the tree and passes it to bind.
 * bind resolves loopView1, loopView2, loopView3, textCancel and textConfirm in that order, and
 * constructs the binding only when all five exist; otherwise it throws for the first one absent.
 * The private constructor is reached only from bind, so no field is ever null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.LoopView;

/**
 * Holds the views of R.layout.tema_bao3_wheel_dialog.
 */
public final class TemaBao3WheelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three wheels are independent fields in a fixed numeric order. The binding holds no link
   * between them, so any coordination of their selections happens outside this class.
   */
  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final LoopView loopView3;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  private TemaBao3WheelDialogBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopView1,
      @NonNull LoopView loopView2, @NonNull LoopView loopView3, @NonNull TextView textCancel,
      @NonNull TextView textConfirm) {
    this.rootView = rootView;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.loopView3 = loopView3;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemaBao3WheelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemaBao3WheelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, and bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.tema_bao3_wheel_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemaBao3WheelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Break leaves id on the failed lookup. For example, with textCancel absent, the message names
    // textCancel even though all three wheels were already found.
    missingId: {
      id = R.id.loopView1;
      LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.loopView2;
      LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      id = R.id.loopView3;
      LoopView loopView3 = ViewBindings.findChildViewById(rootView, id);
      if (loopView3 == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new TemaBao3WheelDialogBinding((LinearLayout) rootView, loopView1, loopView2,
          loopView3, textCancel, textConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
