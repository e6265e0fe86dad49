/*
 * Binds the fee_convert_window layout, which holds three buttons, two text views, an XEditText
 * input and three inner LinearLayouts under a LinearLayout root. Inflation goes through bind,
 * which tries the nine ids in order and throws, naming the first one that is missing. On success
 * the private constructor keeps every view in a final public field for the caller to use.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

/**
 * Holds no state beyond the view references and has no setters, so each instance stays tied to the
 * single view tree it was bound from.
 */
public final class FeeConvertWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button convert;

  @NonNull
  public final TextView convertPath;

  /**
   * Declared as the XEditText type, so the view under input_money must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final XEditText inputMoney;

  @NonNull
  public final LinearLayout moneyInputLayout;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout v7leftbuttonLayout;

  @NonNull
  public final LinearLayout v7rightbuttonLayout;

  /**
   * Several buttons, text views and layouts share a type, so swapping two same-typed parameters
   * here or in the call from bind would compile and bind the wrong views.
   */
  private FeeConvertWindowBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button convert, @NonNull TextView convertPath, @NonNull XEditText inputMoney,
      @NonNull LinearLayout moneyInputLayout, @NonNull Button ok, @NonNull TextView title,
      @NonNull LinearLayout v7leftbuttonLayout, @NonNull LinearLayout v7rightbuttonLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.convert = convert;
    this.convertPath = convertPath;
    this.inputMoney = inputMoney;
    this.moneyInputLayout = moneyInputLayout;
    this.ok = ok;
    this.title = title;
    this.v7leftbuttonLayout = v7leftbuttonLayout;
    this.v7rightbuttonLayout = v7rightbuttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeConvertWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeConvertWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching is a separate addView
    // step, so root stays the layout's own top view. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fee_convert_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeConvertWindowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first failure. If both cancel and ok are
    // missing, the message names only cancel.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.convert;
      Button convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      id = R.id.convert_path;
      TextView convertPath = ViewBindings.findChildViewById(rootView, id);
      if (convertPath == null) {
        break missingId;
      }

      id = R.id.input_money;
      // The XEditText type is inferred here, so a view of another class under this id throws
      // ClassCastException at this assignment.
      XEditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.money_input_layout;
      LinearLayout moneyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputLayout == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v7leftbutton_layout;
      LinearLayout v7leftbuttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7leftbuttonLayout == null) {
        break missingId;
      }

      id = R.id.v7rightbutton_layout;
      LinearLayout v7rightbuttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (v7rightbuttonLayout == null) {
        break missingId;
      }

      return new FeeConvertWindowBinding((LinearLayout) rootView, cancel, convert, convertPath,
          inputMoney, moneyInputLayout, ok, title, v7leftbuttonLayout, v7rightbuttonLayout);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
