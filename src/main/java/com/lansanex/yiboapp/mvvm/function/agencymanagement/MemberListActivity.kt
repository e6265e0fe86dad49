/*
 * Lists the agent's members in a load-more list, with a filter panel for an account name and a
 * date range. MemberListViewModel's uiStateFlow is the single source: the collector in
 * initViewModel redraws the rows, the empty view, the load-more switch and the date labels from
 * each state. The search button, the load-more callback and the empty-view retry all call
 * fetchMemberList. The two date pickers write back through updateDates. lAdapter is only assigned
 * in initView, so it must run before the collector receives a state.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityMemberListBinding
import com.lansanex.yiboapp.entify.MemberListBean
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.ui.XListView
import com.lansanex.yiboapp.utils.DateUtils
import com.lansanex.yiboapp.views.CustomDatePicker

class MemberListActivity : BaseViewModelActivity<MemberListViewModel>() {
    private lateinit var binding: ActivityMemberListBinding
    /**
     * One picker for the start date and one for the end date; both are null until initDatePicker
     * builds them.
     */
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    override val viewModel: MemberListViewModel by viewModels()
    private lateinit var lAdapter: MemberListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView(){
        binding.title.middleTitle.text = "用户列表"
        binding.title.rightText.apply {
            text = "筛选"
            visibility= View.VISIBLE
            setOnClickListener {
                // The header button only toggles the filter panel; it starts no search.
                binding.llSearch.visibility = if (binding.llSearch.visibility == View.GONE) View.VISIBLE else View.GONE
            }
        }
        // The balance header follows the same switch that the adapter checks for each row's
        // balance.
        binding.textBalance.visibility = if (isOn(config.on_off_my_recommendation_balance_check))View.VISIBLE else View.GONE
        lAdapter = MemberListAdapter(this, ArrayList(), R.layout.adapter_member_list)
        val listView = binding.xlistview.xlistview
        listView.apply {
            setDividerHeight(5)
            setPullLoadEnable(true)
            // Pull-to-refresh is off, so only scrolling to the bottom triggers a request, and
            // onRefresh can stay empty.
            setPullRefreshEnable(false)
            setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {
                }
                override fun onLoadMore() {
                    // Passes false, where search and retry pass true.
                    viewModel.fetchMemberList(false)
                }
            })
            adapter = lAdapter
        }

        binding.item.item.setListener {
            viewModel.fetchMemberList(true)

        }
        clickListener()
        initDatePicker()
    }

    private fun clickListener(){
        binding.title.backText.setOnClickListener {
            hideKeyboard(this, binding.title.backText)
            finish()
        }
        binding.btnConfirm.setOnClickListener {
            binding.llSearch.visibility = View.GONE
             // Closes the panel and searches with the trimmed name, so "  bob " is sent as "bob".
             viewModel.fetchMemberList(true,binding.etUserName.text.toString().trim())
        }
        binding.tvStartTime.setOnClickListener {
            // Opens the picker at the start time currently held in state.
            customDatePicker1?.show(viewModel._uiStateFlow.value.startTime)
        }
        binding.tvEndTime.setOnClickListener {
            customDatePicker2?.show(viewModel._uiStateFlow.value.endTime)
        }
    }

    private fun initDatePicker() {

        customDatePicker1 = CustomDatePicker(this, {
            // The picker's format is "yyyy-MM-dd HH:mm", and appending ":00" gives "yyyy-MM-dd
            // HH:mm:ss". The end time already in state is kept.
            viewModel.updateDates("$it:00", viewModel._uiStateFlow.value.endTime)

        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm")
        customDatePicker1?.showSpecificTime(false)
        customDatePicker1?.setIsLoop(true)

        customDatePicker2 = CustomDatePicker(this, {
            val s = viewModel._uiStateFlow.value.startTime
            // Keeps only the first 10 characters, the yyyy-MM-dd part, and appends " 23:59:59", so
            // the range covers the whole chosen end day. The start time is kept.
            viewModel.updateDates(s, it.substring(0, 10)+" 23:59:59")
        }, "2010-01-01 00:00", "2050-12-31 23:59", "yyyy-MM-dd HH:mm")
        customDatePicker2?.showSpecificTime(false)
        customDatePicker2?.setIsLoop(true)
    }

    override fun initViewModel() {
        super.initViewModel()
        collectOnStarted(viewModel.uiStateFlow, this) {
            // setNewData replaces every row on each emission, so the state's list must hold all
            // pages loaded so far for earlier rows to stay visible.
            lAdapter.setNewData(it.list)
            binding.xlistview.xlistview.visibility = if (it.showEmptyView) View.GONE else View.VISIBLE
            binding.item.item.visibility = if (it.showEmptyView)View.VISIBLE else View.GONE
            // Loading more is turned off once the state reports that no more pages remain.
            binding.xlistview.xlistview.setPullLoadEnable(!it.isLoadMoreDone)
            // take(10) shows only the yyyy-MM-dd part and does not fail on a shorter string.
            binding.tvStartTime.text = it.startTime.take(10)
            binding.tvEndTime.text = it.endTime.take(10)
        }
    }

    class MemberListAdapter(
        mContext: Context,
        private var mDatas: MutableList<MemberListBean.ContentBean.ListBean>,
        layoutId: Int
    ) : LAdapter<MemberListBean.ContentBean.ListBean>(mContext, mDatas, layoutId) {
        /**
         * The config is read once, when the adapter is built, and is reused for every row.
         */
        private val config: SysConfig = UsualMethod.getConfigFromJson(mContext)
        
        /**
         * Clears and refills the same list object passed to the LAdapter constructor, rather than
         * swapping in a new list, before redrawing.
         */
        fun setNewData(newList: List<MemberListBean.ContentBean.ListBean>) {
            mDatas.clear()
            mDatas.addAll(newList)
            notifyDataSetChanged()
        }

        override fun convert(position: Int,
                             holder: LViewHolder,
                             parent: ViewGroup?,
                             item: MemberListBean.ContentBean.ListBean?
        ) {
            item?.let {
                holder.getView<TextView>(R.id.tv_user_name).text = it.account ?: ""
                // An accountType of exactly 1 shows "会员"; any other value shows "代理".
                holder.getView<TextView>(R.id.tv_user_type).text = if (it.accountType == 1F) "会员" else "代理"
                holder.getView<TextView>(R.id.tv_register_time).text = DateUtils.longToString(it.createDatetime, "yyyy-MM-dd")
                holder.getView<TextView>(R.id.tv_balance).apply {
                    // Both branches set visibility, so each row's balance follows the switch
                    // whatever state its view was in before.
                    if (isOn(config.on_off_my_recommendation_balance_check)) {
                        visibility = View.VISIBLE
                        text = it.money.toString()
                    }else{
                        visibility = View.GONE
                    }

                }
            }
        }
    }
}
