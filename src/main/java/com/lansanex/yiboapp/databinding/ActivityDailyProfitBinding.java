/*
 * Binds the activity_daily_profit layout: a LinearLayout root, six views looked up by id, and an
 * included title bar wrapped in its own TopTitleBinding. inflate always ends in bind, which checks
 * the views in order, stops at the first missing id and throws with that id's resource name. Only
 * a complete set reaches the private constructor, which stores everything in final fields.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityDailyProfitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dailyProfitBg;

    @NonNull
    public final FrameLayout dailyProfitContainer;

    @NonNull
    public final TextView dailyProfitHit;

    @NonNull
    public final ImageView dailyProfitHitIcon;

    @NonNull
    public final TextView dailyProfitMoney;

    @NonNull
    public final TextView dailyProfitTitle;

    /**
     * A nested binding rather than a view: bind finds the view with id top_app_bar and passes it
     * to TopTitleBinding.bind, so the title bar's own children are reached through this field.
     */
    @NonNull
    public final TopTitleBinding topAppBar;

    private ActivityDailyProfitBinding(@NonNull LinearLayout rootView, @NonNull ImageView dailyProfitBg,
            @NonNull FrameLayout dailyProfitContainer, @NonNull TextView dailyProfitHit,
            @NonNull ImageView dailyProfitHitIcon, @NonNull TextView dailyProfitMoney,
            @NonNull TextView dailyProfitTitle, @NonNull TopTitleBinding topAppBar) {
        this.rootView = rootView;
        this.dailyProfitBg = dailyProfitBg;
        this.dailyProfitContainer = dailyProfitContainer;
        this.dailyProfitHit = dailyProfitHit;
        this.dailyProfitHitIcon = dailyProfitHitIcon;
        this.dailyProfitMoney = dailyProfitMoney;
        this.dailyProfitTitle = dailyProfitTitle;
        this.topAppBar = topAppBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyProfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent so the inflater can build matching LayoutParams for the root, but attaches
        // through addView below so that root stays the inflated layout; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_daily_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyProfitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.daily_profit_bg;
            ImageView dailyProfitBg = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitBg == null) {
                break missingId;
            }

            id = R.id.daily_profit_container;
            FrameLayout dailyProfitContainer = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitContainer == null) {
                break missingId;
            }

            id = R.id.daily_profit_hit;
            TextView dailyProfitHit = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitHit == null) {
                break missingId;
            }

            id = R.id.daily_profit_hit_icon;
            ImageView dailyProfitHitIcon = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitHitIcon == null) {
                break missingId;
            }

            id = R.id.daily_profit_money;
            TextView dailyProfitMoney = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitMoney == null) {
                break missingId;
            }

            id = R.id.daily_profit_title;
            TextView dailyProfitTitle = ViewBindings.findChildViewById(rootView, id);
            if (dailyProfitTitle == null) {
                break missingId;
            }

            id = R.id.top_app_bar;
            // Looked up as a plain View because only its presence is checked here; its inner
            // structure is left to TopTitleBinding.bind on the next line.
            View topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            // Runs only after top_app_bar was found and as the last step before construction, so
            // every earlier lookup has already passed.
            TopTitleBinding binding_topAppBar = TopTitleBinding.bind(topAppBar);

            // The cast means bind accepts only a tree whose root is a LinearLayout; any other root
            // type throws ClassCastException.
            return new ActivityDailyProfitBinding((LinearLayout) rootView, dailyProfitBg, dailyProfitContainer,
                    dailyProfitHit, dailyProfitHitIcon, dailyProfitMoney, dailyProfitTitle, binding_topAppBar);
        }
        // Reached only through a break, with id still set to the lookup that failed. For example,
        // a missing daily_profit_hit_icon gives a message ending in :id/daily_profit_hit_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
