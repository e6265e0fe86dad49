/*
 * Base for adapters that keep their items in one list. Subclasses create and bind the rows, and
 * the item count follows the list size.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. The list handed in is kept, not copied, so a subclass
 * holding the same list sees the same items.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // A null list becomes a new empty ArrayList, so addAll and getItemCount never meet null. A
        // list given by the caller must support addAll.
        mList = list == null ? new ArrayList<>() : list;
    }

    public List<T> getList() {
        return mList;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mList.addAll(items);
        }
        // The whole list is redrawn even when items is null.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
