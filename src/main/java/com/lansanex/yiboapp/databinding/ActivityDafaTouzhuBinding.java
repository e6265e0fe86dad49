/*
 * Holds typed, non-null references to the root RelativeLayout of the activity_dafa_touzhu layout
 * and to thirty views inside it, so callers reach them as fields instead of repeating id lookups.
 * Both inflate overloads end in bind, and bind can also be called on a view tree that was inflated
 * elsewhere. bind resolves the views in a fixed order and stops at the first id it cannot find. It
 * turns that id into a readable resource name for the exception. The private constructor runs only
 * after every lookup has succeeded, and each field is final and set once there, so a binding never
 * changes after it is built.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityDafaTouzhuBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to RelativeLayout; getRoot returns it, and every public
     * view field below lies inside it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView betStateText;

    /**
     * Despite its name this is typed LinearLayout. The generic lookup result is checked against
     * this type when it is assigned in bind, so the view with this id must be a LinearLayout or a
     * subclass, or a ClassCastException is thrown there.
     */
    @NonNull
    public final LinearLayout constraintQihaoCountdown;

    @NonNull
    public final ConstraintLayout constraintTitleBar;

    /**
     * Typed only as View, so the lookup accepts any widget under this id; callers get no
     * widget-specific methods without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout expandOpenResultHeaderLayout;

    @NonNull
    public final LinearLayout expandOpenResultLayout;

    @NonNull
    public final LinearLayout expandOpenResultMore;

    @NonNull
    public final RecyclerView expandOpenResultRecycleView;

    @NonNull
    public final LinearLayout expandOpenResultSource;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final RecyclerView gridPrimaryRule;

    @NonNull
    public final RecyclerView gridSecondaryRule;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageLotteryArrow;

    @NonNull
    public final ImageView imageRuleQuestion;

    @NonNull
    public final LinearLayout linearPlayName;

    @NonNull
    public final RecyclerView openResultBallRecycleView;

    @NonNull
    public final View openResultClickView;

    @NonNull
    public final TextView openResultErrorMsg;

    @NonNull
    public final ImageView openResultExpandIcon;

    /**
     * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
     * references, so hiding this field can hide several open-result views at once.
     */
    @NonNull
    public final Group openResultGroup;

    @NonNull
    public final ConstraintLayout openResultLayout;

    @NonNull
    public final TextView openResultQihao;

    @NonNull
    public final RelativeLayout relativePlayRules;

    @NonNull
    public final TextView textCurrentCountdown;

    @NonNull
    public final TextView textCurrentQihao;

    @NonNull
    public final TextView textLotteryName;

    @NonNull
    public final TextView textPlayName;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ConstraintLayout viewRecords;

    /**
     * Private, so the only way to get an instance is through bind, directly or via inflate; it
     * stores its arguments without checks because bind has already rejected every null lookup.
     */
    private ActivityDafaTouzhuBinding(@NonNull RelativeLayout rootView, @NonNull TextView betStateText,
            @NonNull LinearLayout constraintQihaoCountdown, @NonNull ConstraintLayout constraintTitleBar,
            @NonNull View divider, @NonNull FrameLayout expandOpenResultHeaderLayout,
            @NonNull LinearLayout expandOpenResultLayout, @NonNull LinearLayout expandOpenResultMore,
            @NonNull RecyclerView expandOpenResultRecycleView, @NonNull LinearLayout expandOpenResultSource,
            @NonNull FrameLayout fragment, @NonNull RecyclerView gridPrimaryRule,
            @NonNull RecyclerView gridSecondaryRule, @NonNull ImageView imageBack,
            @NonNull ImageView imageLotteryArrow, @NonNull ImageView imageRuleQuestion,
            @NonNull LinearLayout linearPlayName, @NonNull RecyclerView openResultBallRecycleView,
            @NonNull View openResultClickView, @NonNull TextView openResultErrorMsg,
            @NonNull ImageView openResultExpandIcon, @NonNull Group openResultGroup,
            @NonNull ConstraintLayout openResultLayout, @NonNull TextView openResultQihao,
            @NonNull RelativeLayout relativePlayRules, @NonNull TextView textCurrentCountdown,
            @NonNull TextView textCurrentQihao, @NonNull TextView textLotteryName, @NonNull TextView textPlayName,
            @NonNull TextView textView3, @NonNull ConstraintLayout viewRecords) {
        this.rootView = rootView;
        this.betStateText = betStateText;
        this.constraintQihaoCountdown = constraintQihaoCountdown;
        this.constraintTitleBar = constraintTitleBar;
        this.divider = divider;
        this.expandOpenResultHeaderLayout = expandOpenResultHeaderLayout;
        this.expandOpenResultLayout = expandOpenResultLayout;
        this.expandOpenResultMore = expandOpenResultMore;
        this.expandOpenResultRecycleView = expandOpenResultRecycleView;
        this.expandOpenResultSource = expandOpenResultSource;
        this.fragment = fragment;
        this.gridPrimaryRule = gridPrimaryRule;
        this.gridSecondaryRule = gridSecondaryRule;
        this.imageBack = imageBack;
        this.imageLotteryArrow = imageLotteryArrow;
        this.imageRuleQuestion = imageRuleQuestion;
        this.linearPlayName = linearPlayName;
        this.openResultBallRecycleView = openResultBallRecycleView;
        this.openResultClickView = openResultClickView;
        this.openResultErrorMsg = openResultErrorMsg;
        this.openResultExpandIcon = openResultExpandIcon;
        this.openResultGroup = openResultGroup;
        this.openResultLayout = openResultLayout;
        this.openResultQihao = openResultQihao;
        this.relativePlayRules = relativePlayRules;
        this.textCurrentCountdown = textCurrentCountdown;
        this.textCurrentQihao = textCurrentQihao;
        this.textLotteryName = textLotteryName;
        this.textPlayName = textPlayName;
        this.textView3 = textView3;
        this.viewRecords = viewRecords;
    }

    /**
     * Implements ViewBinding by returning the same root object given to bind, narrowed to
     * RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDafaTouzhuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build LayoutParams for the
        // root, and nothing is attached, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDafaTouzhuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Passing parent still lets the
        // inflater build LayoutParams that match the parent's type. Attaching is left to addView
        // below so that root is the inflated layout itself, rather than the parent that inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.activity_dafa_touzhu, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDafaTouzhuBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after any break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id, then searches under rootView; a null result breaks out of the block
        // and skips both the remaining lookups and the constructor. Because the lookups run in the
        // order written, only the first missing view is reported when several are missing.
        missingId: {
            id = R.id.bet_state_text;
            TextView betStateText = ViewBindings.findChildViewById(rootView, id);
            if (betStateText == null) {
                break missingId;
            }

            id = R.id.constraintQihaoCountdown;
            LinearLayout constraintQihaoCountdown = ViewBindings.findChildViewById(rootView, id);
            if (constraintQihaoCountdown == null) {
                break missingId;
            }

            id = R.id.constraintTitleBar;
            ConstraintLayout constraintTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (constraintTitleBar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expand_open_result_header_layout;
            FrameLayout expandOpenResultHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandOpenResultHeaderLayout == null) {
                break missingId;
            }

            id = R.id.expand_open_result_layout;
            LinearLayout expandOpenResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandOpenResultLayout == null) {
                break missingId;
            }

            id = R.id.expand_open_result_more;
            LinearLayout expandOpenResultMore = ViewBindings.findChildViewById(rootView, id);
            if (expandOpenResultMore == null) {
                break missingId;
            }

            id = R.id.expand_open_result_recycle_view;
            RecyclerView expandOpenResultRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (expandOpenResultRecycleView == null) {
                break missingId;
            }

            id = R.id.expand_open_result_source;
            LinearLayout expandOpenResultSource = ViewBindings.findChildViewById(rootView, id);
            if (expandOpenResultSource == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.gridPrimaryRule;
            RecyclerView gridPrimaryRule = ViewBindings.findChildViewById(rootView, id);
            if (gridPrimaryRule == null) {
                break missingId;
            }

            id = R.id.gridSecondaryRule;
            RecyclerView gridSecondaryRule = ViewBindings.findChildViewById(rootView, id);
            if (gridSecondaryRule == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imageLotteryArrow;
            ImageView imageLotteryArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageLotteryArrow == null) {
                break missingId;
            }

            id = R.id.imageRuleQuestion;
            ImageView imageRuleQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imageRuleQuestion == null) {
                break missingId;
            }

            id = R.id.linearPlayName;
            LinearLayout linearPlayName = ViewBindings.findChildViewById(rootView, id);
            if (linearPlayName == null) {
                break missingId;
            }

            id = R.id.open_result_ball_recycle_view;
            RecyclerView openResultBallRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (openResultBallRecycleView == null) {
                break missingId;
            }

            id = R.id.open_result_click_view;
            View openResultClickView = ViewBindings.findChildViewById(rootView, id);
            if (openResultClickView == null) {
                break missingId;
            }

            id = R.id.open_result_error_msg;
            TextView openResultErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (openResultErrorMsg == null) {
                break missingId;
            }

            id = R.id.open_result_expand_icon;
            ImageView openResultExpandIcon = ViewBindings.findChildViewById(rootView, id);
            if (openResultExpandIcon == null) {
                break missingId;
            }

            id = R.id.open_result_group;
            // Group is looked up like any other view, so it must carry this id in the layout even
            // though it draws nothing itself.
            Group openResultGroup = ViewBindings.findChildViewById(rootView, id);
            if (openResultGroup == null) {
                break missingId;
            }

            id = R.id.open_result_layout;
            ConstraintLayout openResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (openResultLayout == null) {
                break missingId;
            }

            id = R.id.open_result_qihao;
            TextView openResultQihao = ViewBindings.findChildViewById(rootView, id);
            if (openResultQihao == null) {
                break missingId;
            }

            id = R.id.relativePlayRules;
            RelativeLayout relativePlayRules = ViewBindings.findChildViewById(rootView, id);
            if (relativePlayRules == null) {
                break missingId;
            }

            id = R.id.textCurrentCountdown;
            TextView textCurrentCountdown = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentCountdown == null) {
                break missingId;
            }

            id = R.id.textCurrentQihao;
            TextView textCurrentQihao = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentQihao == null) {
                break missingId;
            }

            id = R.id.textLotteryName;
            TextView textLotteryName = ViewBindings.findChildViewById(rootView, id);
            if (textLotteryName == null) {
                break missingId;
            }

            id = R.id.textPlayName;
            TextView textPlayName = ViewBindings.findChildViewById(rootView, id);
            if (textPlayName == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.viewRecords;
            ConstraintLayout viewRecords = ViewBindings.findChildViewById(rootView, id);
            if (viewRecords == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null. The cast requires rootView
            // itself to be a RelativeLayout; any other root type throws ClassCastException here
            // even though every child was found.
            return new ActivityDafaTouzhuBinding((RelativeLayout) rootView, betStateText, constraintQihaoCountdown,
                    constraintTitleBar, divider, expandOpenResultHeaderLayout, expandOpenResultLayout,
                    expandOpenResultMore, expandOpenResultRecycleView, expandOpenResultSource, fragment,
                    gridPrimaryRule, gridSecondaryRule, imageBack, imageLotteryArrow, imageRuleQuestion,
                    linearPlayName, openResultBallRecycleView, openResultClickView, openResultErrorMsg,
                    openResultExpandIcon, openResultGroup, openResultLayout, openResultQihao, relativePlayRules,
                    textCurrentCountdown, textCurrentQihao, textLotteryName, textPlayName, textView3, viewRecords);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/entry form. For example, a missing open_result_group leaves id at
        // R.id.open_result_group, and the message ends in :id/open_result_group.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, which keeps the @NonNull result of bind
        // and of both inflate overloads that return its value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
