/*
 * Inflates or wraps the dialog_active_detail layout and holds nine of its views under a
 * LinearLayout root: a Button, two EditTexts, two LinearLayouts, a RecyclerView and three
 * TextViews. Callers use either inflate overload or call bind on a view inflated elsewhere. Both
 * routes construct through bind, which resolves each ID in turn and throws on the first one it
 * cannot find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.dialog_active_detail.
 */
public final class DialogActiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout linearOtherInfo;

  @NonNull
  public final LinearLayout linearTimes;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes views by position, and several neighbours share a type (two EditTexts,
   * two LinearLayouts, three TextViews), so a swapped argument in bind would still compile and
   * silently cross two fields.
   */
  private DialogActiveDetailBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull EditText editContent, @NonNull EditText editPhone,
      @NonNull LinearLayout linearOtherInfo, @NonNull LinearLayout linearTimes,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView textTimes, @NonNull TextView textTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editContent = editContent;
    this.editPhone = editPhone;
    this.linearOtherInfo = linearOtherInfo;
    this.linearTimes = linearTimes;
    this.mRecyclerView = mRecyclerView;
    this.textTimes = textTimes;
    this.textTip = textTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML layout_ attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.linearOtherInfo;
      LinearLayout linearOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherInfo == null) {
        break missingId;
      }

      id = R.id.linearTimes;
      LinearLayout linearTimes = ViewBindings.findChildViewById(rootView, id);
      if (linearTimes == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.textTimes;
      TextView textTimes = ViewBindings.findChildViewById(rootView, id);
      if (textTimes == null) {
        break missingId;
      }

      id = R.id.textTip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // tvTitle is looked up under tv_title, the only ID here whose name differs from its field,
      // and it is checked last because the lookups follow alphabetical ID order.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the NullPointerException below.
      return new DialogActiveDetailBinding((LinearLayout) rootView, confirm, editContent, editPhone,
          linearOtherInfo, linearTimes, mRecyclerView, textTimes, textTip, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message carries a
    // readable entry such as editPhone rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
