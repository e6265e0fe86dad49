/*
 * Supplies the wheel's item views for one ball position, with one entry for each ball in the
 * lottery type's full ball list. Each entry is a ball view bound to a copy of the ball info that
 * carries that entry's number.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.simon.widget.datapickdialog.adapters.AbstractWheelAdapter
import com.lansanex.yiboapp.databinding.V7ItemLotteryBallBinding

class V7OpenResultLotteryBallWheelViewAdapter(
    private val ballInfo: LotteryBallInfo
): AbstractWheelAdapter() {

    override fun getItemsCount(): Int {
        return ballInfo.getLotteryTypeAllBallList().size
    }

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
        val context = parent.context

        // The wheel's cached view is reused when it passes one. Otherwise a new item is inflated
        // without being attached, leaving the wheel to add it.
        val viewBinding = cachedView?.let { cachedView } ?: let {
            val inflater = LayoutInflater.from(context)

            V7ItemLotteryBallBinding.inflate(
                inflater,
                parent,
                false
            ).root
        }

        // Binding the root again, whether new or reused, gets the child views needed for this
        // entry.
        val viewHolderBinding = V7ItemLotteryBallBinding.bind(viewBinding)

        val number = ballInfo.getLotteryTypeAllBallList()[index]
        val newBallInfo = ballInfo.getNewInstanceByBallNumber(number)

        viewHolderBinding.bindLotteryBallView(
            ballInfo = newBallInfo,
            isSum = false,
        )

        return viewBinding
    }
}
