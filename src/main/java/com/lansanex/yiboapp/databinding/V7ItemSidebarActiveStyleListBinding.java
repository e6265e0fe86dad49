/*
 * Binds the v7_item_sidebar_active_style_list layout, whose ConstraintLayout root holds a
 * SwitchCompat, two ImageViews and a TextView. inflate loads the layout and passes the root to
 * bind. bind either finds all four views by id and builds the binding through the private
 * constructor, or throws for the first one missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7ItemSidebarActiveStyleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the appcompat SwitchCompat, so the view with this id must be that class or a
     * subclass for the typed assignment in bind to succeed.
     */
    @NonNull
    public final SwitchCompat btnSwitchTheme;

    @NonNull
    public final ImageView imgActiveIcon;

    @NonNull
    public final ImageView imgArrowRight;

    @NonNull
    public final TextView txtActiveName;

    private V7ItemSidebarActiveStyleListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat btnSwitchTheme, @NonNull ImageView imgActiveIcon,
            @NonNull ImageView imgArrowRight, @NonNull TextView txtActiveName) {
        this.rootView = rootView;
        this.btnSwitchTheme = btnSwitchTheme;
        this.imgActiveIcon = imgActiveIcon;
        this.imgArrowRight = imgArrowRight;
        this.txtActiveName = txtActiveName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemSidebarActiveStyleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the inflated root; the parent,
        // possibly null, only shapes its LayoutParams, and attaching happens through addView
        // below.
        View root = inflater.inflate(R.layout.v7_item_sidebar_active_style_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the last id tried, so breaking out at any null reports that view; with
        // btn_switch_theme and img_active_icon present but img_arrow_right absent, the message
        // names img_arrow_right and txt_active_name is not searched.
        missingId: {
            id = R.id.btn_switch_theme;
            SwitchCompat btnSwitchTheme = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchTheme == null) {
                break missingId;
            }

            id = R.id.img_active_icon;
            ImageView imgActiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActiveIcon == null) {
                break missingId;
            }

            id = R.id.img_arrow_right;
            ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRight == null) {
                break missingId;
            }

            id = R.id.txt_active_name;
            TextView txtActiveName = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveName == null) {
                break missingId;
            }

            // Only reached when all four views exist; the cast requires a ConstraintLayout root.
            return new V7ItemSidebarActiveStyleListBinding((ConstraintLayout) rootView,
                    btnSwitchTheme, imgActiveIcon, imgArrowRight, txtActiveName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
