/*
 * Taps stand in for drawing: each button adds its digit once to a shared buffer, and the confirm
 * button checks two rounds against firstPattern before saving. The buffer is emptied on every
 * confirm, and reset also drops the first round.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin

/**
 * Sets the gesture password (安全中心): the points 1-9 tapped in order, the same pattern twice, at
 * least four points; it is kept in the "gesture" preferences under "pattern".
 */
class GesturePswViewSetActivity : BaseActivityKotlin() {

    /**
     * Digits of the current round, each of 1-9 at most once.
     */
    private val pattern = StringBuilder()
    /**
     * The first accepted round, null while it is awaited.
     */
    private var firstPattern: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hint = TextView(this).apply { text = "请绘制手势密码" }
        val grid = GridLayout(this).apply { columnCount = 3 }
        for (point in 1..9) {
            grid.addView(Button(this).apply {
                text = point.toString()
                setOnClickListener {
                    // A repeated tap is ignored: tapping 1, 2, 3, 1 gives "123".
                    if (!pattern.contains(point.toString())) pattern.append(point)
                    hint.text = pattern
                }
            })
        }
        val done = Button(this).apply { text = "确定" }
        val reset = Button(this).apply { text = "重绘" }
        setTitledContentView("手势密码", scrollColumn(hint, grid, done, reset))

        reset.setOnClickListener {
            pattern.clear()
            firstPattern = null
            hint.text = "请绘制手势密码"
        }
        done.setOnClickListener {
            val drawn = pattern.toString()
            // Emptied before the checks, so any rejected round is tapped again from nothing.
            pattern.clear()
            when {
                drawn.length < 4 -> hint.text = "至少连接4个点，请重新绘制"
                firstPattern == null -> {
                    firstPattern = drawn
                    hint.text = "请再次绘制手势密码"
                }
                // Example: "1235" then "1253" differ, so both rounds restart; "1235" twice is
                // saved.
                firstPattern != drawn -> {
                    firstPattern = null
                    hint.text = "两次绘制不一致，请重新绘制"
                }
                else -> {
                    getSharedPreferences("gesture", MODE_PRIVATE).edit().putString("pattern", drawn).apply()
                    showToast("手势密码设置成功")
                    finish()
                }
            }
        }
    }
}
