/*
 * Shows a list of recharge-card usage records with an optional date-range filter. The view model
 * holds all screen state: the activity passes user actions to it (toggling the filter panel,
 * picking start and end times, confirming, cancelling, retrying from the empty view). It then
 * redraws the panel, the time labels and the list from each state collected through
 * collectOnStarted. The inner adapter renders each record as labelled lines, with the label in the
 * theme colour and the value in grey or a status colour.
 */
package com.lansanex.yiboapp.mvvm.function.rechargecoupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityRechargeCardRecordBinding
import com.lansanex.yiboapp.databinding.ItemRecordRechargeCardBinding
import com.lansanex.yiboapp.entify.RechargeCardRecordBean
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.views.CustomDatePicker

class RechargeCardRecordActivity : BaseViewModelActivity<RechargeCardRecordViewModel>() {

    private lateinit var binding: ActivityRechargeCardRecordBinding
    /**
     * Nullable because initDatePicker runs after clickListener in onCreate, so the click lambdas
     * use safe calls and read these fields only when tapped.
     */
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    private var adapter: RechargeCardRecordAdapter? = null

    override val viewModel: RechargeCardRecordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeCardRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        clickListener()
        initRecyclerView()
        initDatePicker()
    }

    fun initView() {
        binding.title.apply {
            middleTitle.text = "充值卡使用记录"
            rightText.text = "筛选"
            rightText.visibility = View.VISIBLE
            rightText.setOnClickListener {
                viewModel.toggleFilterLayout()
            }
            backText.setOnClickListener { finish() }
        }
        // Only the two time fields of the shared search layout are used on this screen, so the
        // lottery-type row is hidden.
        binding.searchLayout.llLotteryType.visibility = View.GONE
        // scrollView is a RecyclerView here, as the item decoration, layout manager and adapter
        // set on it show.
        binding.scrollView.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun clickListener() {
        binding.searchLayout.apply {
            tvStartTime.setOnClickListener {
                customDatePicker1?.show(tvStartTime.text.toString())
            }
            tvEndTime.setOnClickListener {
                customDatePicker2?.show(tvEndTime.text.toString())
            }
            btnConfirm.setOnClickListener {
                viewModel.onConfirmFilter()
            }
            btnCancel.setOnClickListener {
                viewModel.onCancelFilter()
            }
        }
    }

    private fun initRecyclerView() {
        // Starts with an empty list; every state emission replaces the whole list through
        // setNewData.
        adapter = RechargeCardRecordAdapter(R.layout.item_record_recharge_card, arrayListOf())
        binding.scrollView.apply {
            layoutManager = LinearLayoutManager(this@RechargeCardRecordActivity)
            // Qualified with the activity because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@RechargeCardRecordActivity.adapter
        }
        val emptyView =
            View.inflate(this@RechargeCardRecordActivity, R.layout.listview_empty_view, null)
        // Tapping the empty view's refresh text asks the view model to reload, and the result
        // arrives through the state flow.
        emptyView.findViewById<TextView>(R.id.click_refresh).setOnClickListener {
            viewModel.getRecordData()
        }
        adapter?.setEmptyView(emptyView)
    }

    private fun initDatePicker() {
        // Both pickers allow times from 2010-01-01 00:00 to 2050-12-31 23:59 in yyyy-MM-dd HH:mm
        // format. A chosen time goes to the view model, not to the label, and the label is updated
        // only when the next state arrives.
        customDatePicker1 = CustomDatePicker(this, {
            viewModel.setStartTime(it)
        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm").apply {
            showSpecificTime(true)
            setIsLoop(true)
        }
        customDatePicker2 = CustomDatePicker(this, {
            viewModel.setEndTime(it)
        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm").apply {
            showSpecificTime(true)
            setIsLoop(true)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Each state rewrites panel visibility, both time labels and the records, so the view
        // shows only what the state holds.
        collectOnStarted(viewModel.uiStateFlow, this@RechargeCardRecordActivity) { state ->
            binding.searchLayout.apply {
                llSearch.visibility = if (state.isFilterLayoutVisible) View.VISIBLE else View.GONE
                tvStartTime.text = state.startTime
                tvEndTime.text = state.endTime
            }
            adapter?.setNewData(state.records)
        }
    }

    /**
     * Declared inner so convert can use the activity's resources and theme attributes.
     */
    inner class RechargeCardRecordAdapter(layoutResId: Int, data: List<RechargeCardRecordBean.ListBean>) : BaseQuickAdapter<RechargeCardRecordBean.ListBean, BaseViewHolder>(
        layoutResId, data
    ) {
        override fun convert(helper: BaseViewHolder, item: RechargeCardRecordBean.ListBean) {
            // Binds a fresh binding object to the recycled convertView on every call.
            val rechargeCardRecordBinding = ItemRecordRechargeCardBinding.bind(helper.convertView)
            val spanColor = ThemeUtil.getThemeColor(this@RechargeCardRecordActivity, R.attr.colorV7Text2)
            val grey = resources.getColor(R.color.grey)
            val red = resources.getColor(R.color.red)
            val green = resources.getColor(R.color.green2)

            SpanUtils.with(rechargeCardRecordBinding.tvSendCardTime)
                .append("发卡时间：").setForegroundColor(spanColor)
                .append(TimeUtils.millis2String(item.createDatetime)).setForegroundColor(grey)
                .create()

            // A zero timestamp is treated as not yet used, so only the label is shown, for example
            // "使用时间：" followed by nothing.
            val useDatetime =
                if (item.useDatetime == 0L) "" else TimeUtils.millis2String(item.useDatetime)
            SpanUtils.with(rechargeCardRecordBinding.tvUseCardTime)
                .append("使用时间：").setForegroundColor(spanColor)
                .append(useDatetime).setForegroundColor(grey)
                .create()

            SpanUtils.with(rechargeCardRecordBinding.tvAccountNum)
                .append("面额：").setForegroundColor(spanColor)
                .append(item.denomination.toString() + "元").setForegroundColor(grey)
                .create()

            SpanUtils.with(rechargeCardRecordBinding.tvCardNumber)
                .append("充值卡卡号：").setForegroundColor(spanColor)
                .append(item.cardNo).setForegroundColor(grey)
                .create()

            val statusMsg: String
            val statusColor: Int
            // Status 1 is shown in green and status 2 in red. Any other value shows the label with
            // a blank grey value.
            when (item.status) {
                1 -> {
                    statusMsg = "未使用"
                    statusColor = green
                }

                2 -> {
                    statusMsg = "已充值"
                    statusColor = red
                }

                else -> {
                    statusMsg = ""
                    statusColor = grey
                }
            }
            SpanUtils.with(rechargeCardRecordBinding.tvCardState)
                .append("充值状态：").setForegroundColor(spanColor)
                .append(statusMsg).setForegroundColor(statusColor)
                .create()
        }
    }

}
