/*
 * Binds the v7_item_sidebar_active_style_down layout: inflate loads it, and bind finds its
 * ImageView and two TextViews by id under a ConstraintLayout root. The binding only stores these
 * references and sets no content itself.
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

public final class V7ItemSidebarActiveStyleDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgActiveIcon;

    @NonNull
    public final TextView txtActiveInfo;

    @NonNull
    public final TextView txtActiveName;

    private V7ItemSidebarActiveStyleDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgActiveIcon, @NonNull TextView txtActiveInfo,
            @NonNull TextView txtActiveName) {
        this.rootView = rootView;
        this.imgActiveIcon = imgActiveIcon;
        this.txtActiveInfo = txtActiveInfo;
        this.txtActiveName = txtActiveName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemSidebarActiveStyleDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only for LayoutParams here; attachToParent decides
        // separately whether the root is added to it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.v7_item_sidebar_active_style_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleDownBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, leaving id on that view; if
        // img_active_icon is found but txt_active_info is not, the error names txt_active_info and
        // txt_active_name is never looked up.
        missingId: {
            id = R.id.img_active_icon;
            ImageView imgActiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgActiveIcon == null) {
                break missingId;
            }

            id = R.id.txt_active_info;
            TextView txtActiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveInfo == null) {
                break missingId;
            }

            id = R.id.txt_active_name;
            TextView txtActiveName = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveName == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new V7ItemSidebarActiveStyleDownBinding((ConstraintLayout) rootView,
                    imgActiveIcon, txtActiveInfo, txtActiveName);
        }
        // Turning the int id into its resource name makes the NullPointerException message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
