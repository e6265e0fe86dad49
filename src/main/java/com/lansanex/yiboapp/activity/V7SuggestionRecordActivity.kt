/*
 * Shows the user's submitted suggestion and complaint records as a paged list fetched from the
 * server, with a filter panel for status and time range that the right title text toggles.
 * onCreate inflates two bindings, puts the list layout inside frameContent and wires the
 * listeners. initParam then loads the status labels, builds the date pickers, sets the range to
 * today and runs the first fetch. Every fetch reads the status label, startTime, endTime and
 * pageIndex. Refresh, confirm and the empty-view retry reset to page 1 and clear records first,
 * while load-more asks for the next page; results are appended to the records list the adapter
 * shows.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.SuggestionRecordResponse
import com.lansanex.yiboapp.data.SuggestionRecordResponse.SuggestionRecord
import com.lansanex.yiboapp.databinding.ActivitySuggestionRecordBinding
import com.lansanex.yiboapp.databinding.TouzhuRecordContentBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder
import com.lansanex.yiboapp.ui.XListView
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.CustomDatePicker
import com.lansanex.yiboapp.views.CustomPopupWindow

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class V7SuggestionRecordActivity : BaseActivity() {

    private lateinit var binding: ActivitySuggestionRecordBinding
    private lateinit var xListBinding: TouzhuRecordContentBinding
    /**
     * Next page to request: starts at 1 and goes up only after a successful response with data.
     */
    private var pageIndex = 1

    private val PAGE_SIZE = 20
    /**
     * Makes sure the status popup is built only once, the first time the filter panel becomes
     * visible.
     */
    private var isFirstSet = true
    /**
     * Stays null until the first response arrives; the adapter holds this same list, so clear and
     * addAll followed by notifyDataSetChanged update the rows.
     */
    private var records: MutableList<SuggestionRecord>? = null
    private var recordAdapter: RecordAdapter? = null
    private var popupWindowType: CustomPopupWindow? = null
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    /**
     * Held as "yyyy-MM-dd HH:mm" with no seconds; fetchRecords appends ":00" when sending.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private lateinit var statusOptions: Array<String>

    var value = TypedValue()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestionRecordBinding.inflate(layoutInflater)
        xListBinding = TouzhuRecordContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setOnClickListener()
        initListView()
        // Runs last because its fetch needs statusOptions and the default times, which it sets
        // before fetching.
        initParam()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.setText(getString(R.string.feedback_record))
        tvRightText.text = "筛选"
        tvRightText.visibility = View.VISIBLE
        tvRightText.setOnClickListener(this)

        theme.resolveAttribute(R.attr.colorV7Text2, value, true)
        binding.frameContent.addView(xListBinding.root)
    }

    private fun setOnClickListener() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvState.setOnClickListener(this)
    }

    private fun initListView() {
        xListBinding.xlistview.xlistview.apply {
            // Load-more stays off until a response reports more pages than the one just loaded.
            setPullLoadEnable(false)
            setPullRefreshEnable(true)
            setDividerHeight(3)
            setXListViewListener(ListViewListener())
        }
        // Tapping the empty view starts again from page 1.
        xListBinding.emptyList.item.setListener {
            pageIndex = 1
            records!!.clear()
            fetchRecords()
        }
    }

    private fun initParam() {
        statusOptions = resources.getStringArray(R.array.feedback_status)
        initDatePicker()
        initCurrentTime()
        fetchRecords()
    }

    private fun initDatePicker() {
        // The callback updates both the label and the field; the minute-level pattern matches the
        // ":00" seconds added later.
        customDatePicker1 = CustomDatePicker(
            this,
            { t ->
                binding.tvStartTime.text = t
                startTime = t
            },
            "2010-01-01 00:00:00",
            "2050-12-31 23:59:00",
            "yyyy-MM-dd HH:mm"
        )
        customDatePicker1!!.showSpecificTime(true)
        customDatePicker1!!.setIsLoop(true)

        customDatePicker2 = CustomDatePicker(
            this,
            { t ->
                binding.tvEndTime.text = t
                endTime = t
            },
            "2010-01-01 00:00:00",
            "2050-12-31 23:59:00",
            "yyyy-MM-dd HH:mm"
        )
        customDatePicker2!!.showSpecificTime(true)
        customDatePicker2!!.setIsLoop(true)
    }

    private fun initCurrentTime() {
        val currentDate = Date()
        // The default range is the whole current day, from 00:00 to 23:59 of today's date.
        startTime =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate) + " 00:00"
        endTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(currentDate) + " 23:59"
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
    }

    private fun fetchRecords() {
        val selectedState = binding.tvState.text.toString()
        // Status index 1 sends "1" and index 2 sends "2"; index 0, or any other label text, sends
        // an empty string. This needs at least three entries in feedback_status.
        val type = if (selectedState == statusOptions[1]) {
            "1"
        } else if (selectedState == statusOptions[2]) {
            "2"
        } else ""

        // For example, a start of "D 00:00" is sent as "D 00:00:00", and a second page request
        // carries page "2" with rows "20".
        val params = mapOf(
            "status" to type,
            "startTime" to "$startTime:00",
            "endTime" to "$endTime:00",
            "page" to pageIndex.toString(),
            "rows" to PAGE_SIZE.toString()
        )
        lifecycleScope.launch {
            val result: HttpResult<SuggestionRecordResponse> = httpRequest {
                ManagerFactory.getRecordManager().fetchFeedbackRecord(params)
            }
            // Drops the result once the activity is finishing, so no views are touched after that.
            if (isFinishing) {
                return@launch
            }
            val listView: XListView = xListBinding.xlistview.xlistview
            // Stops whichever indicator, pull-refresh or load-more, started this fetch.
            if (listView.isRefreshing) {
                listView.stopRefresh()
            }
            if (listView.isPullLoading) {
                listView.stopLoadMore()
            }
            // The list and adapter are created on the first response, whatever its outcome.
            if (recordAdapter == null) {
                records = mutableListOf()
                recordAdapter = RecordAdapter(
                    this@V7SuggestionRecordActivity,
                    records,
                    R.layout.item_feedback_record
                )
                xListBinding.xlistview.xlistview.adapter = recordAdapter
            }

            // On failure the rows and pageIndex stay as they were, so the next load-more asks for
            // the same page again.
            if (result !is HttpResult.Success) {
                val msg: String = getString(R.string.request_fail)
                showToast(msg)
                return@launch
            }
            val response = result.data
            if (response == null) {
                showToast(getString(R.string.request_fail))
                showEmptyView()
                return@launch
            }
            // With 3 total pages and pageIndex 1, load-more turns on and pageIndex becomes 2.
            // After page 3 loads, 3 > 3 is false, so load-more turns off.
            xListBinding.xlistview.xlistview.setPullLoadEnable(response.getTotalPageCount() > pageIndex)
            pageIndex++
            records?.addAll(response.records)
            val adapter = recordAdapter
            // The empty view depends on the combined list, not on this page alone.
            if (records.isNullOrEmpty()) {
                showEmptyView()
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    private fun showEmptyView() {
        val emptyView: View = xListBinding.emptyList.item
        emptyView.visibility = View.VISIBLE
        // Once registered with the list, the empty view shows whenever the adapter has no rows.
        xListBinding.xlistview.xlistview.emptyView = emptyView
    }

    private fun setLinearLayoutState() {
        // Posting waits until tvState has been laid out, so its width is known and the popup can
        // match it.
        binding.tvState.post {
            val width: Int = binding.tvState.width
            val items = resources.getStringArray(R.array.feedback_status)
            popupWindowType = CustomPopupWindow(this, binding.tvState, items)
            popupWindowType!!.width = width
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Toggles the filter panel. The status popup is built the first time the panel opens.
            R.id.right_text -> {
                binding.llSearch.visibility =
                    if (binding.llSearch.visibility == View.GONE) View.VISIBLE else View.GONE
                if (isFirstSet) {
                    if (binding.llSearch.visibility == View.VISIBLE) {
                        setLinearLayoutState()
                        isFirstSet = false
                    }
                }
            }

            R.id.btn_cancel -> binding.llSearch.visibility = View.GONE
            R.id.btn_confirm -> {
                // Reads the labels, which hold either picked values or the defaults.
                // Utils.judgeTime checks their order; if it passes, the list starts over from page
                // 1 with the filters.
                val startTime = binding.tvStartTime.text.toString()
                val endTime = binding.tvEndTime.text.toString()
                if (!Utils.judgeTime(startTime, endTime)) {
                    showToast("开始时间不能大于结束时间")
                    return
                }
                pageIndex = 1
                records?.clear()
                fetchRecords()
            }

            // Opens the picker at the value currently held in the field.
            R.id.tv_start_time -> customDatePicker1!!.show(
                startTime
            )

            R.id.tv_end_time -> customDatePicker2!!.show(endTime)
            R.id.tv_state -> {
                // popupWindowType is set only after the panel has been opened once and the posted
                // block has run.
                binding.tvState.setTextColor(resources.getColor(R.color.colorPrimary))
                popupWindowType!!.showAsDropDown(v)
            }
        }
    }

    /**
     * Refresh starts over from page 1; load-more continues from the current pageIndex.
     */
    private inner class ListViewListener : XListView.IXListViewListener {
        override fun onRefresh() {
            pageIndex = 1
            records?.clear()
            fetchRecords()
        }

        override fun onLoadMore() {
            fetchRecords()
        }
    }

    /**
     * Binds each record to its row, turning the numeric codes into fixed labels.
     */
    private class RecordAdapter(
        context: Context,
        mDatas: List<SuggestionRecord>?,
        layoutId: Int
    ) : LAdapter<SuggestionRecord>(context, mDatas, layoutId) {
        override fun convert(
            position: Int,
            holder: LViewHolder?,
            parent: ViewGroup?,
            suggestionRecord: SuggestionRecord?
        ) {
            holder?.getView<TextView>(R.id.textType)?.text = if (suggestionRecord?.sendType == 1)
                "提交建议"
            else
                "我要投诉"
            // status 1 shows "awaiting reply"; any other value shows "replied".
            holder?.getView<TextView>(R.id.textStatus)?.text = if (suggestionRecord?.status == 1)
                "待回复"
            else
                "已回复"
            holder?.getView<TextView>(R.id.textDatetime)?.text = suggestionRecord?.createTime
            holder?.getView<TextView>(R.id.textDescription)?.text = suggestionRecord?.content
            holder?.getView<TextView>(R.id.textReplyDatetime)?.text = suggestionRecord?.finalTime
        }
    }

    companion object {
        /**
         * Starts this screen straight from the given context and returns nothing.
         */
        fun createIntent(context: Context) {
            val intent = Intent(context, V7SuggestionRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
