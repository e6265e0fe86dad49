/*
 * Shows each drawn number of a lottery result as a one-row, non-interactive wheel inside a
 * RecyclerView item, turned to the index of that number. Binding picks a special ball type from
 * the lottery type, position and number text, builds a LotteryBallInfo for the wheel's own adapter
 * and records the holder by position in viewHolderList. updateOpenNumberLotteryBall swaps in a new
 * number list and then animates each recorded wheel to its new index, one ball every 100 ms. It
 * can only reach positions that have already been bound, so binding must come before any update.
 */
package com.lansanex.yiboapp.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.simon.widget.datapickdialog.view.WheelView
import com.lansanex.yiboapp.enums.LotteryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class V7OpenResultLotteryBallAdapter(
    private var openNumberList: List<String>,
    private val lotteryType: LotteryType,
    private val date: Long,
    private val lhcBallSize: Int,
): RecyclerView.Adapter<V7OpenResultLotteryBallViewHolder>() {

    internal val viewHolderList = mutableListOf<V7OpenResultLotteryBallViewHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): V7OpenResultLotteryBallViewHolder {
        val context = parent.context
        val wheelView = WheelView(context)

        return V7OpenResultLotteryBallViewHolder(wheelView)
    }

    override fun getItemCount(): Int {
        return openNumberList.size
    }

    override fun onBindViewHolder(holder: V7OpenResultLotteryBallViewHolder, position: Int) {
        val openNumber = openNumberList[position]

        val wheelView = holder.wheelView
        // Checks run in order, so the K3 and PC_EGG position rules win over plus/equal symbol
        // matches. For K3, position 3 gives K3_SUM, 4 gives BIG_SMALL and 5 gives SINGLE_DOUBLE.
        // The NORMAL fallback inside that branch is never reached, because every value in 3..5 is
        // in the list.
        val specialBallType = when {
            // 快三特殊处理
            lotteryType == LotteryType.K3 && position in 3..5 ->
                listOf(
                    3 to SpecialBallType.K3_SUM,
                    4 to SpecialBallType.BIG_SMALL,
                    5 to SpecialBallType.SINGLE_DOUBLE
                ).firstOrNull { (targetPosition, _) ->
                    position == targetPosition
                }?.second ?: SpecialBallType.NORMAL
            // 蛋蛋最后一个号码为合数
            lotteryType == LotteryType.PC_EGG && position == openNumberList.lastIndex
            -> SpecialBallType.PC_EGG_SUM
            // 号码为+
            SpecialBallType.PLUS.ballList.contains(openNumber) -> SpecialBallType.PLUS
            // 号码为=
            SpecialBallType.EQUAL.ballList.contains(openNumber) -> SpecialBallType.EQUAL
            else -> SpecialBallType.NORMAL
        }

        val ball = LotteryBallInfo(
            lotteryType = lotteryType,
            date = date,
            specialBallType = specialBallType,
            lhcBallRootSize = lhcBallSize
        )

        // A new wheel adapter is made on every bind, because the ball info depends on this
        // position's special type.
        wheelView.setViewAdapter(V7OpenResultLotteryBallWheelViewAdapter(ball))
        // 符号球不循环
        wheelView.setCyclic(
            listOf(SpecialBallType.PLUS, SpecialBallType.EQUAL)
                .contains(specialBallType).not()
        )
        // The wheel cannot be scrolled by the user; only currentItem and overScrollToIndex move
        // it.
        wheelView.isEnabled = false
        wheelView.setVisibleItems(1)
        holder.wheelView.currentItem = getTargetIndex(openNumber)

        // This pads the list with this holder until the position index exists, then stores the
        // holder at that index. Because holders are recycled, the same holder can sit at more than
        // one index until those positions are bound again.
        while (viewHolderList.size <= position) viewHolderList.add(holder)
        viewHolderList[position] = holder
    }

    fun updateOpenNumberLotteryBall(
        openNumberList: List<String>,
        onScrollLotteryBall: suspend (Int) -> Unit
    ) {
        // List equality compares the entries, so the same numbers do not restart the animation.
        if (this.openNumberList == openNumberList) {
            return
        }

        this.openNumberList = openNumberList

        CoroutineScope(Dispatchers.Main).launch {
            // The loop suspends on delay, so the balls start one after another, 100 ms apart: with
            // five numbers the last scroll starts after about 500 ms. The callback is launched
            // separately, so it runs without holding up the loop.
            openNumberList.forEachIndexed { index, openNumber ->
                launch {
                    onScrollLotteryBall(index)
                }

                delay(100)

                // The index must already have a holder in viewHolderList; otherwise this indexing
                // throws.
                viewHolderList[index].wheelView.overScrollToIndex(getTargetIndex(openNumber))
            }
        }
    }

    /**
     * Turns number text into a wheel index. Big/small and single/double words map to their
     * position in those lists. Digit text maps to its offset from the lottery type's first ball;
     * for example, a first ball of "1" and number "7" give 6. Any other text gives 0.
     */
    internal fun getTargetIndex(
        openNumber: String
    ): Int {
        return when {
            SpecialBallType.BIG_SMALL.ballList.contains(openNumber) -> {
                SpecialBallType.BIG_SMALL.ballList.indexOf(openNumber)
            }
            SpecialBallType.SINGLE_DOUBLE.ballList.contains(openNumber) -> {
                SpecialBallType.SINGLE_DOUBLE.ballList.indexOf(openNumber)
            }
            else -> {
                // This needs a non-empty ballList whose first entry parses as an integer;
                // otherwise it throws.
                val initialNumber = lotteryType.ballList.first().toInt()

                if (openNumber.isNotEmpty() && TextUtils.isDigitsOnly(openNumber)) {
                    openNumber.toInt() - initialNumber
                } else {
                    0
                }
            }
        }
    }
}
