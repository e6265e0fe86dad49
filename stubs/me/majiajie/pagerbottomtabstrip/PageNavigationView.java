// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), not served by
// the registry. Only a layout (activity_main) holds it and no code drives it, so it is a plain
// container.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no tabs and has no material() or custom() builders, unlike the library's view, which
 * builds its bottom tabs through them.
 */
public class PageNavigationView extends FrameLayout {
    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
