/*
 * Binds the activity_member_list layout, rooted in a LinearLayout, to typed fields, including
 * three nested bindings for included sub-layouts. inflate creates the view tree and delegates to
 * bind. bind resolves ids in a fixed order; for each include it first finds the include's root
 * view and then calls that sub-layout's own bind on it. The first missing id stops the process
 * with a NullPointerException naming it, and any exception from a nested bind propagates out
 * unchanged.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etUserName;

  /**
   * This holds a binding for the included empty-state layout rather than a view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ListviewEmptyViewBinding item;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TopTitleBinding title;

  /**
   * It is bound to the id named tv_; the field name drops the trailing underscore.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStateTitle;

  /**
   * A nested binding for the included list layout, found by the id xlistview.
   */
  @NonNull
  public final XlistviewBinding xlistview;

  /**
   * It receives the nested bindings already built, so item, title and xlistview never hold raw
   * include roots.
   */
  private ActivityMemberListBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etUserName, @NonNull ListviewEmptyViewBinding item,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llState, @NonNull LinearLayout llTime,
      @NonNull TextView textBalance, @NonNull TopTitleBinding title, @NonNull TextView tv,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStateTitle,
      @NonNull XlistviewBinding xlistview) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etUserName = etUserName;
    this.item = item;
    this.llSearch = llSearch;
    this.llState = llState;
    this.llTime = llTime;
    this.textBalance = textBalance;
    this.title = title;
    this.tv = tv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStateTitle = tvStateTitle;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. A true attachToParent needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // For example, a layout lacking ll_state passes btn_confirm, et_user_name, item and its nested
    // bind, and ll_search. id is left at R.id.ll_state, and the exception names that id.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.item;
      // It is looked up as a plain View because it is an include root; the view class is decided
      // by the included layout, not here.
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any exception it throws
      // propagates from here even if later ids of this layout are also missing.
      ListviewEmptyViewBinding binditem = ListviewEmptyViewBinding.bind(item);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The same pattern applies to the title include: the outer lookup only proves that the
      // include root exists, and TopTitleBinding.bind resolves its inner views.
      TopTitleBinding bindtitle = TopTitleBinding.bind(title);

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.xlistview;
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      XlistviewBinding bindxlistview = XlistviewBinding.bind(xlistview);

      // The nested bindings, not the raw include roots, go into the constructor.
      return new ActivityMemberListBinding((LinearLayout) rootView, btnConfirm, etUserName, binditem,
          llSearch, llState, llTime, textBalance, bindtitle, tv, tvEndTime, tvStartTime, tvStateTitle,
          bindxlistview);
    }
    // id still holds the last id tried, so a missing include reports the include's own id, such as
    // title, rather than an id inside the sub-layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
