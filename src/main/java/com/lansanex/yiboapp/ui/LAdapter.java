/*
 * getView gets a recycled or freshly inflated row from LViewHolder, lets the subclass fill it in
 * convert and returns the row. The list is held by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of items, each shown in a row inflated from layoutId. Subclasses
 * fill the row in convert.
 */
public abstract class LAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public LAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem is never asked for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row may be recycled, so convert must set every view it uses, or values from an
        // earlier item stay.
        LViewHolder holder = LViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(position, holder, parent, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(int position, LViewHolder holder, ViewGroup parent, T item);
}
