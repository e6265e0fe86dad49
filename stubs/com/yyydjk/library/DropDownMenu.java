// Stand-in for the DropDownMenu library (com.yyydjk.library), not served by the registry.
// Only a layout (activity_caipiao_record) holds it and no code drives it, so it is a plain
// vertical container.
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DropDownMenu extends LinearLayout {
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library's DropDownMenu, which adds its own tab row and menu container in the
        // constructor and fills them through setDropDownMenu, this stub adds no views and only
        // stacks the children its layout gives it.
        setOrientation(VERTICAL);
    }
}
