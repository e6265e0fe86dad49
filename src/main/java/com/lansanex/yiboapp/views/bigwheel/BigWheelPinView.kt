/*
 * Draws the fixed pointer that sits over the spinning wheel: an upward two-tone triangle rising
 * from a round hub, all sized from the view's shorter side and centred on the square at its
 * top-left. onDraw paints in layers, so later shapes cover earlier ones: a white disc, the
 * triangle, the theme hub, a white inner disc, then a translucent theme wash.
 */
package com.lansanex.yiboapp.views.bigwheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlin.math.min

class BigWheelPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(
        context, attrs, defStyleAttr
    ) {
    private val themePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val themeDarkPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Same colour as themePaint but at alpha 140 of 255, so the white disc beneath shows through
     * as a lighter tint.
     */
    private val themeAlphaPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    init {
        themePaint.color = ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)
        themePaint.style = Paint.Style.FILL
        themeDarkPaint.color = ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientEnd)
        themeDarkPaint.style = Paint.Style.FILL
        themeAlphaPaint.color = ThemeUtil.getThemeColor(context, R.attr.colorV7BGGradientStart)
        themeAlphaPaint.alpha = 140
        linePaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画箭头
        val min: Int = min(width.toDouble(), height.toDouble()).toInt()
        // With min = 200: outerRadius 20, centerRadius 24 and the first white disc 25, leaving a 1
        // px white rim around the hub.
        val outerRadius = min * 0.1f
        val centerF = min / 2.toFloat()
        val centerRadius = min * 0.02f + outerRadius
        canvas.drawCircle(centerF, centerF, centerRadius + min * 0.005f, linePaint)
        // Drawn after the first disc and before the hub, so the hub hides the triangle's base and
        // only the tip shows.
        drawTriangle(canvas, min.toFloat())
        canvas.drawCircle(centerF, centerF, centerRadius, themePaint)
        canvas.drawCircle(centerF, centerF, outerRadius, linePaint)
        canvas.drawCircle(centerF, centerF, outerRadius, themeAlphaPaint)
    }

    /**
     * c is the square's side. The tip is at (c/2, 0.28c) and the base runs from 0.45c to 0.55c on
     * the centre line, split into a light left half and a dark right half; the shared path is
     * reset before each half.
     */
    private fun drawTriangle(canvas: Canvas, c: Float) {
        path.reset()
        path.moveTo(c / 2, c / 2)
        path.lineTo(c / 2, c * 0.28f)
        path.lineTo(c * 0.45f, c / 2)
        path.close()
        canvas.drawPath(path, themePaint)

        path.reset()
        path.moveTo(c / 2, c / 2)
        path.lineTo(c / 2, c * 0.28f)
        path.lineTo(c * 0.55f, c / 2)
        path.close()
        canvas.drawPath(path, themeDarkPaint)
    }
}
