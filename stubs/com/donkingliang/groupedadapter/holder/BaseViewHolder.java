// Stand-in for the GroupedRecyclerViewAdapter library (com.donkingliang.groupedadapter), not
// served by the registry: the row holder of a grouped list.
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bare holder: the library's get(id) and setText-style helpers are absent in this stub.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
