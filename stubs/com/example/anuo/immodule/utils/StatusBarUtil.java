// Stand-in for the chat module's status bar helper (com.example.anuo.immodule), not served by any
// registry. setPaddingSmart moves a title bar below the status bar: the status bar height is added
// to its top padding, and to its height when that is fixed.
package com.example.anuo.immodule.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {
    public static void setPaddingSmart(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) lp.height += height;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
