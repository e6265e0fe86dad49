/*
 * Shows a pull-to-refresh list of wagering-volume change records, with a filter panel (start and
 * end time, change type, quick-date buttons) and subtotal and total figures. The activity inflates
 * two bindings and nests the list content inside the main layout's content frame. Every control
 * forwards to a view-model call instead of changing views itself. The views are then redrawn from
 * a single UI state collected while the activity is started. The nested adapter renders each
 * record, resolves its type name from a map carried in that state, and passes the record as JSON
 * to a detail screen when tapped.
 */
package com.lansanex.yiboapp.mvvm.function.wageringvolchange

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityCaipiaoRecordNewBinding
import com.lansanex.yiboapp.databinding.TouzhuRecordContentBinding
import com.lansanex.yiboapp.databinding.WageringVolItemBinding
import com.lansanex.yiboapp.entify.ListItem
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.ui.XListView
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.views.CustomDatePicker
import com.lansanex.yiboapp.views.CustomPopupWindow
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WageringVolChangeActivity : BaseViewModelActivity<WageringVolChangeViewModel>() {
    override val viewModel: WageringVolChangeViewModel by viewModels()
    private var accountRecordAdapter: AccountRecordAdapter? = null
    private lateinit var binding: ActivityCaipiaoRecordNewBinding
    private lateinit var xListBinding: TouzhuRecordContentBinding
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    /**
     * Stays null until an emission arrives with the filter visible and a non-empty type list, so
     * tapping the type field before then does nothing because of the safe call.
     */
    private var popupWindowType: CustomPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaipiaoRecordNewBinding.inflate(layoutInflater)
        xListBinding = TouzhuRecordContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both bindings must be inflated before initView runs, because it adds the list binding's
        // root into the main layout's content frame.
        initView(); initListView(); initDatePickers(); setOnClickListener()
    }

    fun initView() {
        binding.title.middleTitle.text = "打码量变动记录"
        binding.title.rightText.text = "筛选"
        binding.title.rightText.visibility = View.VISIBLE
        binding.title.rightText.setOnClickListener { viewModel.toggleFilterLayoutVisibility() }
        binding.title.backText.setOnClickListener { finish() }
        binding.flContent.addView(xListBinding.root)
        binding.tvTypeTitle.text = "类型"
        binding.llState.visibility = View.GONE
        binding.wageringLayout.visibility = View.VISIBLE
    }

    private fun initListView() {
        val xListView = xListBinding.xlistview.xlistview
        // Load-more starts off and is switched on or off later by each state emission through
        // canLoadMore.
        xListView.setPullLoadEnable(false)
        xListView.setPullRefreshEnable(true)
        xListView.setDivider(
            ColorDrawable(
                ThemeUtil.getThemeColor(
                    xListView.context, R.attr.colorV7Line
                )
            )
        )
        xListView.dividerHeight = 1
        xListView.setXListViewListener(ListviewListener())
        accountRecordAdapter = AccountRecordAdapter(this, listOf(), R.layout.wagering_vol_item)
        xListBinding.xlistview.xlistview.adapter = accountRecordAdapter
        // Tapping the empty placeholder asks the view model to fetch records again, passing true.
        xListBinding.emptyList.item.setOnClickListener { viewModel.getAccountRecords(true) }
    }

    private fun initDatePickers() {
        // Both pickers accept dates from 2010-01-01 00:00 to 2050-12-31 23:59 in the "yyyy-MM-dd
        // HH:mm" pattern, and each one reports its pick to the matching start or end setter.
        customDatePicker1 = CustomDatePicker(
            this, { time -> viewModel.setStartTime(time!!) },
            "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm"
        ).apply { showSpecificTime(false) }
        customDatePicker1?.setIsLoop(true)
        customDatePicker2 = CustomDatePicker(
            this, { time -> viewModel.setEndTime(time!!) },
            "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm"
        ).apply { showSpecificTime(false) }
        customDatePicker2?.setIsLoop(true)
    }

    private fun setOnClickListener() {
        binding.tvType.setOnClickListener { v -> popupWindowType?.showAsDropDown(v) }
        binding.tvStartTime.setOnClickListener {
            // The shown text may use slashes, such as "2024/01/05 00:00", so they are turned into
            // dashes to match the picker's "yyyy-MM-dd HH:mm" pattern.
            customDatePicker1?.show(
                binding.tvStartTime.text.toString().replace("/", "-")
            )
        }
        binding.tvEndTime.setOnClickListener {
            customDatePicker2?.show(
                binding.tvEndTime.text.toString().replace("/", "-")
            )
        }
        binding.recordFilterLayout.setOnClickListener { viewModel.toggleFilterLayoutVisibility() }
        binding.btnConfirm.setOnClickListener { viewModel.performFilterConfirm() }
        // All six quick-date buttons share one handler, and the view model tells them apart by
        // view id.
        listOf(
            binding.filterToday,
            binding.filterYesterday,
            binding.filterWeek,
            binding.filterLastWeek,
            binding.filterMonth,
            binding.filterLastMonth
        ).forEach { it.setOnClickListener { v -> viewModel.setQuickDate(v.id) } }
    }


    override fun initViewModel() {
        super.initViewModel()

        // Each emission rewrites every bound view from the state, so the activity keeps no filter
        // or list values of its own.
        collectOnStarted(viewModel.uiStateFlow, this) { state ->
            binding.tvStartTime.text = state.startTime
            binding.tvEndTime.text = state.endTime
            binding.tvType.text = state.selectedTypeName
            binding.subtotal.text = state.subtotal.toString()
            binding.total.text = state.totalMoney.toString()
            binding.recordFilterLayout.visibility =
                if (state.isFilterLayoutVisible) View.VISIBLE else View.GONE
            // The type popup is built once, when the filter is first shown with types loaded
            if (state.isFilterLayoutVisible && popupWindowType == null) {
                val types = state.betNumChangeTypes
                // When the filter is visible but no types have loaded, this returns from the whole
                // emission, so the list, refresh indicators and empty view are not updated for
                // that state.
                if (types.isEmpty()) return@collectOnStarted

                // Building the popup is deferred to a later pass of the main message queue, and
                // popupWindowType is assigned only when that runs.
                binding.tvType.post {
                    popupWindowType = CustomPopupWindow(
                        this,
                        binding.tvType,
                        types.map { it.name }.toTypedArray()
                    ).apply {
                        // pos indexes the types list captured when the popup was built, so later
                        // changes to the type list do not reach this popup.
                        setOnItemClickListener { _, pos -> val t = types[pos]; viewModel.setSelectedType(t) }
                    }
                }
            }
            accountRecordAdapter?.updateData(state.accountRecords)
            accountRecordAdapter?.updateTypeNameMap(state.typeNameMap)
            // The spinners are stopped only once the state reports that refreshing or loading has
            // finished, and are left running otherwise.
            if (!state.isRefreshing) xListBinding.xlistview.xlistview.stopRefresh()
            if (!state.isLoadingMore) xListBinding.xlistview.xlistview.stopLoadMore()
            xListBinding.emptyList.item.visibility =
                if (state.isEmpty) View.VISIBLE else View.GONE
            // An empty result hides both the summary row and the list and shows only the
            // placeholder, and a non-empty result does the reverse.
            binding.wageringLayout.visibility = if (state.isEmpty) View.GONE else View.VISIBLE
            xListBinding.xlistview.xlistview.visibility =
                if (state.isEmpty) View.GONE else View.VISIBLE
            xListBinding.xlistview.xlistview.setPullLoadEnable(state.canLoadMore)
        }

    }

    private inner class ListviewListener : XListView.IXListViewListener {
        override fun onRefresh() = viewModel.refreshRecords()
        override fun onLoadMore() = viewModel.loadMoreRecords()
    }

    class AccountRecordAdapter(
        var context: Context,
        mData: List<ListItem>,
        layoutId: Int,
        var typeNameMap: Map<Int, String> = emptyMap()
    ) : LAdapter<ListItem>(context, mData, layoutId) {
        val decimalFormat = DecimalFormat("#.####").apply {
            roundingMode = RoundingMode.HALF_UP
        }

        fun updateData(newDatas: List<ListItem>) {
            // Replaces the adapter's list reference rather than appending, so each emission must
            // carry the full record list.
            mDatas = newDatas
            notifyDataSetChanged()
        }

        fun updateTypeNameMap(map: Map<Int, String>) {
            typeNameMap = map
            notifyDataSetChanged()
        }

        override fun convert(position: Int, holder: LViewHolder?, parent: ViewGroup?, item: ListItem) {
            val binding = WageringVolItemBinding.bind(holder?.convertView!!)
            // The resolved name is written onto the item itself, so the JSON sent to the detail
            // screen includes it. A type missing from the map gets the fallback label.
            item.typeName = typeNameMap[item.type] ?: "未知类型"
            binding.root.setOnClickListener {
                WageringVolChangeDetailActivity.createIntent(context, Gson().toJson(item, ListItem::class.java))
            }
            binding.type.text = item.typeName
            binding.wageringVolChange.text = "变动打码量：${item.betNum}"
            binding.needWithdrawVol.text = "变动后提款所需：${item.afterDrawNeed}"
            // bizDatetime is read as epoch milliseconds by Date(long) and shown in the device's
            // default locale, with a new formatter built for each row.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            binding.time.text = formatter.format(Date(item.bizDatetime))
        }
    }
}
