/*
 * Shows one wagering-volume change record as a static list of text rows. createIntent puts the
 * record's JSON under the "data" extra, the view model turns it into label lines, and the state
 * collector feeds those lines to DetailListAdapter and switches between the list and the empty
 * view. The collector uses binding and recordAdapter, so it must run after onCreate has called
 * initView.
 */
package com.lansanex.yiboapp.mvvm.function.wageringvolchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityAccountChangeDetailBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder

/**
 * 打码量变动详情
 */
class WageringVolChangeDetailActivity : BaseViewModelActivity<WageringVolChangeDetailViewModel>() {

    override val viewModel: WageringVolChangeDetailViewModel by viewModels()

    private lateinit var binding: ActivityAccountChangeDetailBinding

    private lateinit var recordAdapter: DetailListAdapter

    companion object {
        /**
         * Starts the activity itself and returns nothing; detail is the JSON string the view model
         * reads back under the same "data" key.
         */
        fun createIntent(context: Context, detail: String) {
            Intent(context, WageringVolChangeDetailActivity::class.java).apply {
                putExtra("data", detail)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountChangeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.title.middleTitle.text = "打码量变动记录"
        binding.title.backText.setOnClickListener { finish() }

        val xlistview = binding.xlistview.xlistview
        // Paging and pull-to-refresh are turned off because every row comes from the single record
        // passed in.
        xlistview.setPullLoadEnable(false)
        xlistview.setPullRefreshEnable(false)
        // Starts with no rows; the real lines arrive through updateData once the state flow emits.
        recordAdapter = DetailListAdapter(this@WageringVolChangeDetailActivity, emptyList(), R.layout.touzhou_detail_listitem)
        binding.xlistview.xlistview.setAdapter(recordAdapter)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            recordAdapter.updateData(state.detailItems)
            // The initial state has isEmpty false and no items, so the list shows blank and the
            // empty view stays hidden until parsing ends.
            binding.xlistview.xlistview.setEmptyView(if (state.isEmpty) binding.empty.root else null)
            binding.empty.root.isVisible = state.isEmpty
            binding.xlistview.xlistview.isGone = state.isEmpty
        }
    }

    class DetailListAdapter(context: Context, mDatas: List<String>, layoutId: Int) : LAdapter<String>(context, mDatas, layoutId) {
        var context: Context = context

        fun updateData(newDatas: List<String>) {
            mDatas = newDatas
            notifyDataSetChanged();
        }

        override fun convert(position: Int, holder: LViewHolder?, parent: ViewGroup?, item: String?) {
            val textName = holder!!.getView<TextView>(R.id.name)
            textName.text = item
        }
    }
}
