// Stand-in for the MarqueeView library (com.gongwen.marqueen), not served by the registry.
// A ViewFlipper showing its factory's item views one after another, each sliding up into place
// (startFlipping/stopFlipping come from ViewFlipper); with fewer than two items it stays still.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This replaces any android:flipInterval that ViewFlipper read from XML, and the library's
        // own XML attributes for interval and animation are not read in this stub.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public void showNext() {
        if (getChildCount() > 1) super.showNext();
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        stopFlipping();
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }
}
