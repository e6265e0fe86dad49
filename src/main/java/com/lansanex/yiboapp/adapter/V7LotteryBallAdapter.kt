package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.V7ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryType

/**
 * 开奖号码球列表的adapter
 * @param ballNumberList 需要显示的开奖号码球
 * @param ballInfo [LotteryBallInfo]
 * @param ballSizeScale 球的大小缩放
 */
class V7LotteryBallAdapter(
    private val ballNumberList: List<String>,
    private val ballInfo: LotteryBallInfo,
    private val ballSizeScale: Float = 1F,
    private val onDetectSpecialBall: ((lotteryType: LotteryType, ballItem: String, index: Int) -> SpecialBallType)? = null
) : RecyclerView.Adapter<V7LotteryBallViewHolder>() {
    private lateinit var context: Context
    /**
     * Set when an equal-sign ball is bound and never reset. From then on, every ball this adapter
     * binds is drawn grey, so binding order matters.
     */
    private var isAlreadyShowEqualSign = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V7LotteryBallViewHolder {
        context = parent.context
        val binding = V7ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false)
        return V7LotteryBallViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // K3 and FC3D show at most three balls; with five numbers only the first three appear.
        return if (listOf(LotteryType.K3, LotteryType.FC3D).contains(ballInfo.lotteryType) && ballNumberList.size > 3) {
            3
        } else {
            ballNumberList.size
        }
    }

    override fun onBindViewHolder(holder: V7LotteryBallViewHolder, position: Int) {
        val ball = ballInfo.getNewInstanceByBallNumber(ballNumberList[position])

        // Symbol balls are matched first, in this order, before any position-based rule.
        ball.specialBallType = when (ballNumberList[position]) {
            in SpecialBallType.BIG_SMALL.ballList -> SpecialBallType.BIG_SMALL
            in SpecialBallType.SINGLE_DOUBLE.ballList -> SpecialBallType.SINGLE_DOUBLE
            in SpecialBallType.PLUS.ballList -> SpecialBallType.PLUS
            in SpecialBallType.EQUAL.ballList -> {
                isAlreadyShowEqualSign = true
                SpecialBallType.EQUAL
            }
            else -> {
                when {
                    // The PC egg sum needs both the last position and an equal sign already bound.
                    ballInfo.lotteryType.isPcEgg && position == ballNumberList.lastIndex && isAlreadyShowEqualSign -> {
                        SpecialBallType.PC_EGG_SUM
                    }
                    ballInfo.lotteryType.isK3 && position > 2 -> {
                        SpecialBallType.K3_SUM
                    }
                    else -> {
                        SpecialBallType.NORMAL
                    }
                }
            }
        }

        // A supplied callback overrides the computed type, but the equal-sign flag set above still
        // stands.
        onDetectSpecialBall?.let {
            ball.specialBallType = it(ballInfo.lotteryType, ballNumberList[position], position)
        }

        bindLotteryBallView(
            ball = ball,
            ballBinding = holder.binding,
            ballSizeScale = ballSizeScale,
            isShowGreyBall = isAlreadyShowEqualSign
        )
    }
}
