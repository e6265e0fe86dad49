/*
 * Direct-charge screen, built in code, that shows the rule text, an apply button whose label and
 * enabled state come from the server, and a count of the user's applications between two typed
 * dates. Every click goes to DirectChargeViewModel, and the views are redrawn from each
 * uiStateFlow emission. A query writes both dates into the view model and then fetches again.
 * Load-more asks the view model for the next page.
 */
package com.lansanex.yiboapp.mvvm.function.directcharge

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.lansanex.yiboapp.activity.scrollColumn
import com.lansanex.yiboapp.activity.setTitledContentView
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted

/**
 * Direct charge (直充): the rule, the apply button while the server allows it, and the user's
 * applications between two dates (yyyy-MM-dd).
 */
class DirectChargeActivity : BaseViewModelActivity<DirectChargeViewModel>() {

    override val viewModel: DirectChargeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rule = TextView(this)
        // The button is bound to the view model only; its label and whether it can be pressed are
        // both set from the state below.
        val apply = Button(this).apply { setOnClickListener { viewModel.applyDirectCharge() } }
        val startTime = EditText(this).apply { hint = "开始日期" }
        val endTime = EditText(this).apply { hint = "结束日期" }
        val query = Button(this).apply { text = "查询" }
        val records = TextView(this)
        val more = Button(this).apply { text = "加载更多" }
        setTitledContentView("直充", scrollColumn(rule, apply, startTime, endTime, query, records, more))

        query.setOnClickListener {
            // both dates are read before either is set: setting one shows the state again in the other
            val end = endTime.text.toString().trim()
            viewModel.setStartTime(startTime.text.toString().trim())
            viewModel.setEndTime(end)
            // Runs after both setters, so the fetch uses the dates just typed.
            viewModel.fetchRecords()
        }
        more.setOnClickListener { viewModel.loadMoreRecords() }
        // Fetches only on the first creation; after recreation the view model still holds the
        // records.
        if (savedInstanceState == null) viewModel.fetchRecords()

        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            rule.text = state.ruleText
            apply.text = state.applyButtonText
            apply.isEnabled = state.applyButtonEnabled
            // A field that has focus is left alone, so an emission does not overwrite text the
            // user is typing.
            if (!startTime.hasFocus()) startTime.setText(state.startTime)
            if (!endTime.hasFocus()) endTime.setText(state.endTime)
            // Shows only a count. For example, three applications read "共3条申请记录", and an empty
            // result reads "暂无记录".
            records.text = if (state.isRecordEmpty) "暂无记录" else "共${state.recordList.size}条申请记录"
            more.isEnabled = state.canLoadMore
        }
    }
}
