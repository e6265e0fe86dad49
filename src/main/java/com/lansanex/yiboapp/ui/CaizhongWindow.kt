package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.extension.dp

/**
 * The lottery switcher under a betting page's title: a grid of the stored lotteries (module 3) with
 * the current one highlighted. A tap hands the picked lottery to the listener and closes the window.
 */
class CaizhongWindow(private val context: Context) : PopupWindow(context) {

    private var currentCode: String = ""
    private var lotteries: List<LotteryData> = emptyList()
    private var lotterySelectListener: ((LotteryData?) -> Unit)? = null

    private val adapter = object : BaseAdapter() {
        override fun getCount() = lotteries.size
        override fun getItem(position: Int) = lotteries[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView as? TextView ?: TextView(context).apply {
                gravity = Gravity.CENTER
                setPadding(4.dp, 10.dp, 4.dp, 10.dp)
            }
            val selected = lotteries[position].code == currentCode
            view.text = lotteries[position].name
            view.setTextColor(if (selected) Color.WHITE else Color.BLACK)
            view.setBackgroundColor(if (selected) Color.RED else Color.parseColor("#EEEEEE"))
            return view
        }
    }

    init {
        contentView = GridView(context).apply {
            numColumns = 3
            horizontalSpacing = 8.dp
            verticalSpacing = 8.dp
            setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            adapter = this@CaizhongWindow.adapter
            setOnItemClickListener { _, _, position, _ ->
                val lottery = lotteries[position]
                currentCode = lottery.code
                this@CaizhongWindow.adapter.notifyDataSetChanged()
                lotterySelectListener?.invoke(lottery)
                dismiss()
            }
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Loads the stored lotteries and marks the one with this code as current. */
    fun setData(code: String) {
        currentCode = code
        val json = YiboPreference.instance(context).getLotterys()
        val all: List<LotteryData>? = if (json.isNullOrEmpty()) null
        else Gson().fromJson(json, object : TypeToken<List<LotteryData>>() {}.type)
        lotteries = all.orEmpty().filter { it.moduleCode == 3 }
        adapter.notifyDataSetChanged()
    }

    fun setOnLotterySelectListener(listener: (LotteryData?) -> Unit) {
        lotterySelectListener = listener
    }

    fun showWindow(anchor: View) {
        showAsDropDown(anchor)
    }
}
