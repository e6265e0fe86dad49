/*
 * Binds each open number to a WheelView that shows one ball at a time. Every bind gives the wheel
 * a fresh OpenResultLotteryBallWheelViewAdapter, wrapped so the zodiac label can be hidden. It
 * then sets the wheel to the number's index and, when sealed, starts a long scroll. The setters
 * only store flags and do not redraw, so a caller changes them before the list refreshes.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.icu.util.ChineseCalendar
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.V8ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.widget.WheelView
import com.lansanex.yiboapp.widget.adapters.AbstractWheelAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The last open numbers of the betting page, one ball wheel each, resting on its number. While
 * the lottery is sealed (fenPan) the wheels keep rolling. Mark Six balls show their zodiac, for
 * the lunar year of date, when showShenxiao is on.
 *
 * @param lotType the lottery's czCode, which decides the ball style
 */
class NumbersAdapter(
    context: Context,
    numbers: List<String?>,
    layoutId: Int,
    private val lotType: String,
    lotCode: String
) : LAdapter<String?>(context, numbers, layoutId) {

    private var fenPan = false
    private var showShenxiao = false
    private var date: String? = null

    fun setFenPan(fenPan: Boolean) {
        this.fenPan = fenPan
    }

    fun setShowShenxiao(showShenxiao: Boolean) {
        this.showShenxiao = showShenxiao
    }

    /** The draw date, yyyy-MM-dd; null or unreadable means today. */
    fun setDate(date: String?) {
        this.date = date
    }

    override fun convert(position: Int, holder: LViewHolder, parent: ViewGroup, item: String?) {
        val wheel = holder.getView<WheelView>(R.id.scollball)
        val ballAdapter = OpenResultLotteryBallWheelViewAdapter(count, lotType, lunarYear(), "")
        // The wrapper hides lhcSx on every ball view the wheel asks for, recycled ones included,
        // whenever showShenxiao is off.
        wheel.viewAdapter = object : AbstractWheelAdapter() {
            override fun getItemsCount() = ballAdapter.getItemsCount()

            override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View =
                ballAdapter.getItem(index, cachedView, parent).also {
                    if (!showShenxiao) V8ItemLotteryBallBinding.bind(it).lhcSx.isVisible = false
                }
        }
        wheel.isCyclic = true
        // Disabled so the user cannot spin it; it moves only through currentItem and scroll.
        wheel.isEnabled = false
        wheel.visibleItems = 1
        wheel.drawShadows = false
        wheel.currentItem = targetIndex(item ?: "")
        // Runs after currentItem is set, so the roll starts from the drawn number.
        if (fenPan) wheel.scroll(180, 20000)
    }

    /**
     * A date that fails to parse falls back to now. The lunar year turns at Chinese New Year, so a
     * date just before it still counts as the previous lunar year.
     */
    private fun lunarYear(): Int {
        val time = try {
            date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(it) } ?: Date()
        } catch (e: Exception) {
            Date()
        }
        return ChineseCalendar(time).get(ChineseCalendar.EXTENDED_YEAR) - 2637
    }

    /** The wheel index of a number: 0-9 wheels start at "0", the others at "01". */
    private fun targetIndex(number: String): Int {
        // "07" gives 6 on a wheel that starts at "01", and 7 on an SSC, PC egg or FC3D wheel;
        // empty or non-digit text gives 0, the first ball.
        val offset = if (LotteryType.isSsc(lotType) || LotteryType.isPcEgg(lotType) || LotteryType.isFc3d(lotType)) 0 else 1
        return if (number.isNotEmpty() && TextUtils.isDigitsOnly(number)) number.toInt() - offset else 0
    }
}
