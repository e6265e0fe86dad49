/*
 * A rounded LinearLayout that builds its own children in onFinishInflate from XML attributes read
 * in init. The `type` attribute picks one of four layouts: a minus/count/plus stepper that edits
 * the number itself, a menu label with an arrow that opens a popup list, a stepper that only
 * reports presses to a CountForChaseCallback, or a lone count text. The count text can open an
 * external NumberKeyboardView supplied through setKeyboardView. While the popup or keyboard is
 * open, setRoundedView is called with extra flags, and it is called without them once they close.
 * Callers read `count` and `centsType` and may attach TextWatchers.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.forEach

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.PopupDropBoxBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.mvvm.filterInt
import com.lansanex.yiboapp.utils.setRoundedView
import com.lansanex.yiboapp.utils.setViewSelectionColor
import com.lansanex.yiboapp.views.NumberKeyboardView

class RoundedSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Lazy, so it is first built inside initListener, after init has filled countHint, contentInt
     * and countLastString, which it reads once.
     */
    private val countTextView by lazy { initCountTextView() }
    /**
     * Selects the branch in initListener; any value other than "count", "menu" or "countForChase"
     * gets only the count text.
     */
    private var type: String = ""
    private var menuString: String = ""
    private var menuImageIsUp: Boolean = true
    /**
     * Suffix shown after the number; it is left off while the keyboard is visible, so the keyboard
     * edits plain digits.
     */
    private var countLastString: String = ""
    private var countHint: String = ""
    /**
     * Starting number; when empty, the count starts at "1" unless a hint is set.
     */
    private var contentInt: String = ""
    private var onClick: () -> Unit = {}
    private var keyboardView: NumberKeyboardView? = null

    private val centsText by lazy { initCentsText() }
    /**
     * Must be set before a "countForChase" button is pressed, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countForChaseCallback: CountForChaseCallback

    init {
        // Attributes are copied into fields and the TypedArray recycled; nothing reads it later.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedSelectionView, 0, 0)
        type = a.getString(R.styleable.RoundedSelectionView_type).orEmpty()
        menuString = a.getString(R.styleable.RoundedSelectionView_menuString).orEmpty()
        menuImageIsUp = a.getBoolean(R.styleable.RoundedSelectionView_menuImageIsUp, true)
        countLastString = a.getString(R.styleable.RoundedSelectionView_countLastString).orEmpty()
        countHint = a.getString(R.styleable.RoundedSelectionView_countHint).orEmpty()
        contentInt = a.getString(R.styleable.RoundedSelectionView_contentInt).orEmpty()
        a.recycle()
    }

    /**
     * Runs only when the view is inflated from XML, so a view constructed in code gets no children
     * or outline from initListener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initListener()
    }

    private fun initListener() {
        when (type) {
            "count" -> {
                val imageViewMinus = ImageView(context).apply {
                    layoutParams = LayoutParams(getDp(20), LayoutParams.MATCH_PARENT)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v7_touzhou_minus))
                    setPadding(0, getDp(8), 0, getDp(8))
                    setOnClickListener {
                        val countStr = countTextView.text.toString()
                        val countInt = countStr.filterInt()
                        // The count never drops below 1: 5 becomes 4, while 1 or 0 becomes 1.
                        val newCount = if (countInt <= 1) 1 else countInt - 1

                        countTextView.text = String.format(
                            "%s%s",
                            newCount,
                            if (keyboardView?.visibility == View.VISIBLE) "" else countLastString
                        )
                    }
                }
                addView(imageViewMinus)

                addView(countTextView)

                val imageViewAdd = ImageView(context).apply {
                    layoutParams = LayoutParams(getDp(20), LayoutParams.MATCH_PARENT)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v7_touzhou_add))
                    setPadding(0, getDp(8), 0, getDp(8))
                    setOnClickListener {
                        val countStr = countTextView.text.toString()
                        // No upper bound; each press adds one to the parsed value.
                        val countInt = countStr.filterInt() + 1

                        countTextView.text = String.format(
                            "%s%s", countInt, if (keyboardView?.visibility == View.VISIBLE) "" else countLastString
                        )
                    }
                }
                addView(imageViewAdd)
            }
            "menu" -> {
                addView(centsText)

                val imageViewDropBox = ImageView(context).apply {
                    layoutParams = LayoutParams(getDp(20), LayoutParams.MATCH_PARENT)
                    // The `!!` throws if the drawable cannot be loaded.
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.v7_up)!!.toBitmap()
                    // The same up-arrow image is flipped 180 degrees when the menu opens downward.
                    val matrix = Matrix().apply { setRotate(if (menuImageIsUp) 0f else 180f) }
                    val rotatedBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    setImageBitmap(rotatedBitmap)
                    setPadding(0, getDp(8), 0, getDp(8))
                }
                addView(imageViewDropBox)

                setOnClickListener {
                    // A new binding and popup are created on every click, so listeners and
                    // highlights are set up again each time.
                    val contentView = PopupDropBoxBinding.inflate(LayoutInflater.from(context))
                    val popupWindow = PopupWindow(contentView.root)

                    val xOffSet = 0
                    // The popup opens above the view when the arrow points up, otherwise below it
                    val yOffSet =
                        if (menuImageIsUp) -(this.height + getDp(84)) else 0
                    // This 84dp height must match the 84dp in yOffSet; for a 40dp-high view the
                    // offset is -(40 + 84)dp, which puts the popup's bottom at the view's top.
                    popupWindow.width = getDp(68)
                    popupWindow.height = getDp(84)
                    popupWindow.isOutsideTouchable = true
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.v7_drop_box)!!.toBitmap()
                    val matrix = Matrix().apply { setRotate(if (menuImageIsUp) 0f else 180f) }
                    val rotatedBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    contentView.root.background = BitmapDrawable(resources, rotatedBitmap)
                    popupWindow.showAsDropDown(this, xOffSet, yOffSet)
                    // Restores the plain outline once the popup closes, undoing the call with
                    // `true` below.
                    popupWindow.setOnDismissListener { setRoundedView(context, this) }
                    setRoundedView(context, this, true)

                    // Only direct TextView children of the popup take part; the one whose text
                    // equals the current label is highlighted.
                    contentView.root.forEach {
                        if (it is TextView) {
                            if (it.text == centsText.text) {
                                setViewSelectionColor(context, it, true)
                            }
                            it.setOnClickListener { view ->
                                view as TextView
                                // Updates both menuString and the label, and `centsType` is
                                // derived from the label.
                                menuString = view.text.toString()
                                centsText.text = view.text
                                popupWindow.dismiss()
                            }
                        }
                    }
                }
            }
            "countForChase" -> {
                val imageViewMinus = ImageView(context).apply {
                    layoutParams = LayoutParams(getDp(20), LayoutParams.MATCH_PARENT)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v7_touzhou_minus))
                    setPadding(0, getDp(8), 0, getDp(8))
                    setOnClickListener {
                        // The raw text, suffix included, goes to the callback; this view does not
                        // change the count, so the callback must set it, for example through
                        // `count`.
                        countForChaseCallback.pressLess(countTextView.text.toString())
                    }
                }
                addView(imageViewMinus)

                addView(countTextView)

                val imageViewAdd = ImageView(context).apply {
                    layoutParams = LayoutParams(getDp(20), LayoutParams.MATCH_PARENT)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.v7_touzhou_add))
                    setPadding(0, getDp(8), 0, getDp(8))
                    setOnClickListener {
                        countForChaseCallback.pressAdd(countTextView.text.toString())
                    }
                }
                addView(imageViewAdd)
            }
            else -> {
                // Adds the count text only if the XML gave no children of its own.
                if (childCount == 0) {
                    addView(countTextView)
                }
            }
        }
        // Runs for every type, after the children have been added.
        setRoundedView(context, this)
    }

    private fun initCentsText() = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        minWidth = getDp(48)
        maxWidth = getDp(96)
        setPadding(getDp(8), 0, getDp(8), 0)
        text = menuString
        textSize = 12f
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
    }

    private fun initCountTextView() = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        minWidth = getDp(48)
        maxWidth = getDp(96)
        hint = countHint
        setPadding(getDp(8), 0, getDp(8), 0)
        // With contentInt "", an empty hint and suffix "x", the text starts as "1x"; with
        // contentInt "3" it is "3x".
        text = String.format(
            "%s%s",
            if (contentInt.isNotEmpty()) contentInt else if (hint.isEmpty()) "1" else "",
            countLastString
        )
        textSize = 12f
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        setOnClickListener {
            // Without a keyboard view, a click only runs onClick.
            keyboardView?.run {
                // Ends any keyboard session already open before starting one for this text.
                if (visibility == View.VISIBLE) {
                    onHidePress()
                }
                val toInt = this@apply.text.toString().filterInt()
                // Removes the suffix so the keyboard edits digits; a zero becomes empty when a
                // hint exists, so the hint shows.
                this@apply.text = (if (toInt == 0 && this@apply.hint.isNotEmpty()) "" else toInt).toString()
                setupKeyboard(this@apply, 0.25)
                visibility = VISIBLE
                setRoundedView(this@apply.context, this@RoundedSelectionView, true, false, true, true)
                // On hide, restores the outline and, only when there is no hint, puts the suffix
                // back on the value from filterInt(1).
                setOnKeyboardHideCallback {
                    setRoundedView(this@apply.context, this@RoundedSelectionView)
                    if (this@apply.hint.isEmpty()) {
                        this@apply.text = String.format(
                            "%s%s",
                            this@apply.text.toString().filterInt(1),
                            countLastString
                        )
                    }
                }
            }
            // Runs on every click, whether or not a keyboard view was set.
            onClick()
        }
    }

    fun setTextChangedListener(textChangedListener: TextWatcher) {
        // Attaches the watcher to every direct TextView child (the count text, or the menu label),
        // but removeTextChangedListener detaches it only from the count text.
        this.forEach {
            if (it is TextView) {
                it.addTextChangedListener(textChangedListener)
            }
        }
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        countTextView.removeTextChangedListener(textWatcher)
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun setKeyboardView(keyboardView: NumberKeyboardView) {
        this.keyboardView = keyboardView
    }

    /**
     * Recomputed on each read from the label currently shown, so it follows popup choices and
     * setCentsText.
     */
    val centsType: CentsType
        get() = CentsType.getCentsType(centsText.text.toString())

    fun setCentsText(text: String) {
        this.centsText.text = text
    }

    /**
     * Read by parsing the displayed text; the setter always appends the suffix, even while the
     * keyboard is visible.
     */
    var count: Int
        get() = countTextView.text.toString().filterInt()
        set(count) {
            countTextView.text = String.format("%s%s", count, countLastString)
        }

    fun setCountForChaseCallback(callback: CountForChaseCallback) {
        this.countForChaseCallback = callback
    }

    /**
     * Returns the internal count TextView; calling it forces its lazy creation if it has not
     * happened yet.
     */
    fun getCountText(): TextView = countTextView
}
