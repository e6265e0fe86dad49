/*
 * Draws a prize wheel with one equal sector per string, each prize's text bent along its sector's
 * arc, white dividers and a lightning bitmap per sector, and spins the whole view so a chosen
 * sector ends under the top. setPrizeVoList replaces the strings and redraws. rotate animates the
 * View's rotation property and, when it ends, stores the resting angle in rotateAngle and passes
 * the landed prize to mOnLuckPanAnimatorEndListener. Six placeholder entries let the wheel draw
 * before data arrives.
 */
package com.lansanex.yiboapp.views.bigwheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.example.anuo.immodule.utils.ScreenUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlin.math.min

class BigWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(
        context, attrs, defStyleAttr
    ) {
    /**
     * Clockwise angle from the top of the sector middle last landed on; the next spin starts from
     * its negative, so the wheel does not jump.
     */
    private var rotateAngle = 0f
    /**
     * Holds the wheel's bounds for arcs and text first, then the lightning bitmap's box later in
     * the same onDraw; onDraw resets it at the start of each pass.
     */
    private var mRectF = RectF()
    private val themePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val subPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    private val lines: MutableList<String> = ArrayList()
    private val bitmap: Bitmap
    var mOnLuckPanAnimatorEndListener: OnLuckPanAnimatorEndListener? = null
    private var mPrizeVoList: MutableList<String> = ArrayList()

    init {
        themePaint.color = ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)
        themePaint.alpha = 140
        subPaint.color = Color.rgb(0xff, 0xff, 0xb4)
        textPaint.color = Color.BLACK
        textPaint.letterSpacing = 0.2f
        linePaint.color = Color.WHITE
        bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.big_wheel_lightning)
        for (i in 0..5) {
            mPrizeVoList.add("暂无")
        }
    }

    fun setPrizeVoList(prizeVoList: List<String>) {
        mPrizeVoList.clear()
        mPrizeVoList.addAll(prizeVoList)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val min: Int = min(width.toDouble(), height.toDouble()).toInt()
        val lineRadius = min * 0.005f
        val radius = min * 0.06f + lineRadius
        val centerF = min / 2.toFloat()
        val textRadius = centerF - radius
        val internalCircleRadius = min / 20.toFloat()
        // With min = 600: lineRadius 3, radius 39, centerF 300, textRadius 261,
        // internalCircleRadius 30; the box spans 39..561, so its radius equals textRadius.
        mRectF[radius, radius, min - radius] = min - radius

        // 画一大圈背景
        val angle = 360.0f / mPrizeVoList.size
        // Sectors begin at the top (-90° on the canvas) and run clockwise, alternating the
        // translucent theme paint and subPaint.
        var startAngle = -90.0f
        for (i in mPrizeVoList.indices) {
            if (i % 2 == 0) canvas.drawArc(mRectF, startAngle, angle, true, themePaint) else canvas.drawArc(
                mRectF,
                startAngle,
                angle,
                true,
                subPaint
            )
            startAngle += angle
        }
        // 画内容
        startAngle = -90.0f
        for (prizeVo in mPrizeVoList) {
            lines.clear()
            // splitStrings also sets textPaint's size, so it must run before measureText below.
            lines.addAll(splitStrings(prizeVo))
            mPath.reset()
            mPath.addArc(mRectF, startAngle, angle)
            for (i in lines.indices) {
                val line = lines[i]
                val len = textPaint.measureText(line)
                // The horizontal offset is half the sector's arc length minus half the line's
                // width, centring the line in its sector. The vertical offset starts at
                // 0.15·textRadius and grows by 0.1·textRadius per line, e.g. 39 then 65 px at
                // textRadius 261.
                canvas.drawTextOnPath(
                    line,
                    mPath,
                    (2 * textRadius * Math.PI / mPrizeVoList.size / 2 - len / 2).toFloat(),
                    textRadius * (0.15f + i * 0.1f),
                    textPaint
                )
            }
            startAngle += angle
        }
        // 画分割线和闪电
        linePaint.strokeWidth = lineRadius
        // Bitmap box while unrotated: 30 px wide, from 120 to 90 px above the centre at min = 600.
        mRectF[centerF - internalCircleRadius / 2, centerF - 4 * internalCircleRadius, centerF + internalCircleRadius / 2] =
            centerF - 3 * internalCircleRadius
        // Rotation 0 points the vertical divider straight up, matching the first sector's -90°
        // start; the bitmap turns a further half sector to sit mid-sector.
        startAngle = 0.0f
        for (i in mPrizeVoList.indices) {
            canvas.save()
            canvas.rotate(startAngle, centerF, centerF)

            // 画分割线
            canvas.drawLine(centerF, centerF, centerF, centerF - textRadius, linePaint)

            // 画闪电
            canvas.restore()
            canvas.save()
            canvas.rotate(startAngle + angle / 2, centerF, centerF)
            canvas.drawBitmap(bitmap, null, mRectF, linePaint)
            canvas.restore()
            startAngle += angle
        }
    }

    /**
     * Chooses text size and cuts by length: up to 5 chars gives one line at 16dp, up to 12 gives
     * two halves at 15dp, and anything longer gives thirds at 13dp. Length 9 splits 4 + 5; length
     * 14 cuts at 4 and 9.
     */
    private fun splitStrings(prizeVo: String): List<String> {
        val lines: MutableList<String> = ArrayList()
        if (prizeVo.length <= 5) {
            textPaint.textSize = ScreenUtil.dip2px(context, 16f).toFloat()
            lines.add(prizeVo)
        } else if (prizeVo.length <= 12) {
            textPaint.textSize = ScreenUtil.dip2px(context, 15f).toFloat()
            lines.add(prizeVo.substring(0, prizeVo.length / 2))
            lines.add(prizeVo.substring(prizeVo.length / 2))
        } else {
            textPaint.textSize = ScreenUtil.dip2px(context, 13f).toFloat()
            lines.add(prizeVo.substring(0, prizeVo.length / 3))
            lines.add(prizeVo.substring(prizeVo.length / 3, prizeVo.length * 2 / 3))
            lines.add(prizeVo.substring(prizeVo.length * 2 / 3))
        }
        return lines
    }

    /**
     * index is 1-based and must lie in 1..list size. The end value is five turns minus the middle
     * of sector index-1: six prizes and index 3 give 1800 − 60 × 2.5 = 1650, resting at −150° so
     * that sector's middle is at the top. rotateAngle then becomes 150, so the next spin starts
     * from −150, the same visual position.
     */
    fun rotate(index: Int) {
        val angle = 360.0f / mPrizeVoList.size
        val animator = ObjectAnimator.ofFloat(
            this,
            "rotation",
            -rotateAngle,
            1800 + -angle * (index - 1 + 0.5f)
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        // The spin lasts 2.5 s, speeding up and then slowing down.
        animator.duration = (500 * 5).toLong()
        // The angle is captured at call time, so the stored rotateAngle matches this spin's
        // geometry.
        val finalAngle = angle
        val finalIndex = index - 1
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rotateAngle = finalAngle * (finalIndex + 0.5f)
                if (mOnLuckPanAnimatorEndListener != null) {
                    mOnLuckPanAnimatorEndListener!!.onLuckPanAnimatorEnd(
                        mPrizeVoList[finalIndex]
                    )
                }
            }
        })
        animator.start()
    }

    /**
     * Receives the string of the sector the wheel stopped on.
     */
    interface OnLuckPanAnimatorEndListener {
        fun onLuckPanAnimatorEnd(choicePrizeVo: String)
    }
}
