/*
 * Supplies the item views for one wheel in the result row. With an empty sign it lists the balls
 * for cpCode's lottery type: 6 for K3 and PK6, 10 for PK10, 11 for X115, 20 for HAPPY, 49 for LHC,
 * and otherwise the digits 0–9. With a sign it holds one empty entry. getItem inflates or reuses a
 * ball layout and styles it by LotteryBallStyle. ballCount, the size of the whole row, decides
 * whether balls fill their parent or keep a fixed size.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.databinding.V8ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.widget.adapters.AbstractWheelAdapter
import java.text.DecimalFormat

class OpenResultLotteryBallWheelViewAdapter(
    private val ballCount: Int,
    cpCode: String,
    private val lunarYear: Int,
    private val sign: String,
) : AbstractWheelAdapter() {

    /**
     * The style picks the branch in getItem, and the lottery type picks the ball list, so both are
     * derived from the same cpCode.
     */
    private val lotteryBallStyle: LotteryBallStyle = LotteryType.parseLotteryBallStyle(cpCode)

    private val isPk10 = LotteryType.isPk10(cpCode)

    private val isPk6 = LotteryType.isPk6(cpCode)

    private val lotteryBallList: List<String>

    /**
     * Six dice images, looked up by wheel index, match the six K3 balls "01".."06".
     */
    private val k3ImgList = listOf(
        R.drawable.kuai3_bg_one,
        R.drawable.kuai3_bg_two,
        R.drawable.kuai3_bg_three,
        R.drawable.kuai3_bg_four,
        R.drawable.kuai3_bg_five,
        R.drawable.kuai3_bg_six,
    )

    init {
        lotteryBallList =
            if (sign.isNotEmpty()) listOf("")
            else {
                val digitBallList = (0..9).map { it.toString() }
                // Numbers are zero-padded to two digits, so 1 becomes "01" and 49 stays "49".
                val otherBallList = (1..49).map { DecimalFormat("00").format(it) }
                when (LotteryType.parseCpCode(cpCode)) {
                    // Each non-LHC list is the leading part of the 49-ball list.
                    LotteryType.K3 -> otherBallList.subList(0, 6)
                    LotteryType.PK10 -> otherBallList.subList(0, 10)
                    LotteryType.LHC -> otherBallList
                    LotteryType.HAPPY -> otherBallList.subList(0, 20)
                    LotteryType.X115 -> otherBallList.subList(0, 11)
                    LotteryType.PK6 -> otherBallList.subList(0, 6)
                    else -> digitBallList
                }
            }
    }

    override fun getItemsCount() = lotteryBallList.size

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
        val context: Context = parent.context
        // A recycled view is reused only if it is a FrameLayout; otherwise a fresh ball layout is
        // inflated.
        val resultView = LayoutInflater.from(context).run {
            ((cachedView as? FrameLayout) ?: V8ItemLotteryBallBinding.inflate(this, parent, false).root)
        }

        V8ItemLotteryBallBinding.bind(resultView).run {
            val number = lotteryBallList[index]
            // The zodiac label is shown for LHC style and hidden for every other style on every
            // bind, because views are reused.
            lhcSx.isVisible = lotteryBallStyle == LotteryBallStyle.LHC_BALL
            ballNumber.text = number
            when (lotteryBallStyle) {
                LotteryBallStyle.PK_BALL, LotteryBallStyle.LOTTERY_BALL -> {
                    // Number-specific backgrounds are applied only for PK10 and PK6 codes. Other
                    // codes with these styles keep the layout's default background.
                    val isPkBall = isPk10 || isPk6
                    if (isPkBall)
                        ballNumber.apply {
                            background = UsualMethodKt.getV8OpenResultBallBackground(context, number)
                            setPadding(3.getDp())
                        }
                    // With the threshold at 8, a 10-ball row makes each ball fill its cell and
                    // pulls the shadow in with negative margins. A 5-ball row uses fixed 34 dp
                    // balls.
                    if (ballCount >= LOTTERY_BALL_GRID_SIZE_THRESHOLD) {
                        (ballShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.marginStart = (-2).getDp()
                            it.marginEnd = (-1).getDp()
                        }
                        root.layoutParams?.run {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else {
                        34.getDp().let {
                            root.layoutParams?.run {
                                width = it
                                height = it
                            }
                        }
                    }
                }
                LotteryBallStyle.K3_BALL -> {
                    // K3 shows a dice image instead of a number text, and index 0..5 selects the
                    // images one..six.
                    ballNumber.isGone = true
                    ballShadow.setImageResource(k3ImgList[index])
                    36.getDp().let {
                        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                            width = it
                            height = it
                            marginStart = 2.getDp()
                            marginEnd = 2.getDp()
                        }
                    }
                }
                LotteryBallStyle.LHC_BALL -> {
                    // The value is used as the shadow's width and height, not as a margin.
                    30.getDp().let { margin ->
                        ballShadow.layoutParams?.run {
                            width = margin
                            height = margin
                        }
                    }
                    ballNumber.background = AppCompatResources.getDrawable(
                        context,
                        UsualMethodKt.getLhcOpenResultBallBackgroundResId(number)
                    )
                    // The zodiac label is computed from lunarYear and the ball number.
                    lhcSx.text = UsualMethod.getShengXiaoForNumber(lunarYear, number)
                    // 符号项：隐藏号码，只显示 + 或 =，宽度 14dp
                    if (sign.isNotEmpty()) {
                        // The sign glyph is only set up in this LHC branch. Here the ball, shadow
                        // and zodiac label are hidden, and the item narrows to 14 dp.
                        lhcSx.isGone = true
                        ballShadow.isGone = true
                        ballNumber.isGone = true
                        ballSign.text = sign
                        ballSign.isVisible = true
                        (ballSign.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.setMargins(0, 4.getDp(), 0, 0)
                        root.layoutParams?.width = 14.getDp()
                    }
                }
            }
        }

        return resultView
    }
}
