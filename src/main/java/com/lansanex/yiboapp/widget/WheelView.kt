/*
 * A ViewGroup that keeps visibleItems + 2 child views stacked in one column and shows rolling by
 * moving them with translationY. position, a float in item units, is the only scroll state:
 * currentItem rounds it, animations change it, and rebind rebinds children only when its whole
 * part changes, otherwise just shifting them by the fraction. Items come from the adapter's
 * getItem, which may reuse the child already in a slot. Setting the adapter, isCyclic or
 * visibleItems rebinds every slot.
 */
package com.lansanex.yiboapp.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.lansanex.yiboapp.widget.adapters.AbstractWheelAdapter
import kotlin.math.floor

/**
 * A vertical wheel showing visibleItems items of its adapter around the current one, which it can
 * roll to another item with an animation. With isCyclic the items repeat endlessly.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * A new adapter rebinds every slot at once, even at the same scroll position.
     */
    var viewAdapter: AbstractWheelAdapter? = null
        set(value) {
            field = value
            rebind(true)
        }

    var isCyclic = false
        set(value) {
            field = value
            rebind(true)
        }

    /**
     * At least 1; the default 5 gives 7 children, one spare above and one below.
     */
    var visibleItems = 5
        set(value) {
            field = value.coerceAtLeast(1)
            rebind(true)
        }

    /** Darkens the top and bottom edges, as on a real wheel. */
    var drawShadows = true
        set(value) {
            field = value
            invalidate()
        }

    /** The item at the middle of the wheel; setting it jumps there without animation. */
    var currentItem: Int
        get() = normalize(floor(position + 0.5f).toInt())
        set(value) {
            // A running roll is stopped first, or its next frame would overwrite the new position.
            animator?.cancel()
            // Out-of-range values wrap on a cyclic wheel and are clamped otherwise.
            position = normalize(value).toFloat()
            rebind(false)
        }

    /** Scroll position in items: the item index at the middle, with a fraction while rolling. */
    private var position = 0f
    /**
     * The whole-item base the children were last bound for; Int.MIN_VALUE matches no real base, so
     * the first rebind binds them.
     */
    private var boundBase = Int.MIN_VALUE
    /**
     * Height of one slot in pixels, set by onMeasure; zero until then, so offsets and shadows do
     * nothing before the first measure.
     */
    private var itemHeight = 0
    /**
     * At most one roll runs at a time; each new one cancels the last.
     */
    private var animator: ValueAnimator? = null
    private val topShadow = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0xAA333333.toInt(), Color.TRANSPARENT)
    )
    private val bottomShadow = GradientDrawable(
        GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(0xAA333333.toInt(), Color.TRANSPARENT)
    )

    init {
        setWillNotDraw(false)
    }

    /** Rolls itemsToScroll items further (backwards when negative) in time milliseconds. */
    fun scroll(itemsToScroll: Int, time: Int) {
        // The target is taken from position when the post runs, e.g. 2.4 + 3 = 5.4, so a
        // fractional start leaves the wheel between items.
        post { animateTo(position + itemsToScroll, time.toLong(), DecelerateInterpolator(2f)) }
    }

    /**
     * Rolls to index, a little past it and back. A cyclic wheel first goes round once. Can be
     * called from any thread.
     */
    fun overScrollToIndex(index: Int) {
        post {
            val count = viewAdapter?.getItemsCount() ?: 0
            if (count == 0) return@post
            val target = normalize(index)
            // Steps are counted from the item at or below position (rounded down), not from the
            // rounded current item.
            val from = normalize(floor(position).toInt())
            // Cyclic example with 10 items, from 8 to 3: 10 + ((3 - 8) % 10 + 10) % 10 = 10 + 5 =
            // 15 steps, a full turn plus five. Non-cyclic steps can be negative and roll
            // backwards.
            val steps = if (isCyclic) count + ((target - from) % count + count) % count else target - from
            // Lands on a whole item, dropping any fraction; over 1500 ms the overshoot passes the
            // target and settles back.
            animateTo(floor(position) + steps, 1500, OvershootInterpolator(1f))
        }
    }

    private fun animateTo(target: Float, duration: Long, interpolator: android.animation.TimeInterpolator) {
        // The new roll starts from wherever the cancelled one left position.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(position, target).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener {
                // Each frame stores the value and lets rebind either rebind the children or just
                // shift them.
                position = it.animatedValue as Float
                rebind(false)
            }
            start()
        }
    }

    private fun normalize(index: Int): Int {
        val count = viewAdapter?.getItemsCount() ?: 0
        if (count == 0) return 0
        // With 10 items, cyclic -3 becomes 7 and 12 becomes 2, while non-cyclic -3 becomes 0 and
        // 12 becomes 9; no adapter or no items gives 0.
        return if (isCyclic) ((index % count) + count) % count else index.coerceIn(0, count - 1)
    }

    /**
     * Children are visibleItems + 2 slots, one spare above and below; slot k shows item
     * base - visibleItems / 2 + k - 1. They are bound again only when the whole-item base changes;
     * the fraction moves them by translation.
     */
    private fun rebind(force: Boolean) {
        val adapter = viewAdapter
        if (adapter == null) {
            removeAllViews()
            return
        }
        // floor, so during a roll from 3 to 4 the base stays 3 until position reaches 4, and -0.5
        // gives -1.
        val base = floor(position).toInt()
        // Also rebinds when the child count is wrong, e.g. after visibleItems changed.
        if (force || base != boundBase || childCount != visibleItems + 2) {
            boundBase = base
            // Extra children left from a larger visibleItems are dropped from the end.
            while (childCount > visibleItems + 2) removeViewAt(childCount - 1)
            val count = adapter.getItemsCount()
            for (k in 0 until visibleItems + 2) {
                // With visibleItems 5 and base 7, slots 0 to 6 show items 4 to 10, and slot 3, the
                // middle row, shows item 7.
                var index = base - visibleItems / 2 + k - 1
                // Cyclic indexes wrap into range; non-cyclic ones beyond either end stay out of
                // range and become hidden slots.
                if (isCyclic && count > 0) index = ((index % count) + count) % count
                val cached = if (k < childCount) getChildAt(k) else null
                if (index !in 0 until count) {
                    // An empty slot keeps its place with a hidden view.
                    (cached ?: View(context).also { addView(it, k) }).visibility = View.INVISIBLE
                    continue
                }
                // The slot's current view is offered for reuse; if the adapter returns another
                // view, that view replaces the old one in the same slot.
                val view = adapter.getItem(index, cached, this)
                view.visibility = View.VISIBLE
                if (view !== cached) {
                    if (cached != null) removeViewAt(k)
                    addView(view, k)
                }
            }
        }
        // Shifts every child up by the fraction: position 7.25 with 40-pixel items moves them up
        // 10 pixels.
        val offset = -(position - base) * itemHeight
        for (i in 0 until childCount) getChildAt(i).translationY = offset
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Each child is measured against one visibleItems-th of the given height; with no height
        // limit, the spec is passed unchanged.
        val itemSpec = if (heightMode == MeasureSpec.UNSPECIFIED) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) / visibleItems, heightMode)
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, itemSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            maxWidth = maxOf(maxWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
            maxHeight = maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // The tallest child sets the slot height, and visibleItems slots of that height make the
        // wheel's height, leaving the two spare slots outside it.
        itemHeight = maxHeight
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxHeight * visibleItems + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (k in 0 until childCount) {
            val child = getChildAt(k)
            val lp = child.layoutParams as MarginLayoutParams
            val left = paddingLeft + lp.leftMargin
            // Slot 0 sits one item above the top padding and the last slot one item below the
            // visible rows, ready to slide in while rolling.
            val top = paddingTop + (k - 1) * itemHeight + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            // Children are placed afresh here, so the same fractional offset rebind sets is
            // applied again.
            child.translationY = -(position - floor(position)) * itemHeight
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Each shadow covers one item's height at its edge.
        if (drawShadows && itemHeight > 0) {
            topShadow.setBounds(0, 0, width, itemHeight)
            topShadow.draw(canvas)
            bottomShadow.setBounds(0, height - itemHeight, width, height)
            bottomShadow.draw(canvas)
        }
    }

    /**
     * Only MarginLayoutParams pass, since measure and layout cast to them; other params are
     * converted through generateLayoutParams when a child is added.
     */
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)
}
