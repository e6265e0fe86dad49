/*
 * Gives typed access to the views of the v7_item_new_zuihao layout, whose root must be a
 * ConstraintLayout. Both inflate overloads load the layout and pass its root to bind, which finds
 * eight required descendants by id and hands them to the private constructor. bind can also be
 * called on a view that was inflated elsewhere. An instance holds only final references, so it
 * stays tied to the one view tree it was built from.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.RoundedSelectionView;

public final class V7ItemNewZuihaoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clExpiredView;

    @NonNull
    public final RoundedSelectionView countBeiXu;

    @NonNull
    public final LinearLayout llItemView;

    @NonNull
    public final LinearLayout llMultipleLessAndAdd;

    @NonNull
    public final TextView txtCurrentPeriod;

    @NonNull
    public final TextView txtMoney;

    @NonNull
    public final TextView txtQiNumber;

    @NonNull
    public final TextView txtSerialNumber;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private V7ItemNewZuihaoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clExpiredView, @NonNull RoundedSelectionView countBeiXu,
            @NonNull LinearLayout llItemView, @NonNull LinearLayout llMultipleLessAndAdd,
            @NonNull TextView txtCurrentPeriod, @NonNull TextView txtMoney,
            @NonNull TextView txtQiNumber, @NonNull TextView txtSerialNumber) {
        this.rootView = rootView;
        this.clExpiredView = clExpiredView;
        this.countBeiXu = countBeiXu;
        this.llItemView = llItemView;
        this.llMultipleLessAndAdd = llMultipleLessAndAdd;
        this.txtCurrentPeriod = txtCurrentPeriod;
        this.txtMoney = txtMoney;
        this.txtQiNumber = txtQiNumber;
        this.txtSerialNumber = txtSerialNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemNewZuihaoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemNewZuihaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root, not the parent;
        // the parent only supplies LayoutParams, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.v7_item_new_zuihao, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemNewZuihaoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path with id still set to the id
        // just tried, so only the first missing view in this order is reported. For example, if
        // the first four views are found but txtCurrentPeriod is not, id is R.id.txtCurrentPeriod
        // and the last three lookups never run.
        missingId: {
            id = R.id.clExpiredView;
            ConstraintLayout clExpiredView = ViewBindings.findChildViewById(rootView, id);
            if (clExpiredView == null) {
                break missingId;
            }

            id = R.id.countBeiXu;
            RoundedSelectionView countBeiXu = ViewBindings.findChildViewById(rootView, id);
            if (countBeiXu == null) {
                break missingId;
            }

            id = R.id.llItemView;
            LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
            if (llItemView == null) {
                break missingId;
            }

            id = R.id.llMultipleLessAndAdd;
            LinearLayout llMultipleLessAndAdd = ViewBindings.findChildViewById(rootView, id);
            if (llMultipleLessAndAdd == null) {
                break missingId;
            }

            id = R.id.txtCurrentPeriod;
            TextView txtCurrentPeriod = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentPeriod == null) {
                break missingId;
            }

            id = R.id.txtMoney;
            TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
            if (txtMoney == null) {
                break missingId;
            }

            id = R.id.txtQiNumber;
            TextView txtQiNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtQiNumber == null) {
                break missingId;
            }

            id = R.id.txtSerialNumber;
            TextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtSerialNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and
            // it runs only after all eight lookups succeed.
            return new V7ItemNewZuihaoBinding((ConstraintLayout) rootView, clExpiredView,
                    countBeiXu, llItemView, llMultipleLessAndAdd, txtCurrentPeriod, txtMoney,
                    txtQiNumber, txtSerialNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
