/*
 * Gives typed access to the views of the activity_recharge_withdrawal_record layout, whose root is
 * a FrameLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up twenty-two required children by id in declaration order, wraps the included top_layout
 * in TopTitleBinding, and only then calls the private constructor. The first id not found aborts
 * binding with a NullPointerException that names it, so callers never receive a partly filled
 * instance. The binding only holds references, and pairing the TabLayout with the ViewPager2 is
 * left to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

public final class ActivityRechargeWithdrawalRecordBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so getRoot hands it back with that type and
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView filterLastMonth;

  @NonNull
  public final TextView filterLastWeek;

  @NonNull
  public final TextView filterMonth;

  @NonNull
  public final TextView filterToday;

  @NonNull
  public final TextView filterWeek;

  @NonNull
  public final TextView filterYesterday;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A Material Components card view. Like every field here, it is bound only if the layout's view
   * with this id is of that type; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rechargeWithdrawalRecordTabContainer;

  @NonNull
  public final TabLayout rechargeWithdrawalRecordTabLayout;

  @NonNull
  public final TextView rechargeWithdrawalRecordTotalMoney;

  @NonNull
  public final LinearLayout rechargeWithdrawalRecordTotalRechargeLayout;

  @NonNull
  public final TextView rechargeWithdrawalRecordTotalTitle;

  /**
   * This class sets no adapter on it and does not connect it to the TabLayout above; it only
   * stores the reference.
   */
  @NonNull
  public final ViewPager2 rechargeWithdrawalRecordViewPager;

  @NonNull
  public final FrameLayout recordFilterLayout;

  /**
   * Wraps the included view found under id top_layout in TopTitleBinding, whose bind has resolved
   * that view's children before this instance exists.
   */
  @NonNull
  public final TopTitleBinding topLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Takes the views in the same order bind resolves them. It stores them without checks, which is
   * why it is private and reached only through bind.
   */
  private ActivityRechargeWithdrawalRecordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView filterLastMonth,
      @NonNull TextView filterLastWeek, @NonNull TextView filterMonth, @NonNull TextView filterToday,
      @NonNull TextView filterWeek, @NonNull TextView filterYesterday, @NonNull LinearLayout llState,
      @NonNull LinearLayout llTime,
      @NonNull MaterialCardView rechargeWithdrawalRecordTabContainer,
      @NonNull TabLayout rechargeWithdrawalRecordTabLayout,
      @NonNull TextView rechargeWithdrawalRecordTotalMoney,
      @NonNull LinearLayout rechargeWithdrawalRecordTotalRechargeLayout,
      @NonNull TextView rechargeWithdrawalRecordTotalTitle,
      @NonNull ViewPager2 rechargeWithdrawalRecordViewPager,
      @NonNull FrameLayout recordFilterLayout, @NonNull TopTitleBinding topLayout,
      @NonNull TextView tv, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.filterLastMonth = filterLastMonth;
    this.filterLastWeek = filterLastWeek;
    this.filterMonth = filterMonth;
    this.filterToday = filterToday;
    this.filterWeek = filterWeek;
    this.filterYesterday = filterYesterday;
    this.llState = llState;
    this.llTime = llTime;
    this.rechargeWithdrawalRecordTabContainer = rechargeWithdrawalRecordTabContainer;
    this.rechargeWithdrawalRecordTabLayout = rechargeWithdrawalRecordTabLayout;
    this.rechargeWithdrawalRecordTotalMoney = rechargeWithdrawalRecordTotalMoney;
    this.rechargeWithdrawalRecordTotalRechargeLayout = rechargeWithdrawalRecordTotalRechargeLayout;
    this.rechargeWithdrawalRecordTotalTitle = rechargeWithdrawalRecordTotalTitle;
    this.rechargeWithdrawalRecordViewPager = rechargeWithdrawalRecordViewPager;
    this.recordFilterLayout = recordFilterLayout;
    this.topLayout = topLayout;
    this.tv = tv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is not attached;
   * the caller attaches the returned root.
   */
  @NonNull
  public static ActivityRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the returned view is the layout root, not parent. When
   * attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ActivityRechargeWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, then breaks out on null, so the error path always
   * reports the failing id. Example: if ll_state is missing, the block exits there and ids after
   * it, such as ll_time, are never looked up.
   */
  @NonNull
  public static ActivityRechargeWithdrawalRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.filter_last_month;
      TextView filterLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterLastMonth == null) {
        break missingId;
      }

      id = R.id.filter_last_week;
      TextView filterLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (filterLastWeek == null) {
        break missingId;
      }

      id = R.id.filter_month;
      TextView filterMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterMonth == null) {
        break missingId;
      }

      id = R.id.filter_today;
      TextView filterToday = ViewBindings.findChildViewById(rootView, id);
      if (filterToday == null) {
        break missingId;
      }

      id = R.id.filter_week;
      TextView filterWeek = ViewBindings.findChildViewById(rootView, id);
      if (filterWeek == null) {
        break missingId;
      }

      id = R.id.filter_yesterday;
      TextView filterYesterday = ViewBindings.findChildViewById(rootView, id);
      if (filterYesterday == null) {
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

      id = R.id.recharge_withdrawal_record_tab_container;
      // Assigning the looked-up view to a MaterialCardView variable casts it. A view of another
      // type under this id throws ClassCastException instead of breaking to the missing-id path.
      MaterialCardView rechargeWithdrawalRecordTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordTabContainer == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record_tab_layout;
      TabLayout rechargeWithdrawalRecordTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordTabLayout == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record_total_money;
      TextView rechargeWithdrawalRecordTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordTotalMoney == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record_total_recharge_layout;
      LinearLayout rechargeWithdrawalRecordTotalRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordTotalRechargeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record_total_title;
      TextView rechargeWithdrawalRecordTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordTotalTitle == null) {
        break missingId;
      }

      id = R.id.recharge_withdrawal_record_view_pager;
      ViewPager2 rechargeWithdrawalRecordViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rechargeWithdrawalRecordViewPager == null) {
        break missingId;
      }

      id = R.id.record_filter_Layout;
      FrameLayout recordFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFilterLayout == null) {
        break missingId;
      }

      // top_layout is an included layout, so it is fetched as a plain View and handed to
      // TopTitleBinding.bind, which may throw for its own missing children.
      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      TopTitleBinding binding_topLayout = TopTitleBinding.bind(topLayout);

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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root is then cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new ActivityRechargeWithdrawalRecordBinding((FrameLayout) rootView, btnConfirm,
          filterLastMonth, filterLastWeek, filterMonth, filterToday, filterWeek, filterYesterday,
          llState, llTime, rechargeWithdrawalRecordTabContainer, rechargeWithdrawalRecordTabLayout,
          rechargeWithdrawalRecordTotalMoney, rechargeWithdrawalRecordTotalRechargeLayout,
          rechargeWithdrawalRecordTotalTitle, rechargeWithdrawalRecordViewPager,
          recordFilterLayout, binding_topLayout, tv, tvEndTime, tvStartTime, tvType, tvTypeTitle);
    }
    // getResourceName converts the numeric id held in id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
