/*
 * The window's views are built once in init. setData fills the title, replaces the order rows and
 * recomputes the totals, so it can be called again for a new selection. showWindow then opens the
 * slip at the bottom.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.extension.dp

/**
 * The bet slip of an odds page: lists the orders made from the current selection (play, numbers,
 * count, odds, money) for the given period, with their totals, at the bottom of the screen.
 */
class PeilvZhudangPopWindow(context: Context?) : PopupWindow(context) {

    /**
     * A null context fails here with IllegalArgumentException.
     */
    private val ctx: Context = requireNotNull(context)
    private val titleView = TextView(ctx).apply {
        textSize = 16f
        setTextColor(Color.BLACK)
        setPadding(0, 8.dp, 0, 8.dp)
    }
    private val listLayout = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
    private val totalView = TextView(ctx).apply {
        setTextColor(Color.RED)
        setPadding(0, 8.dp, 0, 8.dp)
    }

    init {
        contentView = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            addView(titleView)
            // A fixed 240dp list area scrolls long slips while the totals and close button stay in
            // view.
            addView(ScrollView(ctx).apply { addView(listLayout) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240.dp))
            addView(totalView)
            addView(Button(ctx).apply {
                text = "关闭"
                setOnClickListener { dismiss() }
            })
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The back key or a tap outside also closes the slip.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setData(orders: List<OrderDataInfo>, qihao: String?) {
        // A null period gives "第期 注单", with no number.
        titleView.text = "第${qihao.orEmpty()}期 注单"
        listLayout.removeAllViews()
        orders.forEach {
            listLayout.addView(TextView(ctx).apply {
                setTextColor(Color.DKGRAY)
                setPadding(0, 4.dp, 0, 4.dp)
                text = "${it.subPlayName.orEmpty()} ${it.numbers.orEmpty()}  ${it.zhushu}注  赔率${it.rate}  ${it.money}元"
            })
        }
        // Totals add up every order: orders of 2 and 3 bets give 共5注, and an empty list gives zero
        // for both.
        totalView.text = "共${orders.sumOf { it.zhushu }}注，${orders.sumOf { it.money }}元"
    }

    fun showWindow(anchor: View) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
