/*
 * Account-change screen that shows the chosen date range, a panel of quick-range buttons that can
 * be hidden, and a paged XListView of records, all built in code. The quick buttons pass resource
 * ids to ZhangbianInfoViewModel, and 确定 applies the filter. The collector rebuilds the rows, and
 * the local records list that the item-click handler reads to open a record's detail as JSON.
 */
package com.lansanex.yiboapp.mvvm.function.zhangbianinfo

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.setTitledContentView
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.XListView

/**
 * The member's balance changes (账变记录), paged, filtered by a quick date range; a row opens its
 * detail.
 */
class ZhangbianInfoActivity : BaseViewModelActivity<ZhangbianInfoViewModel>() {

    override val viewModel: ZhangbianInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val range = TextView(this)
        val filter = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // mapOf keeps insertion order, so the buttons appear from today to last month. Each button
        // passes its resource id as the key for the quick date.
        mapOf(
            R.id.filter_today to "今天", R.id.filter_yesterday to "昨天", R.id.filter_week to "本周",
            R.id.filter_last_week to "上周", R.id.filter_month to "本月", R.id.filter_last_month to "上月"
        ).forEach { (id, label) ->
            filter.addView(Button(this).apply { text = label; setOnClickListener { viewModel.setQuickDate(id) } })
        }
        filter.addView(Button(this).apply { text = "确定"; setOnClickListener { viewModel.performFilterConfirm() } })
        // No attribute set is given, so the list uses its default styling.
        val list = XListView(this, null)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.setPullRefreshEnable(true)
        list.setXListViewListener(object : XListView.IXListViewListener {
            override fun onRefresh() = viewModel.refreshRecords()
            override fun onLoadMore() = viewModel.loadMoreRecords()
        })
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(range)
            addView(filter)
            // A height of 0 with a weight of 1 lets the list fill whatever space the range line
            // and the filter panel leave.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        val bar = setTitledContentView("账变记录", content)
        bar.rightText.visibility = View.VISIBLE
        bar.rightText.text = "筛选"
        bar.rightText.setOnClickListener { viewModel.toggleFilterLayoutVisibility() }

        // Shared by the click handler and the collector. The collector replaces it together with
        // the adapter's rows, so positions stay aligned.
        var records = emptyList<com.lansanex.yiboapp.entify.AccountRecord>()
        list.setOnItemClickListener { _, _, position, _ ->
            // The list's own header comes first.
            records.getOrNull(position - list.headerViewsCount)?.let {
                // The record is passed to the detail screen as a JSON string.
                AccountChangeDetailActivity.createIntent(this, Gson().toJson(it))
            }
        }
        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            range.text = "${state.startTime} - ${state.endTime}  ${state.selectedTypeName}" +
                if (state.isEmpty) "\n暂无记录" else ""
            filter.visibility = if (state.isFilterLayoutVisible) View.VISIBLE else View.GONE
            records = state.accountRecords.toList()
            adapter.clear()
            adapter.addAll(records.map { "${it.timeStr}  ${it.typeStr}  ${it.moneyBefore} → ${it.moneyAfter}" })
            list.setPullLoadEnable(state.canLoadMore)
            if (!state.isRefreshing) list.stopRefresh()
            if (!state.isLoadingMore) list.stopLoadMore()
        }
    }
}
