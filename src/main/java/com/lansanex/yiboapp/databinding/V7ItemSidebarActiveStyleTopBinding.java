/*
 * Binds the v7_item_sidebar_active_style_top layout, exposing two ImageViews and a TextView under
 * a ConstraintLayout root. inflate feeds the inflated root to bind, which finds the three views by
 * id in order. It either returns the binding or throws, naming the first view that is absent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7ItemSidebarActiveStyleTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgActiveBg;

    @NonNull
    public final ImageView imgActiveIcon;

    @NonNull
    public final TextView txtActiveName;

    private V7ItemSidebarActiveStyleTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgActiveBg, @NonNull ImageView imgActiveIcon,
            @NonNull TextView txtActiveName) {
        this.rootView = rootView;
        this.imgActiveBg = imgActiveBg;
        this.imgActiveIcon = imgActiveIcon;
        this.txtActiveName = txtActiveName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemSidebarActiveStyleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root is the layout's own top view because attachToRoot is false; when
        // attachToParent is true the root is added by hand, which fails on a null parent.
        View root = inflater.inflate(R.layout.v7_item_sidebar_active_style_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleTopBinding bind(@NonNull View rootView) {
        int id;
        // If img_active_bg is found but img_active_icon is not, the break happens with id equal to
        // R.id.img_active_icon and txt_active_name is never searched.
        missingId: {
            id = R.id.img_active_bg;
            ImageView imgActiveBg = ViewBindings.findChildViewById(rootView, id);
            if (imgActiveBg == null) {
                break missingId;
            }

            id = R.id.img_active_icon;
            ImageView imgActiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActiveIcon == null) {
                break missingId;
            }

            id = R.id.txt_active_name;
            TextView txtActiveName = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveName == null) {
                break missingId;
            }

            // The cast of rootView runs last, so a wrong root type shows up as ClassCastException
            // only once all three children exist.
            return new V7ItemSidebarActiveStyleTopBinding((ConstraintLayout) rootView, imgActiveBg,
                    imgActiveIcon, txtActiveName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
