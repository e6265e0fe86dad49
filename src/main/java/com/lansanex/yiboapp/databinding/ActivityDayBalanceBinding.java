/*
 * Binds the activity_day_balance layout: a FrameLayout root, a Button, six TextViews whose ids
 * begin with filter_, start and end time TextViews, a RecyclerView and an included title bar
 * wrapped as a TopTitleBinding. Both inflate overloads finish in bind, which can also be used on a
 * tree that is already inflated. bind resolves the ids in a fixed order, stops at the first one
 * missing and reports its resource name in a NullPointerException. The private constructor stores
 * the complete set in final fields, so the binding is fixed once made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityDayBalanceBinding implements ViewBinding {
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
    public final LinearLayout llTime;

    @NonNull
    public final FrameLayout recordFilterLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding for the included title view, built in bind from the view with id title;
     * reach the title's children through this field.
     */
    @NonNull
    public final TopTitleBinding title;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private ActivityDayBalanceBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
            @NonNull TextView filterLastMonth, @NonNull TextView filterLastWeek, @NonNull TextView filterMonth,
            @NonNull TextView filterToday, @NonNull TextView filterWeek, @NonNull TextView filterYesterday,
            @NonNull LinearLayout llTime, @NonNull FrameLayout recordFilterLayout, @NonNull RecyclerView recyclerView,
            @NonNull TopTitleBinding title, @NonNull TextView tv, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.filterLastMonth = filterLastMonth;
        this.filterLastWeek = filterLastWeek;
        this.filterMonth = filterMonth;
        this.filterToday = filterToday;
        this.filterWeek = filterWeek;
        this.filterYesterday = filterYesterday;
        this.llTime = llTime;
        this.recordFilterLayout = recordFilterLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tv = tv;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams built from a parent and stays detached,
        // so the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDayBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is always the inflated FrameLayout; attaching
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_day_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDayBalanceBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the exception code below
        // while id names that lookup. Control cannot fall off the end of the block because the
        // block ends in a return.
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

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.record_filter_Layout;
            FrameLayout recordFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordFilterLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            // Found as a plain View and only checked for presence; TopTitleBinding.bind below
            // handles its inner structure.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Runs between the title lookup and the tv_ lookup, so the nested binding is built
            // before the last three views are checked. If one of those is then missing, this
            // nested binding is discarded along with the rest.
            TopTitleBinding binding_title = TopTitleBinding.bind(title);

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

            // Requires rootView to be a FrameLayout; the cast throws ClassCastException for any
            // other root type, even after every lookup succeeded.
            return new ActivityDayBalanceBinding((FrameLayout) rootView, btnConfirm, filterLastMonth, filterLastWeek,
                    filterMonth, filterToday, filterWeek, filterYesterday, llTime, recordFilterLayout, recyclerView,
                    binding_title, tv, tvEndTime, tvStartTime);
        }
        // For example, if tv_end_time is absent, id equals R.id.tv_end_time when the block breaks,
        // and the message ends in :id/tv_end_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
