/*
 * Provides a base activity with a drop-down filter panel that lets the user pick a start and end
 * date and extra filter items, then hands the combined parameters to the subclass. In onStart the
 * subclass's extra filter list is loaded off the main thread, then the panel is built and the
 * filter button is wired to show or hide it. Quick-range buttons and two date pickers both write
 * the shared startTimeCalendar and endTimeCalendar, which getFilterParams later reads. When the
 * query button is pressed, requestFilterQuery receives the times plus the adapter's extra
 * parameters, and the panel then closes.
 */
package com.lansanex.yiboapp.activity

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.adapter.ExtraFilterViewAdapter
import com.lansanex.yiboapp.databinding.ViewDatePickerBinding
import com.lansanex.yiboapp.databinding.ViewFilterBinding
import com.lansanex.yiboapp.extension.toApiDateSecondString
import com.lansanex.yiboapp.extension.toDayEnd
import com.lansanex.yiboapp.extension.toDayStart
import com.lansanex.yiboapp.extension.toUiDateString
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.utils.ThemeUtil
import java.util.Calendar
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FilterableActivity : BaseActivityKotlin() {
    private val binding by lazy { ViewFilterBinding.inflate(layoutInflater) }
    /**
     * Assigned only inside initFilterView, so switchFilterViewVisible must not run before the
     * coroutine in onStart has finished.
     */
    private lateinit var filterPopupWindow: PopupWindow
    /**
     * Filled in onStart; reading it before initExtraFilterList returns throws, because it is
     * lateinit.
     */
    lateinit var extraFilterList: List<ExtraFilterItem>
    /**
     * Resolved lazily from the theme on first use, since the activity context is needed.
     */
    private val originTextColor by lazy {
        ThemeUtil.getThemeColor(this, R.attr.colorV7Text2)
    }
    private val highlightTextColor by lazy {
        ThemeUtil.getThemeColor(this, R.attr.colorV8BG1)
    }
    /**
     * These two calendars hold the selected range; setQuickDate changes them in place, while the
     * date pickers replace them with new instances.
     */
    private var startTimeCalendar: Calendar = Calendar.getInstance(Locale.CHINA).toDayStart()
    private var endTimeCalendar: Calendar = Calendar.getInstance(Locale.CHINA).toDayEnd()
    abstract fun getFilterButton(): View
    abstract fun requestFilterQuery(filterParams: HashMap<String, String>)
    abstract suspend fun initExtraFilterList(): List<ExtraFilterItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the panel is built, so initFilterView shows the range this method leaves
        // behind. The default implementation inflates binding early through binding.filterToday.
        initTimeCalendar(startTimeCalendar, endTimeCalendar)
    }

    override fun onStart() {
        super.onStart()
        // The popup is created only once, so later onStart calls do not load the list or rebind
        // the button again.
        if (!::filterPopupWindow.isInitialized) {
            lifecycleScope.launch {
                // Only the subclass loader runs on Dispatchers.Default; the view work below runs
                // back on the lifecycleScope dispatcher.
                withContext(Dispatchers.Default) {
                    extraFilterList = initExtraFilterList()
                }
                initFilterView()
                // The button is made visible only after the panel exists, so a click cannot reach
                // an uninitialised popup.
                getFilterButton().apply {
                    (this as? TextView)?.text = "筛选"
                    visibility = View.VISIBLE
                    setOnClickListener {
                        switchFilterViewVisible()
                    }
                }
            }
        }
    }

    private fun initFilterView() {
        binding.apply {
            listOf(
                filterToday,
                filterYesterday,
                filterWeek,
                filterLastWeek,
                filterMonth,
                filterLastMonth
            ).forEach { tv ->
                tv.setOnClickListener {
                    // Each quick-range view passes its own id; setQuickDate matches it against the
                    // R.id.filter_* ids.
                    setQuickDate(it.id)
                }
            }
            with(extraFilterRecyclerView) {
                // Keeps any adapter already installed through updateExtraFilterAdapter instead of
                // replacing it.
                if (null == adapter) {
                    adapter = ExtraFilterViewAdapter(extraFilterList)
                }
            }
            filterStartTime.text = startTimeCalendar.toUiDateString()
            filterEndTime.text = endTimeCalendar.toUiDateString()
            // Each picker callback swaps in the picked Calendar as the new start or end and
            // refreshes the label.
            filterStartTime.bindDatePicker {
                it.toDayStart()
                startTimeCalendar = it
                filterStartTime.text = it.toUiDateString()
            }
            filterEndTime.bindDatePicker {
                it.toDayEnd()
                endTimeCalendar = it
                filterEndTime.text = it.toUiDateString()
            }
            filterQuery.setOnClickListener {
                requestFilterQuery(getFilterParams())
                switchFilterViewVisible()
            }
            viewFilterMask.setOnClickListener {
                switchFilterViewVisible()
            }
            // 筛选用 PopupWindow，除了下拉动画外支持渐显渐隐动画
            filterPopupWindow = object : PopupWindow() {
                // Milliseconds used for both the show and hide animations of the panel and the
                // mask.
                val animDuration = 200L

                override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity)
                    // Animates from the alpha 0 and scaleY 0.7 state that dismiss leaves, so every
                    // opening grows and fades in while the mask darkens to half opacity.
                    viewFilterLayout.animate()
                        .setDuration(animDuration)
                        .alpha(1f)
                        .scaleY(1f)
                        .start()
                    viewFilterMask.animate()
                        .alpha(0.5f)
                        .setDuration(animDuration)
                        .start()
                }

                // The real dismiss is delayed until the mask fade ends. Until then isShowing stays
                // true, so a toggle during the fade calls dismiss again.
                override fun dismiss() {
                    viewFilterLayout.animate()
                        .setDuration(animDuration)
                        .alpha(0f)
                        .scaleY(0.7f)
                        .start()
                    viewFilterMask.animate()
                        .alpha(0f)
                        .setDuration(animDuration)
                        .withEndAction {
                            super.dismiss()
                        }
                        .start()
                }
            }.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
                contentView = binding.root
                // Style 0 turns off the window's own animation so only the view animations above
                // are seen.
                animationStyle = 0
                // Called once before the first show, only to put the layout into its hidden alpha
                // and scale state.
                dismiss()
            }
        }
    }

    /**
     * Each click builds a new PopupWindow with a calendar view under filterDatePickerLayout and
     * highlights the tapped label until that popup closes.
     */
    private fun View.bindDatePicker(onDatePicked: (Calendar) -> Unit) {
        setOnClickListener { view ->
            (view as? TextView)?.setTextColor(highlightTextColor)
            val dp = PopupWindow().apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
            }
            val datePicker = ViewDatePickerBinding.inflate(layoutInflater)
            datePicker.dialogBottomDatePickerCalendarView.run {
                // 设置可选日期范围
                when (view) {
                    // Start date ranges from 180 days before now up to the current end date. For
                    // example, if today is day 200 of the year, the earliest choice is day 20.
                    binding.filterStartTime -> {
                        val maxCalender = Calendar.getInstance(Locale.CHINA)
                        maxCalender.add(Calendar.DAY_OF_MONTH, -180)
                        minDate = maxCalender.timeInMillis
                        maxDate = endTimeCalendar.timeInMillis
                        date = startTimeCalendar.timeInMillis
                    }
                    // End date ranges from the current start date up to the present moment.
                    binding.filterEndTime -> {
                        minDate = startTimeCalendar.timeInMillis
                        maxDate = System.currentTimeMillis()
                        date = endTimeCalendar.timeInMillis
                    }
                }
                // 设置选中日期的回调
                setOnDateChangeListener { _, year, month, dayOfMonth ->
                    Calendar.getInstance(Locale.CHINA).run {
                        set(year, month, dayOfMonth)
                        // The new Calendar keeps the current time of day; only year, month and day
                        // come from the picker.
                        onDatePicked(this)
                    }
                    dp.dismiss()
                }
            }
            dp.contentView = datePicker.root
            dp.setOnDismissListener {
                (view as? TextView)?.setTextColor(originTextColor)
            }
            dp.showAsDropDown(binding.filterDatePickerLayout)
        }
    }

    /**
     * Lets a subclass replace the extra-filter adapter, which changes what getFilterParams merges.
     */
    fun updateExtraFilterAdapter(adapter: ExtraFilterViewAdapter) {
        binding.extraFilterRecyclerView.adapter = adapter
    }

    /**
     * Always contains startTime and endTime. Extra parameters are added only when the adapter is
     * an ExtraFilterViewAdapter with non-null extraFilterParams, and a key of the same name
     * replaces a time entry.
     */
    protected fun getFilterParams(): HashMap<String, String> {
        return hashMapOf(
            Pair("startTime", startTimeCalendar.toApiDateSecondString()),
            Pair("endTime", endTimeCalendar.toApiDateSecondString())
        ).apply {
            (binding.extraFilterRecyclerView.adapter as? ExtraFilterViewAdapter)?.extraFilterParams
                ?.run {
                    putAll(this)
                }
        }
    }

    private fun setQuickDate(id: Int) {
        // Both ends are first reset to now; each branch then shifts them, and the day boundaries
        // are applied after the when.
        startTimeCalendar.time = Calendar.getInstance(Locale.CHINA).time
        endTimeCalendar.time = Calendar.getInstance(Locale.CHINA).time
        when (id) {
            R.id.filter_today -> {
                // nothing
            }
            R.id.filter_yesterday -> {
                startTimeCalendar.add(Calendar.DAY_OF_MONTH, -1)
                endTimeCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            // DAY_OF_WEEK counts Sunday as 1. On a Wednesday (4), adding -3 moves the start back
            // to Sunday, and the end stays today.
            R.id.filter_week -> {
                startTimeCalendar.add(
                    Calendar.DATE,
                    -startTimeCalendar.get(Calendar.DAY_OF_WEEK) + 1
                )
            }
            // On a Wednesday, adding -4-6 = -10 days gives the previous week's Sunday; the end is
            // that day plus 6, the Saturday.
            R.id.filter_last_week -> {
                startTimeCalendar.add(
                    Calendar.DAY_OF_MONTH,
                    -startTimeCalendar.get(Calendar.DAY_OF_WEEK) - 6
                )
                endTimeCalendar.time =
                    startTimeCalendar.time
                endTimeCalendar.add(Calendar.DAY_OF_MONTH, 6)
            }
            R.id.filter_month -> {
                startTimeCalendar.set(Calendar.DAY_OF_MONTH, 1)
            }
            // Stepping back a month can clamp the day to that month's last day; setting day 1 then
            // gives its first day. The end takes the last day of that same month, read from
            // startTimeCalendar.
            R.id.filter_last_month -> {
                startTimeCalendar.add(Calendar.MONTH, -1)
                startTimeCalendar.set(Calendar.DAY_OF_MONTH, 1)
                endTimeCalendar.add(Calendar.MONTH, -1)
                endTimeCalendar.set(
                    Calendar.DAY_OF_MONTH,
                    startTimeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
            }
        }

        startTimeCalendar.toDayStart()
        endTimeCalendar.toDayEnd()

        binding.filterStartTime.text = startTimeCalendar.toUiDateString()
        binding.filterEndTime.text = endTimeCalendar.toUiDateString()

        // Fades both labels from the highlight colour back to normal over 1000 ms, showing that
        // the range changed.
        ValueAnimator.ofObject(ArgbEvaluator(), highlightTextColor, originTextColor).apply {
            duration = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            addUpdateListener {
                binding.filterStartTime.setTextColor(it.animatedValue as Int)
                binding.filterEndTime.setTextColor(it.animatedValue as Int)
            }
            start()
        }
    }

    /**
     * 初始化startTimeCalendar和endTimeCalendar，子类可以在里面实现自己的逻辑
     */
    protected open fun initTimeCalendar(
        startTimeCalendar: Calendar,
        endTimeCalendar: Calendar
    ) {
        // The parameters are not used here; the default sets the range to today through the stored
        // calendars.
        setQuickDate(binding.filterToday.id)
    }

    /** 控制筛选容器的显示与隐藏 */
    private fun switchFilterViewVisible() {
        filterPopupWindow.run {
            if (isShowing) {
                dismiss()
            } else {
                // Anchored below the subclass's filter button, which triggers the fade-in in the
                // overridden showAsDropDown.
                showAsDropDown(getFilterButton())
            }
        }
    }
}
