/*
 * Binds past draw results into rows, each showing a shortened period number, an optional time and
 * a nested list of balls drawn by an anonymous LotteryBallAdapter subclass whose layout hooks are
 * overridden per lottery family. The family flags are computed once from cpCode when the adapter
 * is built. context and layoutInflater are set in onCreateViewHolder, which RecyclerView calls
 * before any bind. Rows with eight or more numbers switch the inner list to a one-row grid and
 * stretch each ball to fill its cell. K3 rows also fill the big/small, odd/even and sum views.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.databinding.ItemExpandOpenResultBinding
import com.lansanex.yiboapp.databinding.V8ItemLotteryBallBinding
import com.lansanex.yiboapp.entify.OpenResultDetail
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

//展开开奖结果的适配器
class ExpandOpenResultAdapter(private val cpCode: String, private val isShowTime: Boolean = true, private val openResultList: List<OpenResultDetail>) : RecyclerView.Adapter<ExpandOpenResultViewHolder>() {
    companion object {
        /**
         * getItemCount caps the rows at this value even when openResultList is longer.
         */
        const val MAX_EXPAND_OPEN_RESULT_COUNT = 10 //展开开奖结果最多展示多少条
        /**
         * Rows with MAX_BALL_COUNT_WITH_TIME + 1, that is 8, or more numbers use the grid layout
         * in onBindViewHolder.
         */
        const val MAX_BALL_COUNT_WITH_TIME = 7 // 带时间的最大 ball 数
    }
    private val isPk10 = LotteryType.isPk10(cpCode)
    private val isPk6 = LotteryType.isPk6(cpCode)
    private val isK3 = LotteryType.isK3(cpCode)
    private val isLhc = LotteryType.isLhc(cpCode)
    /**
     * Both lateinit fields are reassigned on every onCreateViewHolder call; reading them before a
     * holder exists would throw.
     */
    private lateinit var context: Context
    private lateinit var layoutInflater:LayoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandOpenResultViewHolder {
        this.context = parent.context
        layoutInflater = LayoutInflater.from(context)
        return ExpandOpenResultViewHolder(ItemExpandOpenResultBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        // For example, 25 results give 10 rows and 3 results give 3 rows.
        return min(openResultList.size, MAX_EXPAND_OPEN_RESULT_COUNT)
    }

    override fun onBindViewHolder(holder: ExpandOpenResultViewHolder, position: Int) {
        // position stays below getItemCount, so only the first ten entries are ever read.
        val openResult = openResultList[position]
        holder.binding.apply {
            //期号
            itemExpandOpenResultPeriod.text = openResult.qiHao.takeLast(7) // qi hao
            //只保留后面7位
            itemExpandOpenResultTime.visibility = if (isShowTime) View.VISIBLE else View.GONE
            // time
            itemExpandOpenResultTime.text = openResult.time
            //是否显示 K3 布局
            k3Layout.visibility = if (isK3) View.VISIBLE else View.GONE

            // Joins date and time with a space and parses them with the yyyy-MM-dd HH:mm:ss
            // pattern; a null result or any exception falls back to the current clock, so the ball
            // adapter always gets a timestamp.
            val currentTimeMillis: Long = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse("${openResult.date} ${openResult.time}")
                    ?.time ?: System.currentTimeMillis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            // The when takes the first true branch, so index 4 with the value 大 goes to k3Big, not
            // k3Single; index 5 sets the sum text, and lower indices act only if their value is
            // one of those four words.
            if (isK3) {
                openResult.haoMaList.forEachIndexed { index, value ->
                    when {
                        index == 3 || listOf("大", "小").contains(value) -> UsualMethod.setKuai3NumImage(value, k3Big, index)
                        index == 4 || listOf("单", "双").contains(value) -> UsualMethod.setKuai3NumImage(value, k3Single, index)
                        index == 5 -> k3Sum.text = value
                    }
                }
                (itemExpandOpenResultBallRecycleView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 8.getDp()
            }
            //北京赛车展开开奖结果布局
            if (openResult.haoMaList.size >= MAX_BALL_COUNT_WITH_TIME + 1) {
                // The span count is the larger of the list size and 9. For example, 10 numbers
                // give 10 columns and 8 numbers give 9, so every number fits on one row.
                val spanCount = max(openResult.haoMaList.size, MAX_BALL_COUNT_WITH_TIME + 2)
                itemExpandOpenResultBallRecycleView.layoutManager = GridLayoutManager(context, spanCount)
            }

            if (isLhc) {
                // Overrides the time set above with the date minus its first two characters,
                // dashes turned to dots, so yyyy-MM-dd becomes yy.MM.dd.
                itemExpandOpenResultTime.text = openResult.date.substring(2).replace("-", ".")
            }
            // A new ball adapter is built on every bind, using a mutable copy of this row's
            // numbers.
            itemExpandOpenResultBallRecycleView.adapter = object : LotteryBallAdapter(cpCode, openResult.haoMaList.toMutableList(), currentTimeMillis) {
                override fun setupLhcBallLayout(binding: V8ItemLotteryBallBinding, openNumber: String, isSign: Boolean) {
                    val height = 25.getDp()
                    //判断是否是"+"号
                    if (isSign) {
                        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            this.width = 14.getDp()
                            this.height = height
                            marginStart = (-2).getDp()
                        }
                    } else {
                        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            this.width = height
                            setMargins(0, 0, 3.getDp(), 0)
                        }
                        binding.ballShadow.visibility = View.INVISIBLE
                        binding.ballNumber.background = null
                        binding.ballNumber.setPadding(0, 0, 0, 0)
                        val circleColor = UsualMethodKt.getLhcOpenResultBallColor(openNumber)
                        binding.ballNumber.setTextColor(circleColor)//最新开奖结果标签的号码
                    }
                }

                override fun setupSscBallLayout(binding: V8ItemLotteryBallBinding, openNumber: String, isSign: Boolean) {
                    val defaultSide = 34.getDp()
                    //背景使用默认的
                    if (!isPk10 && !isPk6) {
                        binding.ballShadow.visibility = View.INVISIBLE
                        binding.ballNumber.background = null
                        binding.ballNumber.setTextColor(ThemeUtil.getThemeColor(binding.ballNumber.context, R.attr.colorV8BG1))
                    }
                    //北京赛车的特殊处理
                    if (openResult.haoMaList.size >= MAX_BALL_COUNT_WITH_TIME + 1) {
                        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // In the wide case each ball fills its grid cell, and the -1dp end
                            // margin makes neighbouring cells overlap slightly.
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            setMargins(0, 2.getDp(), (-1).getDp(), 2.getDp())
                        }
                    } else {
                        binding.root.layoutParams?.apply {
                            this.width = defaultSide
                            this.height = defaultSide
                        }
                    }
                    // This runs last, so a sign's 10dp width replaces either width set above.
                    if (isSign) binding.root.layoutParams?.apply {
                        this.width = 10.getDp()
                    }
                }

                override fun setupK3BallLayout(binding: V8ItemLotteryBallBinding, openNumber: String) {
                    // A 32dp side used for both width and height; the sizes apply only when the
                    // params are RecyclerView.LayoutParams.
                    val density = 32.getDp()
                    (binding.root.layoutParams as? RecyclerView.LayoutParams)?.apply {
                        this.width = density
                        this.height = density
                        setMargins(2.getDp(), 5.getDp(), 2.getDp(), 1.getDp())
                    }
                }

            }.apply {
             // Expanded rows leave out the K3 remainder and last-digit details.
             isShowK3Info = false   // 展开记录不需要显示K3的余和尾数信息
            }
        }
    }
}
