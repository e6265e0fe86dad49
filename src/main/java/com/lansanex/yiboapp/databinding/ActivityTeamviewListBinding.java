/*
 * Binds R.layout.activity_teamview_list, exposing thirteen children: two Buttons, an EditText, a
 * LinearLayout, six TextViews and three included layouts. The included views are wrapped by
 * ListviewEmptyViewBinding.bind, TopTitleBinding.bind and XlistviewBinding.bind, so those classes
 * check their own contents. Both inflate overloads inflate the layout and hand its root to bind.
 * bind walks the ids in a fixed order, with the nested binds interleaved, and throws on the first
 * view it cannot find. Any binding that does get built has every field non-null.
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

/**
 * Holds the views of R.layout.activity_teamview_list.
 */
public final class ActivityTeamviewListBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot, typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etUserName;

  /**
   * A nested binding built from the view with id item through ListviewEmptyViewBinding.bind, not a
   * View itself.
   */
  @NonNull
  public final ListviewEmptyViewBinding item;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Nested binding for the view with id title, built through TopTitleBinding.bind.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeamBalance;

  @NonNull
  public final TextView tvTeamPeopleNum;

  @NonNull
  public final TextView tvTeamRecharge;

  @NonNull
  public final TextView tvTeamReturnPoint;

  /**
   * Nested binding for the view with id xlistview, built through XlistviewBinding.bind.
   */
  @NonNull
  public final XlistviewBinding xlistview;

  /**
   * Private, so instances come only from bind, which has found every argument before calling it.
   */
  private ActivityTeamviewListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etUserName,
      @NonNull ListviewEmptyViewBinding item, @NonNull LinearLayout llSearch,
      @NonNull TopTitleBinding title, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTeamBalance, @NonNull TextView tvTeamPeopleNum,
      @NonNull TextView tvTeamRecharge, @NonNull TextView tvTeamReturnPoint,
      @NonNull XlistviewBinding xlistview) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etUserName = etUserName;
    this.item = item;
    this.llSearch = llSearch;
    this.title = title;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTeamBalance = tvTeamBalance;
    this.tvTeamPeopleNum = tvTeamPeopleNum;
    this.tvTeamRecharge = tvTeamRecharge;
    this.tvTeamReturnPoint = tvTeamReturnPoint;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's root; when a parent is
    // given it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_teamview_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamviewListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed.
    // Reaching the return means all thirteen lookups and the three nested binds succeeded.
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

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // The first nested bind runs right after et_user_name is found, so a fault inside this
      // included layout is raised before ll_search or any later id here is checked.
      ListviewEmptyViewBinding binding_item = ListviewEmptyViewBinding.bind(item);

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs after ll_search, so an error from TopTitleBinding.bind preempts the checks for the
      // six TextViews below.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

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

      id = R.id.tv_team_balance;
      TextView tvTeamBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBalance == null) {
        break missingId;
      }

      id = R.id.tv_team_people_num;
      TextView tvTeamPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_team_recharge;
      TextView tvTeamRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRecharge == null) {
        break missingId;
      }

      id = R.id.tv_team_return_point;
      TextView tvTeamReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamReturnPoint == null) {
        break missingId;
      }

      id = R.id.xlistview;
      View xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }
      // The last step before construction; an error raised inside XlistviewBinding.bind means
      // every other view here was already found.
      XlistviewBinding binding_xlistview = XlistviewBinding.bind(xlistview);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTeamviewListBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etUserName, binding_item, llSearch, binding_title, tvEndTime, tvStartTime, tvTeamBalance,
          tvTeamPeopleNum, tvTeamRecharge, tvTeamReturnPoint, binding_xlistview);
    }
    // For example, if only tv_team_recharge is absent, id equals R.id.tv_team_recharge at the
    // break and the message ends with id/tv_team_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
