/*
 * Shows a grid of lottery category labels built from the app config, and highlights the one the
 * user taps. The label list is built once, lazily, by getGameType. The first bound label becomes
 * the initial selection, so initView must run only after a bind and after layout. Each click
 * repaints the previous label with the stroke background, paints the new one as selected, and
 * passes the label text to onClick. setSelectedBackground rounds only the corners that sit on the
 * outer edge of a grid with spanCount columns.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ItemLotteryTypeBinding
import com.lansanex.yiboapp.widget.RoundedDrawable

class LotteryGameAdapter(
    val onClick: (String) -> Unit,
    val context: Context
) : RecyclerView.Adapter<LotteryGameViewHolder>() {

    /**
     * Built on first access, so later config changes are not picked up.
     */
    private val typeList by lazy {
        getGameType()
    }

    /**
     * Holds the selected label view and its adapter position; it stays uninitialized until the
     * first bind.
     */
    private lateinit var selectedView: Pair<View, Int>
    /**
     * Assumed column count of the grid; all corner-rounding math depends on it.
     */
    private var spanCount = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryGameViewHolder {
        return LotteryGameViewHolder(
            ItemLotteryTypeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    override fun onBindViewHolder(holder: LotteryGameViewHolder, position: Int) {
        // Only the first bind sets this, which is what makes initView safe to call afterwards.
        if (!::selectedView.isInitialized)
            selectedView = Pair(holder.binding.title, position)

        holder.binding.title.text = typeList[position]
        // Order matters: the old selection is repainted before selectedView is replaced.
        holder.binding.title.setOnClickListener {
            setSelectedBackground(
                selectedView,
                R.drawable.v8_lottery_type_stroke
            )
            selectedView = Pair(it, position)
            setSelectedBackground(selectedView, R.drawable.v8_lottery_type_selected)
            onClick(typeList[position])
        }
    }

    /**
     * The drawable is drawn into a bitmap of the view's current size, so the view must already be
     * measured; Bitmap.createBitmap throws on zero width or height.
     */
    private fun setSelectedBackground(selectedView: Pair<View, Int>, id: Int) {
        val d = ContextCompat.getDrawable(context, id)
        val bitmap =
            Bitmap.createBitmap(selectedView.first.width, selectedView.first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        d!!.setBounds(0, 0, canvas.width, canvas.height)
        d.draw(canvas)
        // Round only the corners of items lying on the outer edges of the grid
        val drawable = RoundedDrawable(context.resources, bitmap).apply {
            var left = 0f
            var top = 0f
            var right = 0f
            var bottom = 0f
            // Index of the last row, e.g. 8 items and 3 columns give (8-1)/3 = 2.
            val row = (typeList.size - 1) / spanCount

            if (selectedView.second == 0) {
                left = 10f
            }

            // Position 2 with 3 columns, or the last item when there are fewer items than columns,
            // e.g. position 1 of 2.
            if (selectedView.second == spanCount - 1 || (typeList.size < spanCount &&
                        selectedView.second == typeList.size - 1)
            ) {
                top = 10f
            }

            // First column of the last row, e.g. position 6 of 8 (6%3 == 0, 6/3 == 2).
            if (selectedView.second % spanCount == 0 && selectedView.second / spanCount == row) {
                bottom = 10f
            }

            // With 8 items, only position 7 matches.
            if (selectedView.second == typeList.size - 1) {
                right = 10f
            }

            // Values go in the order left, top, bottom, right.
            setRadius(left, top, bottom, right, true)
        }
        selectedView.first.background = drawable
    }

    fun initView() {
        setSelectedBackground(selectedView, R.drawable.v8_lottery_type_selected)
    }

    /**
     * The fixed first entry comes first. Each distinct trimmed code from the comma-separated
     * lottery_group_sort then maps to a name, in first-seen order, and unknown codes are skipped.
     * For example, "1, 3,1,4" gives the first entry, 时时彩 and PK10.
     */
    fun getGameType(): List<String> {
        val result = mutableListOf(
            "全部"
        )

        UsualMethod.getConfigFromJson(context).lottery_group_sort.split(",".toRegex())
            .map { it.trim() }.toSet().forEach {
                when (it) {
                    "1" -> {
                        result.add("时时彩")
                    }
                    "2" -> {
                        result.add("低频彩")
                    }
                    "3" -> {
                        result.add("PK10")
                    }
                    "5" -> {
                        result.add("十一选五")
                    }
                    "6" -> {
                        result.add("六合彩")
                    }
                    "7" -> {
                        result.add("快三")
                    }
                    "8" -> {
                        result.add("快乐十分")
                    }
                    "9" -> {
                        result.add("PC蛋蛋")
                    }
                    "20" -> {
                        result.add("PK6")
                    }
                }
            }

        return result
    }
}
