/*
 * Gives typed access to the views of the v7_item_open_result layout, which holds eleven required
 * views under a ConstraintLayout root, among them a RecyclerView and the ConstraintLayout helpers
 * Barrier and Guideline. The inflate overloads load the layout and pass its root to bind. bind
 * finds each view by id in a fixed order and builds the binding through the private constructor,
 * or throws as soon as one is absent. Callers then read the final public fields instead of
 * repeating findViewById.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7ItemOpenResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView infoBigSmall;

    @NonNull
    public final LinearLayout infoFlow;

    @NonNull
    public final TextView infoSingleDouble;

    @NonNull
    public final TextView infoSum;

    @NonNull
    public final RecyclerView lotteryBallRecyclerView;

    @NonNull
    public final TextView openTime;

    @NonNull
    public final TextView period;

    @NonNull
    public final TextView periodMsg;

    /**
     * Only bind calls this, passing views it has already checked for null, so every field is
     * non-null as annotated.
     */
    private V7ItemOpenResultBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull View bottomDivider, @NonNull Guideline guideline,
            @NonNull TextView infoBigSmall, @NonNull LinearLayout infoFlow,
            @NonNull TextView infoSingleDouble, @NonNull TextView infoSum,
            @NonNull RecyclerView lotteryBallRecyclerView, @NonNull TextView openTime,
            @NonNull TextView period, @NonNull TextView periodMsg) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bottomDivider = bottomDivider;
        this.guideline = guideline;
        this.infoBigSmall = infoBigSmall;
        this.infoFlow = infoFlow;
        this.infoSingleDouble = infoSingleDouble;
        this.infoSum = infoSum;
        this.lotteryBallRecyclerView = lotteryBallRecyclerView;
        this.openTime = openTime;
        this.period = period;
        this.periodMsg = periodMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching; the
        // returned root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemOpenResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root, which bind needs; when
        // attaching is asked for, the explicit addView that follows does it.
        View root = inflater.inflate(R.layout.v7_item_open_result, parent, false);
        if (attachToParent) {
            // A true flag with a null parent reaches parent.addView and throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemOpenResultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before testing the result, so a break leaves id naming the view that
        // failed. For example, with the barrier, bottom divider and guideline found but
        // info_big_small absent, id equals R.id.info_big_small and the seven later lookups are
        // skipped.
        missingId: {
            // Barrier and Guideline are layout helpers, yet they are required here exactly like
            // the visible views.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // Assigning id inside the argument has the same effect as the separate assignment used
            // for the other views.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id = R.id.bottom_divider);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.info_big_small;
            TextView infoBigSmall = ViewBindings.findChildViewById(rootView, id);
            if (infoBigSmall == null) {
                break missingId;
            }

            id = R.id.info_flow;
            LinearLayout infoFlow = ViewBindings.findChildViewById(rootView, id);
            if (infoFlow == null) {
                break missingId;
            }

            id = R.id.info_single_double;
            TextView infoSingleDouble = ViewBindings.findChildViewById(rootView, id);
            if (infoSingleDouble == null) {
                break missingId;
            }

            id = R.id.info_sum;
            TextView infoSum = ViewBindings.findChildViewById(rootView, id);
            if (infoSum == null) {
                break missingId;
            }

            id = R.id.lottery_ball_recycler_view;
            RecyclerView lotteryBallRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (lotteryBallRecyclerView == null) {
                break missingId;
            }

            id = R.id.open_time;
            TextView openTime = ViewBindings.findChildViewById(rootView, id);
            if (openTime == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.period_msg;
            TextView periodMsg = ViewBindings.findChildViewById(rootView, id);
            if (periodMsg == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast fails with
            // ClassCastException if the root is some other view type.
            return new V7ItemOpenResultBinding((ConstraintLayout) rootView, barrier, bottomDivider,
                    guideline, infoBigSmall, infoFlow, infoSingleDouble, infoSum,
                    lotteryBallRecyclerView, openTime, period, periodMsg);
        }
        // getResourceName gives the id's full package:id/name form, so the exception message names
        // the missing layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
