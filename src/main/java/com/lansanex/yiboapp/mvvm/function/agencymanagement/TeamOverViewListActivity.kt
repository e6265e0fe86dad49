/*
 * Shows a team summary (balance, member count, recharge, return points) above a list of per-member
 * rows, with a hidden filter panel for a user name and a start/end date range. Clicks and date
 * picks only call the view model's fetchTeamData or updateDates. initViewModel collects
 * uiStateFlow and redraws every view from each emitted state. The date pickers read the current
 * state so that each one changes one bound and keeps the other. lAdapter is lateinit and set in
 * initView, so it must exist before the collector receives its first state.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityTeamviewListBinding
import com.lansanex.yiboapp.entify.TeamViewBean
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.views.CustomDatePicker

class TeamOverViewListActivity : BaseViewModelActivity<TeamOverViewListViewModel>() {
    private lateinit var binding: ActivityTeamviewListBinding
    override val viewModel: TeamOverViewListViewModel by viewModels()
    private lateinit var lAdapter: TeamViewListAdapter
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamviewListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.title.middleTitle.text = "团队总览"
        binding.title.rightText.apply {
            text = "筛选"
            visibility = View.VISIBLE
            setOnClickListener {
                // Toggles the filter panel: only GONE becomes VISIBLE, and any other visibility,
                // including INVISIBLE, becomes GONE.
                binding.llSearch.visibility = if (binding.llSearch.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        lAdapter = TeamViewListAdapter(this, mutableListOf(), R.layout.adapter_teamview_list)
        binding.xlistview.apply {
            // Pull-to-load and pull-to-refresh are both off, so the rows change only when a fetch
            // produces a new state.
            xlistview.dividerHeight = 5
            xlistview.setPullLoadEnable(false)
            xlistview.setPullRefreshEnable(false)
            xlistview.adapter = lAdapter
        }

        // The empty view's listener retries the fetch without a search term.
        binding.item.item.setListener {
            viewModel.fetchTeamData()
        }
        initDatePicker()
        clickListener()
    }

    private fun clickListener() {
        binding.title.backText.setOnClickListener {
            hideKeyboard(this, binding.title.backText)
            finish()
        }

        binding.btnConfirm.setOnClickListener {
            binding.llSearch.visibility = View.GONE
            val search = binding.etUserName.text.toString().trim()
            // The name is trimmed, so a blank field passes an empty string; the panel is hidden
            // before the fetch starts.
            viewModel.fetchTeamData(search)
        }

        binding.btnCancel.setOnClickListener {
            binding.llSearch.visibility = View.GONE
        }

        binding.tvStartTime.setOnClickListener {
            // Each picker opens at the bound it edits, taken from the current state value.
            customDatePicker1?.show(viewModel._uiStateFlow.value.startTime)
        }

        binding.tvEndTime.setOnClickListener {
            customDatePicker2?.show(viewModel._uiStateFlow.value.endTime)
        }
    }

    private fun initDatePicker() {
        //自定义时间选择器
        customDatePicker1 = CustomDatePicker(this, {
            // Only the start changes; the end comes from the current state. The non-null assertion
            // throws if the picker ever returns null.
            viewModel.updateDates(
                it!!, viewModel._uiStateFlow.value.endTime
            )
        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm")
            .apply {
                // 不显示时和分
                showSpecificTime(false)
                setIsLoop(true)
            }
        //自定义时间选择器2
        customDatePicker2 = CustomDatePicker(this, {
            // Mirror of the start picker: the start is kept and only the end is replaced.
            viewModel.updateDates(
                viewModel._uiStateFlow.value.startTime, it!!
            )
        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm")
            .apply {
                // 不显示时和分
                showSpecificTime(false)
                setIsLoop(true)
            }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.uiStateFlow.collectOnStarted(this) { uiState ->
            binding.tvTeamBalance.text = uiState.teamBalance
            binding.tvTeamPeopleNum.text = uiState.peopleCount
            binding.tvTeamRecharge.text = uiState.totalRecharge
            binding.tvTeamReturnPoint.text = uiState.totalReturnPoint
            // Replaces the whole list on every emission, even when only the dates or totals
            // changed.
            lAdapter.setNewData(uiState.list)
            // The list and the empty view are exclusive: exactly one of them is visible for a
            // given state.
            binding.xlistview.xlistview.isVisible = uiState.showEmptyView == false
            binding.item.item.isVisible = uiState.showEmptyView
            // take(10) keeps the yyyy-MM-dd part of a yyyy-MM-dd HH:mm string. A shorter string is
            // shown whole.
            binding.tvStartTime.text = uiState.startTime.take(10)
            binding.tvEndTime.text = uiState.endTime.take(10)
        }
    }


    /**
     * Row adapter that keeps its own reference to the list it hands to LAdapter and updates that
     * list in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    class TeamViewListAdapter(mContext: Context, private val mDatas: MutableList<TeamViewBean>, layoutId: Int) :
        LAdapter<TeamViewBean>(mContext, mDatas, layoutId) {

        /**
         * Clearing first means rows from the previous state never pile up. The same list object
         * stays shared with LAdapter, so the base class sees the new items before
         * notifyDataSetChanged.
         */
        fun setNewData(newList: List<TeamViewBean>) {
            mDatas.clear()
            mDatas.addAll(newList)
            notifyDataSetChanged()
        }

        /**
         * A null item returns without writing, so that row's views keep whatever text they already
         * hold.
         */
        override fun convert(position: Int, holder: LViewHolder, parent: ViewGroup, item: TeamViewBean?) {
            item?.let {
                // A null or empty account, levelName or statdate gets the placeholder text.
                holder.getView<TextView>(R.id.account).text =
                    if (!it.account.isNullOrEmpty()) it.account else "暂无帐号"
                holder.getView<TextView>(R.id.level).text =
                    if (!it.levelName.isNullOrEmpty()) it.levelName else "暂无等级"
                holder.getView<TextView>(R.id.date).text =
                    if (!it.statdate.isNullOrEmpty()) it.statdate else "暂无日期"

                // The three amounts are shown with plain toString and no number formatting.
                holder.getView<TextView>(R.id.balanced).text = it.betamount.toString()
                holder.getView<TextView>(R.id.not_balance).text = it.nobetamount.toString()
                holder.getView<TextView>(R.id.deposit_money).text = it.depositamount.toString()
            }
        }
    }
}
