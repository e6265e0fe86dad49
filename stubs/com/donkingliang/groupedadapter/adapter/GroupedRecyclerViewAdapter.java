// Stand-in for the GroupedRecyclerViewAdapter library (com.donkingliang.groupedadapter), not
// served by the registry. Lays groups out as rows: each group's header (if it has one), its
// children, then its footer (if any); each row inflates the layout the subclass gives for its kind.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    private final Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** The adapter position of the group's first row. */
    private int groupStart(int group) {
        int start = 0;
        for (int g = 0; g < group; g++) start += groupSize(g);
        return start;
    }

    @Override
    public int getItemCount() {
        return groupStart(getGroupCount());
    }

    /** {group, kind, child index} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int offset = position - start;
            int size = groupSize(g);
            if (offset < size) {
                boolean header = hasHeader(g);
                if (header && offset == 0) return new int[]{g, TYPE_HEADER, -1};
                int child = offset - (header ? 1 : 0);
                if (child < getChildrenCount(g)) return new int[]{g, TYPE_CHILD, child};
                return new int[]{g, TYPE_FOOTER, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD. */
    public int judgeType(int position) {
        return locate(position)[1];
    }

    /**
     * The view type is always one of the three kinds, so the layout getters only ever receive
     * TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD; the library's getHeaderViewType, getFooterViewType
     * and getChildViewType hooks for further types are absent here.
     */
    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[0]);
        else if (at[1] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[0]);
        else onBindChildViewHolder(holder, at[0], at[2]);
    }

    /** Children firstChild.. of the group were removed (positions as they were before). */
    public void notifyChildRangeRemoved(int groupPosition, int firstChildPosition, int count) {
        notifyItemRangeRemoved(childAdapterPosition(groupPosition, firstChildPosition), count);
    }

    /** count children were inserted into the group from firstChild on. */
    public void notifyChildRangeInserted(int groupPosition, int firstChildPosition, int count) {
        notifyItemRangeInserted(childAdapterPosition(groupPosition, firstChildPosition), count);
    }

    private int childAdapterPosition(int group, int child) {
        return groupStart(group) + (hasHeader(group) ? 1 : 0) + child;
    }
}
