/*
 * Shows each BallonRules as a vertical row: the name TextView from the layout, then a five-column
 * grid of 40dp ball cells. Selection is stored on each BallListItemInfo, so a rebind redraws the
 * same picks. A tap flips that flag, recolours the cell and then calls the listener, which
 * therefore sees the new state.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.BallListItemInfo
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder

/**
 * The number pane of the simple bonus-bet page: one row per ball rule, its label and its balls.
 * Tapping a ball picks or drops it and tells the listener, which works out the bet.
 */
class PlayPaneSimpleAdapter(context: Context, data: List<BallonRules>, layoutId: Int) :
    LAdapter<BallonRules>(context, data, layoutId) {

    private var playItemSelectListener: PlayItemSelectListener? = null

    fun setPlayItemSelectListener(listener: PlayItemSelectListener?) {
        playItemSelectListener = listener
    }

    override fun convert(position: Int, holder: LViewHolder, parent: ViewGroup, item: BallonRules) {
        holder.getView<TextView>(R.id.name).text = item.ruleTxt
        // The item layout's root must be a LinearLayout; vertical orientation puts the grid under
        // the name.
        val row = holder.convertView as LinearLayout
        row.orientation = LinearLayout.VERTICAL
        // The ball grid is built once per row view and refilled on each bind.
        val grid = row.findViewWithTag<GridLayout>(BALL_GRID_TAG) ?: GridLayout(mContext).apply {
            tag = BALL_GRID_TAG
            columnCount = COLUMN_COUNT
            row.addView(this)
        }
        // Cells from the previous binding are dropped, so a recycled row never shows another
        // rule's balls.
        grid.removeAllViews()
        item.ballonsInfo.forEach { ball ->
            grid.addView(TextView(mContext).apply {
                text = ball.num
                gravity = Gravity.CENTER
                layoutParams = GridLayout.LayoutParams().apply {
                    // Each cell takes 40dp plus a 4dp margin on each side, so a full row of five
                    // is 240dp wide.
                    width = 40.getDp()
                    height = 40.getDp()
                    setMargins(4.getDp(), 4.getDp(), 4.getDp(), 4.getDp())
                }
                showSelection(this, ball)
                setOnClickListener { view ->
                    ball.isSelected = !ball.isSelected
                    showSelection(this, ball)
                    playItemSelectListener?.onViewClick(view)
                }
            })
        }
    }

    /**
     * White on red marks a picked ball and dark grey on light grey a free one, the same colours
     * the lottery picker cells use.
     */
    private fun showSelection(view: TextView, ball: BallListItemInfo) {
        view.setTextColor(if (ball.isSelected) Color.WHITE else Color.parseColor("#333333"))
        view.setBackgroundColor(if (ball.isSelected) Color.parseColor("#BD3E4F") else Color.parseColor("#EEEEEE"))
    }

    private companion object {
        const val BALL_GRID_TAG = "ball_grid"
        const val COLUMN_COUNT = 5
    }
}
