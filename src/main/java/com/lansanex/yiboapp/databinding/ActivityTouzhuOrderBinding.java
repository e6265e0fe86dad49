/*
 * Binds the R.layout.activity_touzhu_order tree: a LinearLayout root with nine required children.
 * Two of them are includes held as nested bindings, empty as ListviewEmptyViewBinding and title as
 * TopTitleBinding. bind checks each child in turn, wraps both includes as it reaches them, and
 * only then calls the private constructor.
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

public final class ActivityTouzhuOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView againTouzhu;

  /**
   * btnChaseNumber and zuihaoBtn are separate Buttons under different ids, and bind requires both.
   */
  @NonNull
  public final Button btnChaseNumber;

  @NonNull
  public final Button confirm;

  /**
   * Holds the ListviewEmptyViewBinding built from the view under R.id.empty, not that view itself.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  @NonNull
  public final LinearLayout func;

  @NonNull
  public final TextView randomTouzhu;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView zhushuMoneyTxt;

  @NonNull
  public final Button zuihaoBtn;

  private ActivityTouzhuOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView againTouzhu,
      @NonNull Button btnChaseNumber, @NonNull Button confirm, @NonNull ListviewEmptyViewBinding empty,
      @NonNull LinearLayout func, @NonNull TextView randomTouzhu, @NonNull TopTitleBinding title,
      @NonNull TextView zhushuMoneyTxt, @NonNull Button zuihaoBtn) {
    this.rootView = rootView;
    this.againTouzhu = againTouzhu;
    this.btnChaseNumber = btnChaseNumber;
    this.confirm = confirm;
    this.empty = empty;
    this.func = func;
    this.randomTouzhu = randomTouzhu;
    this.title = title;
    this.zhushuMoneyTxt = zhushuMoneyTxt;
    this.zuihaoBtn = zuihaoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouzhuOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouzhuOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root. The parent, when given, contributes
    // LayoutParams, and addView attaches the root only on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.activity_touzhu_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouzhuOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: a tree missing both func and zuihao_btn stops at func, the fifth lookup, after
    // empty has already been wrapped; zuihao_btn is never reported.
    missingId: {
      id = R.id.again_touzhu;
      TextView againTouzhu = ViewBindings.findChildViewById(rootView, id);
      if (againTouzhu == null) {
        break missingId;
      }

      id = R.id.btnChaseNumber;
      Button btnChaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChaseNumber == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.empty;
      // Here the local empty is the raw View and binding_empty is the nested binding, the reverse
      // of the field, where empty names the binding. The constructor call must receive the
      // binding_ locals.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.func;
      LinearLayout func = ViewBindings.findChildViewById(rootView, id);
      if (func == null) {
        break missingId;
      }

      id = R.id.random_touzhu;
      TextView randomTouzhu = ViewBindings.findChildViewById(rootView, id);
      if (randomTouzhu == null) {
        break missingId;
      }

      id = R.id.title;
      // As with empty, title is the View here and binding_title is the TopTitleBinding passed to
      // the constructor.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.zhushu_money_txt;
      TextView zhushuMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (zhushuMoneyTxt == null) {
        break missingId;
      }

      id = R.id.zuihao_btn;
      Button zuihaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (zuihaoBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups, so every argument is non-null. The cast of the root
      // to LinearLayout can still fail with ClassCastException.
      return new ActivityTouzhuOrderBinding((LinearLayout) rootView, againTouzhu, btnChaseNumber,
          confirm, binding_empty, func, randomTouzhu, binding_title, zhushuMoneyTxt, zuihaoBtn);
    }
    // id holds the lookup that broke out, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
