/*
 * Shows a filterable list of points-exchange records. The activity forwards user actions to
 * ExchangeScoreRecordViewModel: panel toggles, quick-range buttons, start and end dates from two
 * date pickers, a type chosen from a drop-down, and a confirm that requests records. It then
 * redraws from each uiStateFlow emission. The dates, type label, panel visibility and record list
 * shown on screen all come from that state. The nested adapter replaces its whole list on every
 * emission, and each row shows prefixed, two-colour fields.
 */
package com.lansanex.yiboapp.mvvm.function.exchangescore

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityPointExchangeRecordBinding
import com.lansanex.yiboapp.databinding.ItemPointExchangeRecordBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.views.CustomDatePicker
import com.lansanex.yiboapp.views.CustomPopupWindow

/**
 * 积分兑换记录
 */
class ExchangeScoreRecordActivity :
    BaseViewModelActivity<ExchangeScoreRecordViewModel>() {
    /**
     * viewModels() scopes the view model to this activity, so filter state outlives configuration
     * changes.
     */
    override val viewModel: ExchangeScoreRecordViewModel by viewModels()

    companion object {
        // Starts the activity directly and returns nothing, despite the name.
        fun createIntent(context: Context) {
            val intent = Intent(context, ExchangeScoreRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Picker 1 feeds setStartTime and picker 2 feeds setEndTime; both stay null until
     * initDatePickers runs, and the safe calls in the click handlers make taps before that do
     * nothing.
     */
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    private lateinit var binding: ActivityPointExchangeRecordBinding
    private var adapter: PointExchangeRecordAdapter? = null
    /**
     * Built lazily the first time the filter panel becomes visible; until then tapping tvType
     * shows nothing.
     */
    private var popupWindowType: CustomPopupWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointExchangeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        clickListener()
        initDatePickers()
    }

    private fun initView() {
        binding.title.apply {
            middleTitle.text = "积分兑换记录"
            rightText.text = "篩選"
            rightText.visibility = View.VISIBLE
        }

        binding.xlistview.xlistview.apply {
            setPullLoadEnable(false)
            setPullRefreshEnable(false)
            // A transparent divider with a 12dp height turns the divider into plain spacing
            // between cards.
            divider = ColorDrawable(0x00000000.toInt())
            dividerHeight = ConvertUtils.dp2px(12f)
            // Shown by the list whenever the adapter holds no records, including before the first
            // load.
            setEmptyView(binding.empty.root)
        }

        adapter = PointExchangeRecordAdapter(
            this,
            listOf(),
            R.layout.item_point_exchange_record
        )
        binding.xlistview.xlistview.adapter = adapter
    }

    private fun clickListener() {
        binding.apply {
            title.backText.setOnClickListener { finish() }
            tvStartTime.setOnClickListener {
                // Slashes are swapped for dashes so the shown text matches the picker's
                // "yyyy-MM-dd" format.
                val str = binding.tvStartTime.text.toString().replace("/", "-")
                customDatePicker1?.show(str)
            }
            tvEndTime.setOnClickListener {
                val str = binding.tvEndTime.text.toString().replace("/", "-")
                customDatePicker2?.show(str)
            }
            title.rightText.setOnClickListener {
                viewModel.toggleFilterLayoutVisibility()
            }
            recordFilterLayout.setOnClickListener {
                viewModel.toggleFilterLayoutVisibility()
            }

            // Toggling here closes the panel, which is open while the button can be tapped, before
            // the record request is sent.
            btnConfirm.setOnClickListener {
                viewModel.toggleFilterLayoutVisibility()
                viewModel.actionRecords()
            }

            tvType.setOnClickListener {
                popupWindowType?.showAsDropDown(it)
            }

            // Each button passes its own view id, and the view model tells the ranges apart by
            // that id.
            listOf(
                filterToday, filterYesterday, filterWeek,
                filterLastWeek, filterMonth, filterLastMonth
            ).forEach { btn ->
                btn.setOnClickListener { viewModel.setQuickDate(btn.id) }
            }
        }
    }

    private fun initDatePickers() {
        // Date-only pickers with looping wheels; the picked value goes to the view model, and the
        // text comes back through uiStateFlow.
        customDatePicker1 = CustomDatePicker(
            this,
            { time -> viewModel.setStartTime(time) },
            "2010-01-01",
            "2050-12-31",
            "yyyy-MM-dd"
        ).apply {
            showSpecificTime(false)
            setIsLoop(true)
        }

        customDatePicker2 = CustomDatePicker(
            this,
            { time -> viewModel.setEndTime(time) },
            "2010-01-01",
            "2050-12-31",
            "yyyy-MM-dd"
        ).apply {
            showSpecificTime(false)
            setIsLoop(true)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Every emission rewrites all filter fields and the full record list, so the screen always
        // mirrors the latest state.
        collectOnStarted(viewModel.uiStateFlow, this) { state ->
            binding.apply {
                tvStartTime.text = state.startTime
                tvEndTime.text = state.endTime
                tvType.text = state.selectedTypeName
                recordFilterLayout.visibility =
                    if (state.isFilterLayoutVisible) View.VISIBLE else View.GONE

                if (state.isFilterLayoutVisible && popupWindowType == null) {
                    // post defers creation until tvType has been laid out, since the popup is
                    // anchored to it.
                    binding.tvType.post {
                        val types = resources.getStringArray(R.array.point_exchange_record)
                        popupWindowType = CustomPopupWindow(this@ExchangeScoreRecordActivity, binding.tvType, types).apply {
                            // The clicked index is looked up in the same string array that fills
                            // the popup, so the view model receives the type name, not the index.
                            setOnItemClickListener { _, i ->
                                val type = types[i]
                                viewModel.setSelectedType(type)
                            }
                        }
                    }
                }

                adapter?.updateData(state.records)
            }
        }
    }

    class PointExchangeRecordAdapter(
        var context: Context,
        mDatas: List<ExchangeScoreRecordViewModel.PointExchangeRecordItemUiState>,
        layoutId: Int
    ) : LAdapter<ExchangeScoreRecordViewModel.PointExchangeRecordItemUiState>(context, mDatas, layoutId) {

        /**
         * Swaps in the new list reference and redraws every visible row; no diffing is done.
         */
        fun updateData(newDatas: List<ExchangeScoreRecordViewModel.PointExchangeRecordItemUiState>) {
            this.mDatas = newDatas
            notifyDataSetChanged()
        }

        override fun convert(
            position: Int,
            holder: LViewHolder,
            parent: ViewGroup,
            item: ExchangeScoreRecordViewModel.PointExchangeRecordItemUiState
        ) {
            // Binds to the recycled row view held by the holder, so no new layout is inflated per
            // row.
            val binding = ItemPointExchangeRecordBinding.bind(holder.getConvertView())

            // A null value shows as the bare prefix. The prefix uses colour Text1 and the value
            // uses Text2.
            fun applySpan(textView: TextView, prefix: String, content: String?) {
                val colorText1 = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)
                val colorText2 = ThemeUtil.getThemeColor(context, R.attr.colorV7Text2)
                SpanUtils.with(textView)
                    .append(prefix)
                    .setForegroundColor(colorText1)
                    .append(content ?: "")
                    .setForegroundColor(colorText2)
                    .create()
            }

            binding.tvType.apply {
                applySpan(this, "变动类型：", item.type)
            }
            binding.tvBeforeScore.apply {
                applySpan(this, "变动前积分：", item.beforeScore)
            }
            binding.tvChangeScore.apply {
                applySpan(this, "变动积分：", item.changeScore)
            }
            binding.tvAfterScore.apply {
                applySpan(this, "变动后积分：", item.afterScore)
            }
            // Time and remark are set as plain text, with no prefix or colour spans.
            binding.tvTime.text = item.time
            binding.tvBackup.text = item.remark
        }
    }
}
