/*
 * Shows a user's recharge or withdrawal records in eight status tabs, with a filter for date range
 * and type. onCreate reads the query type, initView sets the labels and wires the filter panel,
 * the quick-date buttons and the tab pager, and then fetchRecord requests page 1. Each successful
 * reply is gathered into allRecordList. The pager adapter filters that list by status into each
 * fragment, and the success total is summed from it. setQuickDate only changes the shared start
 * and end calendars. fetchRecord reads them, so a new range takes effect only when the filter is
 * confirmed.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Constant
import com.lansanex.yiboapp.databinding.ActivityRechargeWithdrawalRecordBinding
import com.lansanex.yiboapp.databinding.ItemRecordTabBinding
import com.lansanex.yiboapp.entify.MoneyRecordResult
import com.lansanex.yiboapp.fragment.RechargeWithdrawalRecordFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.CustomPopupWindow
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * These values match the literal strings "recharge", "withdraw" and "record_query_type" that the
 * companion and onCreate use directly.
 */
const val RECORD_QUERY_RECHARGE = "recharge"

/******
 * 查询类型，提现或充值
 */
const val RECORD_QUERY_TYPE = "record_query_type"
const val RECORD_QUERY_WITHDRAW = "withdraw"

class RechargeWithdrawalRecordActivity : BaseActivityKotlin() {

    lateinit var binding: ActivityRechargeWithdrawalRecordBinding
    lateinit var queryType: String  // recharge充值、withdraw提现

    /**
     * Holds the rows of every page loaded so far. Page 1 clears it, later pages append to it, and
     * the adapter and the success total both read it.
     */
    private val allRecordList: MutableList<MoneyRecordResult> = mutableListOf()

    /**
     * initView calls setQuickDate for today before the first fetch, so this two-month-back value
     * is replaced before any request uses it.
     */
    private val startCalendar: Calendar = Calendar.getInstance(Locale.CHINA).apply { add(Calendar.MONTH, -2) } // 默认起始日期为两个月前
    private val endCalendar: Calendar = Calendar.getInstance(Locale.CHINA)

    /**
     * Created on the first tap of the type field. Until then fetchRecord sends an empty type
     * string.
     */
    private var popupWindowType: CustomPopupWindow? = null

    companion object {
        @JvmStatic
        fun startActivityForRecharge(context: Context) {
            startActivityByRequestType(context, "recharge")
        }

        @JvmStatic
        fun startActivityForWithdrawal(context: Context) {
            startActivityByRequestType(context, "withdraw")
        }

        private fun startActivityByRequestType(context: Context, requestType: String) {
            val intent = Intent(context, RechargeWithdrawalRecordActivity::class.java)
            intent.putExtra("record_query_type", requestType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeWithdrawalRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any missing extra falls back to recharge. Any value other than "recharge" gets the
        // withdrawal labels below.
        queryType = intent.getStringExtra("record_query_type") ?: "recharge"

        initView()
        fetchRecord()
    }

    private fun initView() {
        binding.topLayout.middleTitle.text = if (queryType == "recharge") "充值记录" else "提现记录"
        binding.tvTypeTitle.text = if (queryType == "recharge") "充值类型" else "提现类型"
        // The state row is shown only for recharge records.
        binding.llState.visibility = if (queryType == "recharge") View.VISIBLE else View.GONE

        binding.rechargeWithdrawalRecordTotalTitle.text = if (queryType == "recharge") "总充值" else "总提现"

        binding.topLayout.backText.setOnClickListener { finish() }
        binding.topLayout.rightText.visibility = View.VISIBLE
        binding.topLayout.rightText.text = "筛选"
        binding.topLayout.rightText.setOnClickListener {
            // The right-hand "filter" text toggles the panel. Choosing dates does nothing until
            // the confirm button is pressed.
            binding.recordFilterLayout.visibility =
                if (binding.recordFilterLayout.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }

        binding.recordFilterLayout.setOnClickListener {
            // 空白关闭筛选
            it.visibility = View.GONE
        }

        val timeTypeTvs = listOf(
            binding.filterToday,
            binding.filterYesterday,
            binding.filterWeek,
            binding.filterLastWeek,
            binding.filterMonth,
            binding.filterLastMonth,
        )
        timeTypeTvs.forEach { tv ->
            tv.setOnClickListener {
                setQuickDate(it.id)
            }
        }

        // Confirm always reloads from page 1 with the current calendars and type, which replaces
        // the gathered list.
        binding.btnConfirm.setOnClickListener {
            fetchRecord()
            binding.recordFilterLayout.visibility = View.GONE
        }

        // Starts with today's range selected, so the first fetch in onCreate queries today.
        setQuickDate(timeTypeTvs[0].id)

        binding.rechargeWithdrawalRecordViewPager.adapter = RechargeWithdrawalRecordPagerAdapter()
        // 预加载页面，降低滑动卡顿感
        binding.rechargeWithdrawalRecordViewPager.offscreenPageLimit = 10

        TabLayoutMediator(
            binding.rechargeWithdrawalRecordTabLayout,
            binding.rechargeWithdrawalRecordViewPager
        ) { tab, position ->
            val customTabView = ItemRecordTabBinding.inflate(layoutInflater)
            // Tab titles come from RecordStatus in declaration order, the same order
            // updateRecordList uses to pick each fragment's filter.
            customTabView.tabName.text = RecordStatus.entries[position].tabName
            tab.customView = customTabView.root
            // Removing the tab's default background leaves only the custom view's styling.
            tab.view.background = null
        }.attach()

        binding.tvType.setOnClickListener { view ->
            if (popupWindowType == null) {
                val list = resources.getStringArray(
                    if (queryType == "recharge") R.array.recharge_type else R.array.recharge_type
                )
                popupWindowType = CustomPopupWindow(this, binding.tvType, list)
            }
            // The same popup instance is reused, so its selected type stays between openings and
            // is read by fetchRecord.
            popupWindowType?.showAsDropDown(view)
        }
    }

    fun fetchRecord(pageNumber: Int = 1) {
        lifecycleScope.launch {
            val result = httpRequest {
                ManagerFactory.recordManager.fetchRechargeWithdrawalRecord(
                    startCalendar,
                    endCalendar,
                    pageNumber,
                    queryType,
                    popupWindowType?.type ?: ""
                )
            }
            when (result) {
                is HttpResult.Success -> {
                    val data = result.data
                    if (data.isSuccess) {
                        // Page 1 starts a fresh result set. Higher pages are appended, so the tabs
                        // and the total cover all loaded pages.
                        if (pageNumber == 1) {
                            allRecordList.clear()
                        }
                        allRecordList.addAll(data.content)

                        (binding.rechargeWithdrawalRecordViewPager.adapter as? RechargeWithdrawalRecordPagerAdapter)?.let {
                            // The list is re-filtered into every fragment that already exists, and
                            // the pager then jumps back to the All tab without animation.
                            it.updateRecordList(pageNumber)
                            binding.rechargeWithdrawalRecordViewPager.setCurrentItem(0, false)
                        }

                        val statusSuccessRecordList =
                            allRecordList.filter { it.status == Constant.STATUS_SUCCESS }
                        // Only rows whose status is STATUS_SUCCESS count. Converting each amount
                        // through its string form keeps the decimal digits as printed, so rows of
                        // 10.5 and 20 give "$30.5".
                        var totalSuccessMoney = BigDecimal.valueOf(0)
                        statusSuccessRecordList.forEach { record ->
                            totalSuccessMoney = totalSuccessMoney.add(BigDecimal(record.money.toString()))
                        }
                        binding.rechargeWithdrawalRecordTotalMoney.text = "$" + totalSuccessMoney
                    } else {
                        showToast(data.msg)
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }

    /**
     * Declaration order is the tab order, and updateRecordList maps a fragment's index to the
     * entry at that index.
     */
    enum class RecordStatus(val tabName: String) {
        All("全部"),
        Pending("待处理"),
        Processing("处理中"),
        Success("成功"),
        Failed("失败"),
        Cancel("已取消"),
        Expired("已过期"),
        RolledBack("已回滚")
    }

    inner class RechargeWithdrawalRecordPagerAdapter :
        FragmentStateAdapter(this@RechargeWithdrawalRecordActivity) {
        private val fragmentList: MutableList<RechargeWithdrawalRecordFragment> = mutableListOf()
        /**
         * 0 means no successful reply yet. Otherwise it is the page number of the last reply.
         */
        private var loadedPage = 0

        // 一个记录类型就占用一个Tab页面
        override fun getItemCount(): Int = RecordStatus.entries.size

        /**
         * Fragments are created lazily. Each starts with the full list and is then filtered at
         * once if data has already arrived.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = RechargeWithdrawalRecordFragment.newInstance(queryType)
            fragment.recordList = allRecordList
            fragmentList.add(fragment)
            // A page made after a reply gets that reply's rows too.
            if (loadedPage > 0) updateRecordList(loadedPage)
            return fragment
        }

        fun updateRecordList(pageNumber: Int) {
            loadedPage = pageNumber
            fragmentList.forEachIndexed { index, fragment ->
                val filterRecord = when (RecordStatus.entries[index]) {
                    RecordStatus.All -> allRecordList
                    // Pending checks lockFlag rather than status, so one record can also appear in
                    // a status tab such as Processing.
                    RecordStatus.Pending -> allRecordList.filter { it.lockFlag == 1 }
                    RecordStatus.Processing -> allRecordList.filter { it.status == Constant.STATUS_UNTREATED }
                    RecordStatus.Success -> allRecordList.filter { it.status == Constant.STATUS_SUCCESS }
                    RecordStatus.Failed -> allRecordList.filter { it.status == Constant.STATUS_FAILED }
                    RecordStatus.Cancel -> allRecordList.filter { it.status == Constant.STATUS_CANCELED }
                    RecordStatus.Expired -> allRecordList.filter { it.status == Constant.STATUS_EXPIRED }
                    // Two status constants count as rolled back.
                    RecordStatus.RolledBack -> allRecordList.filter { it.status == Constant.ROOL_BACK || it.status == Constant.ROOL_BACK_RECHARGE }
                }

                fragment.recordList = filterRecord
                // fetchRecord is passed along as a callback, so the fragment can request further
                // pages with a page number.
                fragment.updateRecordList(pageNumber, this@RechargeWithdrawalRecordActivity::fetchRecord)
            }
        }
    }

    /**
     * Both calendars are first reset to now, and the time of day is kept. Only the date is shown,
     * in yyyy/MM/dd form.
     */
    private fun setQuickDate(resId: Int) {
        // 重置日期
        startCalendar.time = Date()
        endCalendar.time = Date()

        when (resId) {
            R.id.filter_today -> {} // 直接返回今天
            R.id.filter_yesterday -> {
                // 往前推一天
                startCalendar.add(Calendar.DATE, -1)
                endCalendar.add(Calendar.DATE, -1)
            }
            R.id.filter_week -> {
                // 推到上周星期天
                while (startCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    startCalendar.add(Calendar.DATE, -1)
                    endCalendar.add(Calendar.DATE, -1)
                }

                while (endCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    endCalendar.add(Calendar.DATE, 1)
                }
            }
            R.id.filter_last_week -> {
                // 再往前推一周到星期天
                for (i in 0 until 2) {
                    while (startCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        startCalendar.add(Calendar.DATE, -1)
                        endCalendar.add(Calendar.DATE, -1)
                    }

                    if (i == 0) {
                        startCalendar.add(Calendar.DATE, -1)
                        endCalendar.add(Calendar.DATE, -1)
                    }
                }

                while (endCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    endCalendar.add(Calendar.DATE, 1)
                }
            }
            R.id.filter_month -> {
                // 推到本月1号
                while (startCalendar.get(Calendar.DAY_OF_MONTH) != 1) {
                    startCalendar.add(Calendar.DATE, -1)
                    endCalendar.add(Calendar.DATE, -1)
                }

                // The end is already on the 1st here, so this step moves it off that day.
                // Otherwise the loop would stop at once. On the 15th of a 30-day month the end
                // goes 1st → 2nd → next month's 1st → 30th.
                endCalendar.add(Calendar.DATE, 1)
                while (endCalendar.get(Calendar.DAY_OF_MONTH) != 1) {
                    endCalendar.add(Calendar.DATE, 1)
                }
                // 推到本月的最后一天
                endCalendar.add(Calendar.DATE, -1)
            }
            R.id.filter_last_month -> {
                // Pass 0 reaches this month's 1st and steps back one day into last month. Pass 1
                // walks back to last month's 1st. The end then moves forward to this month's 1st
                // and back one day to last month's final day.
                for (i in 0 until 2) {
                    // 若今天是1号，则到前一天已经刚好变成上个月了
                    while (startCalendar.get(Calendar.DAY_OF_MONTH) != 1) {
                        startCalendar.add(Calendar.DATE, -1)
                        endCalendar.add(Calendar.DATE, -1)
                    }

                    if (i == 0) {
                        startCalendar.add(Calendar.DATE, -1)
                        endCalendar.add(Calendar.DATE, -1)
                    }
                }
                // 推到下个月1号
                endCalendar.add(Calendar.DATE, 1)
                while (endCalendar.get(Calendar.DAY_OF_MONTH) != 1) {
                    endCalendar.add(Calendar.DATE, 1)
                }
                // 推回上个月最后一天
                endCalendar.add(Calendar.DATE, -1)
            }
        }
        binding.tvStartTime.text =
            SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(startCalendar.time)
        binding.tvEndTime.text =
            SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(endCalendar.time)
    }

}
