/*
 * Binds the v7_message_item layout, exposing its ConstraintLayout root twice, as getRoot() and as
 * item, plus three TextViews. bind casts the root first, then looks up the three text views by id
 * and throws for the first one missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7MessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, so changes through item and through getRoot() affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private V7MessageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout item, @NonNull TextView state, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.item = item;
        this.state = state;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root; the parent contributes only
        // LayoutParams, and attachToParent requires it to be non-null.
        View root = inflater.inflate(R.layout.v7_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7MessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // item is taken from the root itself, not looked up, so it can never trigger the
            // missing-view error; a root that is not a ConstraintLayout throws ClassCastException
            // here, before any lookup.
            ConstraintLayout item = (ConstraintLayout) rootView;

            // From here on, id follows each lookup; if state and time exist but title does not,
            // the message names title.
            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new V7MessageItemBinding((ConstraintLayout) rootView, item, state, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
