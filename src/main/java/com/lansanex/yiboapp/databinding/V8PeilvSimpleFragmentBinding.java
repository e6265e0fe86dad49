/*
 * Wraps the v8_peilv_simple_fragment layout, rooted at a ConstraintLayout, in an object whose
 * final fields hold sixteen of its views, one of them as a nested binding. The inflate overloads
 * build the tree and pass it to bind. bind finds each id in a fixed order and wraps the view under
 * the id empty in ListviewEmptyViewBinding. Only after that does it call the private constructor.
 * A missing id ends in a NullPointerException that names the first id not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V8PeilvSimpleFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind and returned by getRoot; every other field was found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBet;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final EditText editBetMoney;

  /**
   * Holds a binding object rather than a View. The view under the id empty goes through
   * ListviewEmptyViewBinding.bind, so callers use that binding to reach what it exposes.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final ImageView imageShowYue;

  @NonNull
  public final ImageView imageUpdateYue;

  @NonNull
  public final LinearLayout linearBetButtons;

  @NonNull
  public final LinearLayout linearBetItems;

  @NonNull
  public final LinearLayout linearBetMoney;

  @NonNull
  public final LinearLayout linearNumberMoney;

  @NonNull
  public final LinearLayout linearPlayItems;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textBetItems;

  @NonNull
  public final TextView textBetMoney;

  @NonNull
  public final TextView textTotalZhushuMoney;

  @NonNull
  public final TextView textYue;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private V8PeilvSimpleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBet,
      @NonNull Button buttonClear, @NonNull EditText editBetMoney,
      @NonNull ListviewEmptyViewBinding empty, @NonNull ImageView imageShowYue,
      @NonNull ImageView imageUpdateYue, @NonNull LinearLayout linearBetButtons,
      @NonNull LinearLayout linearBetItems, @NonNull LinearLayout linearBetMoney,
      @NonNull LinearLayout linearNumberMoney, @NonNull LinearLayout linearPlayItems,
      @NonNull RecyclerView recyclerView, @NonNull TextView textBetItems,
      @NonNull TextView textBetMoney, @NonNull TextView textTotalZhushuMoney,
      @NonNull TextView textYue) {
    this.rootView = rootView;
    this.buttonBet = buttonBet;
    this.buttonClear = buttonClear;
    this.editBetMoney = editBetMoney;
    this.empty = empty;
    this.imageShowYue = imageShowYue;
    this.imageUpdateYue = imageUpdateYue;
    this.linearBetButtons = linearBetButtons;
    this.linearBetItems = linearBetItems;
    this.linearBetMoney = linearBetMoney;
    this.linearNumberMoney = linearNumberMoney;
    this.linearPlayItems = linearPlayItems;
    this.recyclerView = recyclerView;
    this.textBetItems = textBetItems;
    this.textBetMoney = textBetMoney;
    this.textTotalZhushuMoney = textTotalZhushuMoney;
    this.textYue = textYue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8PeilvSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8PeilvSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout itself. When attachToParent is true,
    // the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v8_peilv_simple_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8PeilvSimpleFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Ids are checked in the order written, so reordering these blocks changes which id the error
    // names when more than one is missing. For example, with buttonClear and textYue both gone,
    // only buttonClear is reported.
    missingId: {
      id = R.id.buttonBet;
      Button buttonBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonBet == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.editBetMoney;
      EditText editBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (editBetMoney == null) {
        break missingId;
      }

      id = R.id.empty;
      // Looked up as a plain View because its contents are handled by a separate binding class
      // rather than used by type here.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id
      // turns out missing and bind then throws. The field stores this result, not the raw view.
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.imageShowYue;
      ImageView imageShowYue = ViewBindings.findChildViewById(rootView, id);
      if (imageShowYue == null) {
        break missingId;
      }

      id = R.id.imageUpdateYue;
      ImageView imageUpdateYue = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdateYue == null) {
        break missingId;
      }

      id = R.id.linearBetButtons;
      LinearLayout linearBetButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearBetButtons == null) {
        break missingId;
      }

      id = R.id.linearBetItems;
      LinearLayout linearBetItems = ViewBindings.findChildViewById(rootView, id);
      if (linearBetItems == null) {
        break missingId;
      }

      id = R.id.linearBetMoney;
      LinearLayout linearBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearBetMoney == null) {
        break missingId;
      }

      id = R.id.linearNumberMoney;
      LinearLayout linearNumberMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberMoney == null) {
        break missingId;
      }

      id = R.id.linearPlayItems;
      LinearLayout linearPlayItems = ViewBindings.findChildViewById(rootView, id);
      if (linearPlayItems == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textBetItems;
      TextView textBetItems = ViewBindings.findChildViewById(rootView, id);
      if (textBetItems == null) {
        break missingId;
      }

      id = R.id.textBetMoney;
      TextView textBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (textBetMoney == null) {
        break missingId;
      }

      id = R.id.textTotalZhushuMoney;
      TextView textTotalZhushuMoney = ViewBindings.findChildViewById(rootView, id);
      if (textTotalZhushuMoney == null) {
        break missingId;
      }

      id = R.id.textYue;
      TextView textYue = ViewBindings.findChildViewById(rootView, id);
      if (textYue == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast fails with a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new V8PeilvSimpleFragmentBinding((ConstraintLayout) rootView, buttonBet, buttonClear,
          editBetMoney, binding_empty, imageShowYue, imageUpdateYue, linearBetButtons, linearBetItems,
          linearBetMoney, linearNumberMoney, linearPlayItems, recyclerView, textBetItems, textBetMoney,
          textTotalZhushuMoney, textYue);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
