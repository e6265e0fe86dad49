/*
 * Binds lottery draw results as a row of number balls and sign cells. The adapter gives each entry
 * a SpecialBallType from its text and position, lets the optional onDetectSpecialBall callback
 * overwrite that choice, and passes a per-position LotteryBallInfo to the bindLotteryBallView
 * extension. The extension resets the item's views, then sizes and styles them first by special
 * type and then by the lottery's ball style. isAlreadyShowEqualSign carries over from one bind to
 * the next, so the order in which positions are bound decides whether the last ball counts as the
 * PC egg sum.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.V7ItemLotteryBallBinding
import com.lansanex.yiboapp.enums.LotteryType
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.example.anuo.immodule.lottery.LotteryUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.enums.LotteryBallStyle
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil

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
     * Set once an EQUAL entry is bound and never cleared by this adapter; it gates PC_EGG_SUM.
     */
    private var isAlreadyShowEqualSign = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V7LotteryBallViewHolder {
        context = parent.context
        val binding = V7ItemLotteryBallBinding.inflate(LayoutInflater.from(context), parent, false)
        return V7LotteryBallViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // K3 and FC3D show at most three balls, e.g. a K3 result with 5 entries shows only the
        // first 3.
        return if (listOf(LotteryType.K3, LotteryType.FC3D).contains(ballInfo.lotteryType) && ballNumberList.size > 3) {
            3
        } else {
            ballNumberList.size
        }
    }

    override fun onBindViewHolder(holder: V7LotteryBallViewHolder, position: Int) {
        // Each position gets its own LotteryBallInfo, built from the shared ballInfo and this
        // entry's text, so setting the type below leaves the shared object unchanged.
        val ball = ballInfo.getNewInstanceByBallNumber(ballNumberList[position])

        // Entries are matched by exact text against each type's ballList in this order. Anything
        // that matches none of them is NORMAL unless one of the position rules below applies.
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
                    // A PC egg entry is the sum only when it is the last one and an equal sign was
                    // bound earlier, e.g. in the entries a, b, c, =, d, only d becomes the sum.
                    ballInfo.lotteryType.isPcEgg && position == ballNumberList.lastIndex && isAlreadyShowEqualSign -> {
                        SpecialBallType.PC_EGG_SUM
                    }
                    // For K3 types every position after the third is a sum cell.
                    ballInfo.lotteryType.isK3 && position > 2 -> {
                        SpecialBallType.K3_SUM
                    }
                    else -> {
                        SpecialBallType.NORMAL
                    }
                }
            }
        }

        // When a callback is given, its result replaces the choice above, but an equal sign has
        // still set isAlreadyShowEqualSign.
        onDetectSpecialBall?.let {
            ball.specialBallType = it(ballInfo.lotteryType, ballNumberList[position], position)
        }

        holder.binding.bindLotteryBallView(
            ballInfo = ball,
            ballSizeScale = ballSizeScale,
            isSum = isAlreadyShowEqualSign
        )
    }
}

/**
 * Top-level extension that styles any V7ItemLotteryBallBinding from a LotteryBallInfo. isTheming
 * picks theme-attribute colours over fixed resource colours.
 */
fun V7ItemLotteryBallBinding.bindLotteryBallView(ballInfo: LotteryBallInfo,
                                                 ballSizeScale: Float = 1f,
                                                 isSum: Boolean = false,
                                                 isTheming: Boolean = true){
    val context = root.context
    //非特殊球非数字不显示
    if (ballInfo.specialBallType == SpecialBallType.NORMAL && !TextUtils.isDigitsOnly(ballInfo.ballNumber)){
        // NORMAL entries that are not all digits return before any view is touched, so a reused
        // holder keeps its previous contents.
        return
    }

    val ballStyle = ballInfo.lotteryType.ballStyle
    //生肖
    zodiacText.visibility = if(ballStyle == LotteryBallStyle.LHC_BALL) VISIBLE else GONE

    //数字
    var number = ballInfo.ballNumber
    // Non-LHC digit strings lose their leading zeros, e.g. "07" shows as "7", while LHC keeps
    // "07".
    var trimFrontZero = !ballInfo.lotteryType.isLhc && TextUtils.isDigitsOnly(number)
    number = if(trimFrontZero) number.toInt().toString() else number
    ballText.text = number

    // Themed text uses colorV7Text2 from the theme; otherwise it uses a fixed colour resource.
    ballText.takeIf { isTheming }?.apply { setTextColor(
            ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
    ) }?:run{
        ballText.setTextColor(ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_text))
    }
    //按比例计算球宽
    val ballWidth = context.resources.getDimension(R.dimen.size_item_open_result_lottery_ball).times(ballSizeScale).toInt()
    // The ball width is the dimension resource times ballSizeScale, truncated by toInt, e.g. a 30
    // px dimension at scale 0.8 gives 24 px.
    this.ballImg.layoutParams?.apply { width = ballWidth }

    //填满一行
    if (ballInfo.lotteryType.isNeedFillWidth && ballSizeScale == 1f){
        // Only at full scale exactly 1f do fill-width types stretch the root and the ball to the
        // parent width, with 1 dp of padding.
        this.root.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        root.setPadding(1.getDp())
        ballImg.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    val lhcBallPadding = 2.getDp()
    // The LHC inner ball is the scaled root size minus padding on both sides, e.g. if 2.getDp() is
    // 4, a root size of 40 at scale 1 gives 40 − 8 = 32.
    val lhcBallWidth = ((ballInfo.lhcBallRootSize.times(ballSizeScale)) - (lhcBallPadding * 2)).toInt()
    // These defaults are reset on every bind because sign cells hide the image and text, and a
    // reused holder would keep them hidden.
    ballImg.visibility = VISIBLE
    ballText.visibility = VISIBLE
    ballSign.visibility = GONE
    when(ballInfo.specialBallType){
        SpecialBallType.EQUAL,
        SpecialBallType.PLUS -> {
            // Sign cells show only the sign text, taken from the first ballList entry. Its height
            // is set to the ball width so it lines up with the balls in the row.
            listOf(ballImg, zodiacText, ballText).forEach { it.visibility = GONE }
            ballSign.run{
                text = ballInfo.specialBallType.ballList.first()
                visibility = VISIBLE
                layoutParams?.height = if (ballInfo.lotteryType.isLhc) lhcBallWidth else ballWidth
                // Without theming, the sign keeps whatever text colour it already had.
                isTheming.takeIf { it }?.apply { setTextColor(
                        ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
                ) }
            }
        }
        SpecialBallType.BIG_SMALL,
        SpecialBallType.SINGLE_DOUBLE,
        SpecialBallType.K3_SUM -> {
            // Balls at scale 0.9 or below get tighter text padding.
            ballText.setPadding(if (ballSizeScale <= 0.9) 2.getDp() else 5.getDp())
            // Layer 0 is tinted according to the entry's text, with a fixed fallback colour for
            // unlisted text. A drawable that is not a LayerDrawable is shown untinted.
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
            // All other types use the style's own background for this number, then get per-style
            // adjustments.
            ballImg.setImageDrawable(ballStyle.getBallBackgroundDrawable(context,ballInfo.ballNumber, isTheming))
            when(ballStyle){
                LotteryBallStyle.PK_BALL -> {
                    root.setPadding(1.getDp())
                    ballText.run{
                        setTypeface(null, Typeface.BOLD)
                        // PK numbers drop leading zeros. The values 1 and 5 use the standard ball
                        // text colour and all others white, e.g. "05" gets the standard colour and
                        // "10" white.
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
                    // LHC balls set the root to lhcBallRootSize and the inner ball to the
                    // lhcBallWidth computed above.
                    root.layoutParams?.apply { width = ballInfo.lhcBallRootSize }
                    root.setPadding(lhcBallPadding)
                    ballImg.layoutParams?.apply { width = lhcBallWidth }
                    ballText.run{
                        setTextColor(LotteryBallStyle.getLhcBallColor(context,ballInfo.ballNumber))
                        setPadding(3.getDp())
                    }
                    zodiacText.run{
                        visibility = if(ballInfo.isShowZodiac) VISIBLE else GONE
                        // When the zodiac is shown, a non-empty zodiac from the data wins;
                        // otherwise one is looked up from the number and the draw date.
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
                    // K3 balls hide the number text, so only the background drawable shows.
                    ballText.setVisibility(GONE)
                }
                LotteryBallStyle.LOTTERY_BALL ->{
                    //红色专属
                    ballInfo.specialBallType.takeIf { it == SpecialBallType.PC_EGG_SUM }?.apply {
                        // Only the PC egg sum ball switches to the red image and red text.
                        ballImg.setImageDrawable(ContextCompat.getDrawable(context, if (isTheming) {
                            R.drawable.img_open_result_lottery_ball_red_theming
                        } else {
                            R.drawable.img_open_result_lottery_ball_red
                        }))
                        ballText.setTextColor(ContextCompat.getColor(context, R.color.color_open_result_lottery_ball_red))
                    }
                    if(ballSizeScale <= 0.9){
                        root.setPadding(2.getDp())
                    }
                }
            }
        }
    }
}
