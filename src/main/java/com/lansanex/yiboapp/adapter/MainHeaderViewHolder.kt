/*
 * Wraps an already built header view as a RecyclerView item.
 */
package com.lansanex.yiboapp.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MainHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)
