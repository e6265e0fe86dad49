/*
 * Binds the v7_item_sidebar_active_style_middle layout, exposing its ImageView and TextView under
 * a ConstraintLayout root. The inflate overloads delegate to bind, which looks up both views by id
 * and throws if either is missing.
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

public final class V7ItemSidebarActiveStyleMiddleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgActiveIcon;

    @NonNull
    public final TextView txtActiveName;

    private V7ItemSidebarActiveStyleMiddleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgActiveIcon, @NonNull TextView txtActiveName) {
        this.rootView = rootView;
        this.imgActiveIcon = imgActiveIcon;
        this.txtActiveName = txtActiveName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V7ItemSidebarActiveStyleMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself; the optional parent
        // contributes LayoutParams only, and a true attachToParent requires it to be non-null.
        View root = inflater.inflate(R.layout.v7_item_sidebar_active_style_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V7ItemSidebarActiveStyleMiddleBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups, the error names img_active_icon if it is missing, otherwise
        // txt_active_name if that is missing; id always holds the one just tried.
        missingId: {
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

            // Both children are confirmed non-null at this point; the root must still be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new V7ItemSidebarActiveStyleMiddleBinding((ConstraintLayout) rootView,
                    imgActiveIcon, txtActiveName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
