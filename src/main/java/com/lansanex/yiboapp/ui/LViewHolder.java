/*
 * Each row view carries its holder in its tag, which is how get() recognises a recycled row.
 * getView serves id lookups from a per-row cache, so findViewById runs once per id per row.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one ListView row for LAdapter: inflates the row once and caches the views looked up
 * in it by id.
 */
public class LViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private LViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against the parent for its layout params but not attached, since the ListView
        // adds the returned row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** Reuses the holder of a recycled row, or inflates a new row. */
    public static LViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // The layout id is not checked on reuse, so an adapter must use one layout. A view tagged
        // with anything else gets a new row.
        if (convertView == null || !(convertView.getTag() instanceof LViewHolder)) {
            return new LViewHolder(context, parent, layoutId);
        }
        return (LViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is cached as null, which reads as absent, so that lookup repeats on every
        // call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
