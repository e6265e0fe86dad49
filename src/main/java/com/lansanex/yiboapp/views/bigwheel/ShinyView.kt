/*
 * Draws a theme-coloured disc ringed by a white, shadowed circle, with 19 dots at 20° steps in the
 * band outside it, and makes the dots blink. Each onDraw queues cb for 600 ms later. cb bumps
 * pointIndex and invalidates, which runs onDraw again, so the loop keeps itself going. Detaching
 * removes the pending tick.
 */
package com.lansanex.yiboapp.views.bigwheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlin.math.min

class ShinyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(
        context, attrs, defStyleAttr
    ) {
    /**
     * Its parity decides which alternate dots are bright; each tick swaps them.
     */
    private var pointIndex = 0
    private val themePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mPrizeVoList: MutableList<String> = ArrayList()
    private val handler = Handler(Looper.getMainLooper())
    private val cb =
        Runnable {
            pointIndex++
            invalidate()
        }

    init {
        themePaint.color = ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)
        linePaint.color = Color.WHITE
        pointPaint.color = Color.YELLOW
        for (i in 0..5) {
            mPrizeVoList.add("暂无" + (i + 1))
        }
    }

    fun setPrizeVoList(prizeVoList: List<String>) {
        mPrizeVoList.clear()
        mPrizeVoList.addAll(prizeVoList)
        // Removing the pending tick first keeps a single chain, since the redraw posts a new one.
        handler.removeCallbacks(cb)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val min: Int = min(width.toDouble(), height.toDouble()).toInt()
        val h = min / 2.toFloat()
        val w = min * 0.06f

        // 画一大圈背景
        canvas.drawCircle(h, h, h, themePaint)

        // 画内容
        val radius = h - w
        // With min = 600: h is 300 and w is 36. The white circle has radius 264 with a 9 px gray
        // glow, and the dots have radius 9, centred 282 px out in the middle of the 36 px band.
        linePaint.setShadowLayer(min * 0.005f * 3, 0f, 0f, Color.GRAY)
        canvas.drawCircle(h, h, radius, linePaint)
        var startAngle = 0f
        for (i in 0..18) {
            val position = (pointIndex + i) % 2
            // Position 0 gives alpha 109 and position 1 gives 218, so neighbouring dots differ.
            pointPaint.alpha = (255 * 3 * (position + 1) / 7f).toInt()
            canvas.save()
            canvas.rotate(startAngle, h, h)
            canvas.drawCircle(h, h - radius - w * 1 / 2, w / 4, pointPaint)
            canvas.restore()
            startAngle += 20f
        }
        handler.postDelayed(cb, 600)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(cb)
    }
}
