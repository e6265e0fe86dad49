package com.lansanex.yiboapp.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import com.example.anuo.immodule.lottery.LotteryUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.V7ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil

/**
 * Binds one lottery ball cell; each branch below sets only the visibility, padding and colours it
 * needs for its ball style.
 */
fun V7ItemLotteryBallBinding.bindLotteryBallView(ballInfo: LotteryBallInfo,
                                                 ballSizeScale: Float = 1f,
                                                 isSum: Boolean = false,
                                                 isTheming: Boolean = true){
    val context = root.context
    //非特殊球非数字不显示
    if (ballInfo.specialBallType == SpecialBallType.NORMAL && !TextUtils.isDigitsOnly(ballInfo.ballNumber)){
        return
    }

    val ballStyle = ballInfo.lotteryType.ballStyle
    //生肖
    zodiacText.visibility = if(ballStyle == LotteryBallStyle.LHC_BALL) VISIBLE else GONE

    //数字
    var number = ballInfo.ballNumber
    // Non-LHC digit numbers lose leading zeros, e.g. "07" shows as "7"; LHC keeps "07".
    var trimFrontZero = !ballInfo.lotteryType.isLhc() && TextUtils.isDigitsOnly(number)
    number = if(trimFrontZero) number.toInt().toString() else number
    ballText.text = number

    ballText.takeIf { isTheming }?.apply { setTextColor(
            ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
    ) }?:run{
        ballText.setTextColor(ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_text))
    }
    //按比例计算球宽
    val ballWidth = context.resources.getDimension(R.dimen.size_item_open_result_lottery_ball).times(ballSizeScale).toInt()
    this.ballImg.layoutParams?.apply { width = ballWidth }

    //填满一行
    if (ballInfo.lotteryType.isNeedFillWidth && ballSizeScale == 1f){
        this.root.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        root.setPadding(1.getDp())
        ballImg.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    val lhcBallPadding = 2.getDp()
    // Inner LHC ball width is the root size scaled, minus padding on both sides, e.g. root 120px
    // with 6px padding gives 120 - 12 = 108px.
    val lhcBallWidth = ((ballInfo.lhcBallRootSize.times(ballSizeScale)) - (lhcBallPadding * 2)).toInt()
    when(ballInfo.specialBallType){
        SpecialBallType.EQUAL,
        SpecialBallType.PLUS -> {
            // Sign items show only ballSign. Its height matches the ball width so it lines up with
            // neighbouring balls.
            listOf(ballImg, zodiacText, ballText).forEach { it.visibility = GONE }
            ballSign.run{
                // The first entry of ballList is the sign text.
                text = ballInfo.specialBallType.ballList.first()
                visibility = VISIBLE
                layoutParams?.height = if (ballInfo.lotteryType.isLhc()) lhcBallWidth else ballWidth
                isTheming.takeIf { it }?.apply { setTextColor(
                        ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
                ) }
            }
        }
        SpecialBallType.BIG_SMALL,
        SpecialBallType.SINGLE_DOUBLE,
        SpecialBallType.K3_SUM -> {
            // Scales at or below 0.9 get the tighter padding.
            ballText.setPadding(if (ballSizeScale <= 0.9) 2.getDp() else 5.getDp())
            // Layer 0 is tinted by the result text; any text not listed gets the fallback colour.
            val drawable = LotteryBallStyle.getLotteryBallBackground(context)
            (drawable as? LayerDrawable)?.getDrawable(0)?.takeIf { it != null }?.let { drawable0->
                val color = when(ballInfo.ballNumber){
                    "大" -> Color.parseColor("#FF7600")
                    "小" -> Color.parseColor("#FF00A3")
                    "单" -> Color.parseColor("#00E8AD")
                    "双" -> Color.parseColor("#BB15FF")
                    "豹" -> Color.parseColor("#8A8A8A")
                    else -> Color.parseColor("#F59C08")
                }
                drawable0.setTint(color)
            }
            ballImg.setImageDrawable(drawable)
        }
        else ->{
            ballImg.setImageDrawable(ballStyle.getBallBackgroundDrawable(context,ballInfo.ballNumber, isTheming))
            when(ballStyle){
                LotteryBallStyle.PK_BALL -> {
                    root.setPadding(1.getDp())
                    ballText.run{
                        setTypeface(null, Typeface.BOLD)
                        // Leading zeros are stripped, e.g. "01" becomes "1". Numbers 1 and 5 use
                        // the dark text colour and all others use white.
                        text = ballInfo.ballNumber.trimStart('0')
                        val textColor = if(listOf<Int?>(1,5).contains(text.toString().toInt()))  ContextCompat.getColor(
                            context,
                            R.color.color_open_result_lottery_ball_text
                        ) else Color.WHITE
                        setTextColor(textColor)
                        setPadding(2.getDp())
                    }
                }
                LotteryBallStyle.LHC_BALL ->{
                    // The root takes the full LHC size and the ball inside shrinks by the padding,
                    // matching lhcBallWidth.
                    root.layoutParams?.apply { width = ballInfo.lhcBallRootSize }
                    root.setPadding(lhcBallPadding)
                    ballImg.layoutParams?.apply { width = lhcBallWidth }
                    ballText.run{
                        setTextColor(LotteryBallStyle.getLhcBallColor(context,ballInfo.ballNumber))
                        setPadding(3.getDp())
                    }
                    zodiacText.run{
                        visibility = if(ballInfo.isShowZodiac) VISIBLE else GONE
                        takeIf { ballInfo.isShowZodiac }?.let {
                            //显示生肖，有生肖传生肖，否则用号码匹配
                            ballInfo.zodiac.takeIf{it.isNotEmpty()}?.let{
                                text = it
                            }?:run{
                                text = LotteryUtils.getShenxiaoFromNumberAndDate(context,ballInfo.ballNumber, ballInfo.date)
                            }
                            isTheming.takeIf { it }?.apply{
                                setTextColor(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2))
                                background = ContextCompat.getDrawable(
                                        context, R.drawable.bg_open_result_info_theming
                                )
                            }
                        }
                    }
                }
                LotteryBallStyle.K3_BALL -> {
                    // K3 hides the number text, so only the ball drawable shows.
                    ballText.setVisibility(GONE)
                }
                LotteryBallStyle.LOTTERY_BALL ->{
                    //红色专属
                    ballInfo.specialBallType.takeIf { it == SpecialBallType.PC_EGG_SUM }?.apply {
                        ballImg.setImageDrawable(ContextCompat.getDrawable(context, if (isTheming) {
                            R.drawable.img_open_result_lottery_ball_red_theming
                        } else {
                            R.drawable.img_open_result_lottery_ball_red
                        }))
                        ballText.setTextColor(ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_red))
                    }
                    // Small scales get extra root padding.
                    if(ballSizeScale <= 0.9){
                        root.setPadding(2.getDp())
                    }
                }
            }
        }
    }
}
