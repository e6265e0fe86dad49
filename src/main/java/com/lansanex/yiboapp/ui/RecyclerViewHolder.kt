/*
 * View holder whose item is one TextView, exposed through getView for binding.
 */
package com.lansanex.yiboapp.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(private val view:TextView) : RecyclerView.ViewHolder(view) {

    fun getView():TextView{
        return view
    }
}
