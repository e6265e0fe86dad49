/*
 * Binds the views of the fragment layout under a LinearLayout root: buttons, an input field, text
 * views, an ExpandableListView, a RecyclerView and three included sub-layouts. inflate builds the
 * tree and bind walks fifteen ids in a fixed order, stopping at the first that is missing. Three
 * found views are not stored directly but passed to the bind methods of ListviewEmptyViewBinding
 * and XlistviewBinding, so the fields empty, empty1 and listview hold nested bindings, and those
 * nested layouts must also meet their own binding rules.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.peilv_simple_fragment.
 */
public final class PeilvSimpleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button confirm;

  /**
   * Nested binding for the view with id empty; its getRoot() is that EmptyListView and its
   * clickRefresh is the refresh TextView inside it.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty;

  /**
   * A second, separate empty-view binding for id empty1; it holds its own click_refresh TextView,
   * searched for only inside empty1, not the one under empty.
   */
  @NonNull
  public final ListviewEmptyViewBinding empty1;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final EditText inputMoney;

  @NonNull
  public final ImageView ivFastBetMoney;

  /**
   * Nested binding built by XlistviewBinding.bind from the view with id listview.
   */
  @NonNull
  public final XlistviewBinding listview;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final Button ok;

  @NonNull
  public final RecyclerView peilvRecyclerView;

  @NonNull
  public final TextView peilvView;

  @NonNull
  public final TextView playRule;

  @NonNull
  public final TextView toast;

  @NonNull
  public final TextView zhushuTxt;

  private PeilvSimpleFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull Button confirm, @NonNull ListviewEmptyViewBinding empty,
      @NonNull ListviewEmptyViewBinding empty1, @NonNull ExpandableListView expandList,
      @NonNull EditText inputMoney, @NonNull ImageView ivFastBetMoney,
      @NonNull XlistviewBinding listview, @NonNull TextView moneyTxt, @NonNull Button ok,
      @NonNull RecyclerView peilvRecyclerView, @NonNull TextView peilvView,
      @NonNull TextView playRule, @NonNull TextView toast, @NonNull TextView zhushuTxt) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.confirm = confirm;
    this.empty = empty;
    this.empty1 = empty1;
    this.expandList = expandList;
    this.inputMoney = inputMoney;
    this.ivFastBetMoney = ivFastBetMoney;
    this.listview = listview;
    this.moneyTxt = moneyTxt;
    this.ok = ok;
    this.peilvRecyclerView = peilvRecyclerView;
    this.peilvView = peilvView;
    this.playRule = playRule;
    this.toast = toast;
    this.zhushuTxt = zhushuTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeilvSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeilvSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.peilv_simple_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeilvSimpleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Found as a plain View because it only serves as the root for the nested bind below.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // This nested bind can throw on its own: a missing click_refresh inside empty raises a
      // NullPointerException naming click_refresh rather than empty, and a root that is not an
      // EmptyListView raises ClassCastException; neither passes through the missingId block here.
      ListviewEmptyViewBinding binding_empty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.empty1;
      View empty1 = ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }
      // Same nested check for empty1; since empty is bound first, a problem in both is reported
      // for empty only.
      ListviewEmptyViewBinding binding_empty1 = ListviewEmptyViewBinding.bind(empty1);

      id = R.id.expand_list;
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.input_money;
      EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.iv_fast_bet_money;
      ImageView ivFastBetMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivFastBetMoney == null) {
        break missingId;
      }

      id = R.id.listview;
      View listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }
      // Any exception from XlistviewBinding.bind leaves this method unchanged, after the seven
      // lookups before it have already succeeded.
      XlistviewBinding binding_listview = XlistviewBinding.bind(listview);

      id = R.id.money_txt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.peilv_recycler_view;
      RecyclerView peilvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peilvRecyclerView == null) {
        break missingId;
      }

      id = R.id.peilv_view;
      TextView peilvView = ViewBindings.findChildViewById(rootView, id);
      if (peilvView == null) {
        break missingId;
      }

      id = R.id.play_rule;
      TextView playRule = ViewBindings.findChildViewById(rootView, id);
      if (playRule == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.zhushu_txt;
      TextView zhushuTxt = ViewBindings.findChildViewById(rootView, id);
      if (zhushuTxt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the binding_ locals, not the raw views,
      // go into the empty, empty1 and listview slots.
      return new PeilvSimpleFragmentBinding((LinearLayout) rootView, clearBtn, confirm,
          binding_empty, binding_empty1, expandList, inputMoney, ivFastBetMoney, binding_listview,
          moneyTxt, ok, peilvRecyclerView, peilvView, playRule, toast, zhushuTxt);
    }
    // id holds the last id tried, for example R.id.money_txt if every view up to listview was
    // found but money_txt was not, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
