/*
 * Shows a row of lottery result numbers, one read-only, single-line WheelView per entry of
 * openNumberList. Entries equal to "+" or "=" get a one-item, non-cyclic sign wheel; any other
 * entry gets a cyclic wheel over the full ball list for cpCode. Bound holders are kept so that
 * updateOpenNumberLotteryBall can later scroll each wheel to a new number, one wheel every 100 ms.
 * getTargetIndex turns a number string into a wheel index.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.widget.WheelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenResultLotteryBallAdapter(
    private var openNumberList: List<String>,
    private val cpCode: String,
    private val lunarYear: Int
) : RecyclerView.Adapter<OpenResultLotteryBallViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it is uninitialized until the first holder has been created.
     */
    lateinit var context: Context

    private val signList = listOf("+", "=")

    // 保存viewHolder用于后续更新
    private val viewHolderList: MutableList<OpenResultLotteryBallViewHolder> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OpenResultLotteryBallViewHolder {
        context = parent.context
        val wheelView = WheelView(context).apply {
            // View type -1 passes an empty sign, so the wheel adapter builds the full ball list;
            // types 0 and 1 pass "+" or "=" and get a single sign item.
            viewAdapter = OpenResultLotteryBallWheelViewAdapter(
                openNumberList.size,
                cpCode,
                lunarYear,
                if (viewType >= 0) signList[viewType] else ""
            )
            // Only number wheels wrap around, so scrolling past the last ball continues from the
            // first.
            isCyclic = viewType < 0
            isEnabled = false
            // 只显示一个
            visibleItems = 1
            drawShadows = false
        }
        // create viewHolder
        return OpenResultLotteryBallViewHolder(wheelView)
    }

    /**
     * "+" maps to 0, "=" maps to 1, and any other entry maps to -1.
     */
    override fun getItemViewType(position: Int) = signList.indexOf(openNumberList[position])

    override fun getItemCount() = openNumberList.size

    override fun onBindViewHolder(holder: OpenResultLotteryBallViewHolder, position: Int) {
        // Holders are stored so updateOpenNumberLotteryBall can reach the wheel bound to each
        // index.
        if (!viewHolderList.contains(holder)) viewHolderList.add(holder)
        // The wheel jumps straight to the number without animating.
        holder.wheelView.currentItem = getTargetIndex(openNumberList[position])
    }

    /**
     * The list is replaced without notifying RecyclerView, and only wheels already bound are
     * moved. Non-digit entries are skipped with no delay. For ["3","+","5"], wheel 0 moves after
     * 100 ms and wheel 2 moves 100 ms after that.
     */
    fun updateOpenNumberLotteryBall(openNumberList: List<String>) {
        this.openNumberList = openNumberList
        CoroutineScope(Dispatchers.Main).launch {
            for (i in openNumberList.indices) {
                if (TextUtils.isDigitsOnly(openNumberList[i])) {
                    delay(100)
                    viewHolderList.firstOrNull { it.bindingAdapterPosition == i }?.wheelView
                        ?.overScrollToIndex(getTargetIndex(openNumberList[i]))
                }
            }
        }
    }

    private fun getTargetIndex(openNumber: String): Int {
        // SSC, PC egg and FC3D wheels list "0".."9", so the number equals its index. The other
        // lists start at "01", so "07" gives index 6. A non-digit string gives 0.
        val indexOffset: Int =
            if (LotteryType.isSsc(cpCode) || LotteryType.isPcEgg(cpCode) || LotteryType.isFc3d(cpCode)) 0
            else 1
        return if (TextUtils.isDigitsOnly(openNumber))
            (openNumber.toInt() - indexOffset)
        else 0
    }
}
