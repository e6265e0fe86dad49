// Stand-in for the MarqueeView library (com.gongwen.marqueen), not served by the registry.
// Turns a list of data items into the item views a MarqueeView flips through; a subclass makes
// the view of one item in generateMarqueeItemView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /** Replaces the items; null is no items. */
    public void setData(List<E> data) {
        views.clear();
        if (data == null) return;
        for (E item : data) views.add(generateMarqueeItemView(item));
    }

    public List<T> getMarqueeViews() {
        return views;
    }
}
