/*
 * Renders one draw's numbers as ball views, styled by a ball style derived once from cpCode. For
 * LHC codes the constructor inserts "+" into the caller's own list before its last entry. Each
 * bind first switches between a sign view for "+" or "=" and a number ball, then a style branch
 * sets dice images or backgrounds and calls an open setup*Layout hook that subclasses may override
 * for sizing. The context field is captured in onCreateViewHolder and read during binding, so
 * binding relies on a holder having been created first.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.databinding.V8ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.dp

/**
 * Description: 彩票球列表适配器
 *
 */
open class LotteryBallAdapter(
    private val cpCode: String,
    private val openNumberList: MutableList<String>,
    private val activeTime: Long
) : RecyclerView.Adapter<LotteryBallViewHolder>() {

    private val lotteryBallStyle = LotteryType.parseLotteryBallStyle(cpCode)

    // k3是否显示数字
    var isShowK3Info = true

    /**
     * Reassigned on every onCreateViewHolder; onBindViewHolder reads it for the LHC and PK
     * backgrounds and the zodiac text.
     */
    lateinit var context: Context

    /**
     * Needs a non-empty list, since add(size - 1) throws with zero entries. With seven entries the
     * "+" lands at index 6, giving six numbers, the sign, then the last number.
     */
    init {
        if (LotteryType.isLhc(cpCode)) {
            openNumberList.add(openNumberList.size - 1, "+")
        }
    }

    /**
     * Index 0 is the blank die and 1 to 6 the faces; binding indexes it by the parsed number, so
     * "3" picks kuai3_bg_three and a non-numeric value falls back to index 0.
     */
    private val k3ImgList = listOf(
        R.drawable.kuai3_bg_empty,
        R.drawable.kuai3_bg_one,
        R.drawable.kuai3_bg_two,
        R.drawable.kuai3_bg_three,
        R.drawable.kuai3_bg_four,
        R.drawable.kuai3_bg_five,
        R.drawable.kuai3_bg_six
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryBallViewHolder {
        context = parent.context
        val binding = V8ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false)
        return LotteryBallViewHolder(binding)
    }

    /**
     * With isShowK3Info false, a K3 list of six entries shows only the first three dice; the
     * adapter does not notify itself when the flag changes.
     */
    override fun getItemCount(): Int {
        // k3默认显示只显示开奖结果
        return if (LotteryType.isK3(cpCode) && !isShowK3Info) 3 else openNumberList.size
    }

    override fun onBindViewHolder(holder: LotteryBallViewHolder, position: Int) {
        val openNumber = openNumberList[position]
        val isSign = listOf("+", "=").contains(openNumber)
        val binding = holder.binding
        binding.lhcSx.isVisible = lotteryBallStyle == LotteryBallStyle.LHC_BALL
        binding.ballNumber.text = openNumber
        // A recycled holder may have shown the other kind of item, so both branches reset
        // visibility and the root's width and height.
        if (isSign) {
            binding.ballShadow.isVisible = false
            binding.ballNumber.isVisible = false
            binding.ballSign.isVisible = true
            binding.ballSign.text = openNumber
            (binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            binding.ballShadow.isVisible = true
            binding.ballNumber.isVisible = true
            binding.ballSign.isVisible = false
            (binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        when (lotteryBallStyle) {
            LotteryBallStyle.K3_BALL -> {
                // The first three K3 positions are dice images with the number text hidden; later
                // positions are text results styled by their value.
                if (position < 3) {
                    binding.ballNumber.isVisible = false
                    binding.ballShadow.setImageResource(k3ImgList[openNumber.toIntOrNull() ?: 0])
                } else {
                    binding.ballNumber.isVisible = true
                    // "小" and "单" share one background and "大" and "双" another; any other value
                    // except "?" gets the empty background with black text.
                    if (listOf("小", "单").contains(openNumber)) {
                        binding.ballNumber.setBackgroundResource(R.drawable.v8_bg_open_result_ball_rec_k3_small)
                    } else if (listOf("大", "双").contains(openNumber)) {
                        binding.ballNumber.setBackgroundResource(R.drawable.v8_bg_open_result_ball_rec_k3_big)
                    } else if (listOf("?").contains(openNumber)) {
                        // 说明是没有开奖结果，保留骰子阴影效果
                        binding.ballShadow.setImageResource(k3ImgList[0])
                    } else {
                        binding.ballNumber.setBackgroundResource(R.drawable.v8_bg_open_result_ball_rec_empty)
                        binding.ballNumber.setTextColor(Color.BLACK)
                    }
                }
                setupK3BallLayout(binding, openNumber)
            }
            LotteryBallStyle.LHC_BALL -> {
                binding.ballNumber.background = AppCompatResources.getDrawable(context, UsualMethodKt.getLhcOpenResultBallBackgroundResId(openNumber))
                binding.lhcSx.text = UsualMethod.getNumbersFromShengXiaoName(context, openNumber, activeTime)
                setupLhcBallLayout(binding, openNumber, isSign)
            }
            LotteryBallStyle.PK_BALL, LotteryBallStyle.LOTTERY_BALL -> {
                // Only PK10 and PK6 codes get a per-number background here; other codes in these
                // styles are not given one.
                if (LotteryType.isPk10(cpCode) || LotteryType.isPk6(cpCode)) {
                    binding.ballNumber.background = UsualMethodKt.getV8OpenResultBallBackground(context, openNumber)
                }
                setupSscBallLayout(binding, openNumber, isSign)
            }

        }
    }

    /**
     * Dice are fixed at 36dp square with a 4dp end margin.
     */
    open fun setupK3BallLayout(binding: V8ItemLotteryBallBinding, openNumber: String) {
        val ballSize = 36.dp
        (binding.ballShadow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = ballSize
            height = ballSize
            marginEnd = 4.dp
        }
    }

    open fun setupSscBallLayout(binding: V8ItemLotteryBallBinding, openNumber: String, isSign: Boolean) {
        // Sign entries are left out of the count, so a "+" or "=" cannot push a list over the
        // threshold. With 10 numbers the root fills the width with a -2dp end margin; with 5, each
        // shadow becomes 34dp square.
        val mNumList = this.openNumberList.filter { it !in listOf("+", "=") }
        val size = mNumList.size
        if (size >= 8) {
            binding.root.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    marginEnd = (-2).dp
                }
            }
        } else {
            val ballSize = 34.dp
            binding.ballShadow.layoutParams.apply {
                (this as? ViewGroup.MarginLayoutParams)?.apply {
                    width = ballSize
                    height = ballSize
                }
            }
        }
    }

    /**
     * Every LHC ball shadow is 34dp with a 2dp end margin; a sign item then narrows its root to
     * 14dp by 34dp, replacing the WRAP_CONTENT and MATCH_PARENT set during binding.
     */
    open fun setupLhcBallLayout(binding: V8ItemLotteryBallBinding, openNumber: String, isSign: Boolean) {
        val ballSize = 34.dp
        binding.ballShadow.layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.apply {
                width = ballSize
                height = ballSize
                marginEnd = 2.dp
            }
        }
        if (isSign) {
            binding.root.layoutParams?.apply {
                width = 14.dp
                height = ballSize
            }
        }
    }
}
