/*
 * Shows one account-change record as a plain list of text lines. createIntent starts the screen
 * with the record under the "data" extra, which the view model reads through its SavedStateHandle.
 * onCreate inflates the layout and builds an adapter with no rows. initViewModel then collects the
 * view model's state, swaps the new lines into the adapter and switches between the list and the
 * empty placeholder.
 */
package com.lansanex.yiboapp.mvvm.function.zhangbianinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ActivityAccountChangeDetailBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.LAdapter
import com.lansanex.yiboapp.ui.LViewHolder

class AccountChangeDetailActivity : BaseViewModelActivity<AccountChangeDetailViewModel>() {
    private lateinit var binding: ActivityAccountChangeDetailBinding
    override val viewModel by viewModels<AccountChangeDetailViewModel>()
    private lateinit var recordAdapter: DetailListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountChangeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    fun initView() {
        binding.title.middleTitle.text = "帐变详情"
        binding.title.backText.setOnClickListener {
            finish()
        }
        // Both pull gestures are turned off, so the list shows only the lines the current state
        // already holds.
        binding.xlistview.xlistview.setPullLoadEnable(false)
        binding.xlistview.xlistview.setPullRefreshEnable(false)
        // The adapter starts with no rows. The row layout must contain a TextView with id name,
        // which convert fills.
        recordAdapter = DetailListAdapter(this, emptyList(), R.layout.touzhou_detail_listitem)
        binding.xlistview.xlistview.setAdapter(recordAdapter)
    }

    override fun initViewModel() {
        super.initViewModel()

        // recordAdapter is lateinit, so this collector needs initView to have run before the first
        // state is delivered; otherwise the access throws.
        collectOnStarted(viewModel.uiStateFlow, this) { uiState ->
            recordAdapter.updateData(uiState.detailItems)
            binding.xlistview.xlistview
                .setEmptyView(if (uiState.isEmpty) binding.empty.root else null)
            binding.empty.root.visibility = if (uiState.isEmpty) View.VISIBLE else View.GONE
            binding.xlistview.xlistview.visibility = if (uiState.isEmpty) View.GONE else  View.VISIBLE
        }

    }

    class DetailListAdapter(context: Context, mDatas: List<String>, layoutId: Int) :
        LAdapter<String>(context, mDatas, layoutId) {
        var context: Context = context
        /**
         * Replaces the backing list wholesale and redraws every row; no diffing is done.
         */
        fun updateData(newDatas: List<String>) {
            mDatas = newDatas
            notifyDataSetChanged()
        }

        override fun convert(
            position: Int,
            holder: LViewHolder?,
            parent: ViewGroup?,
            data: String?
        ) {
            val textView: TextView = holder!!.getView(R.id.name)
            textView.text = data
        }
    }

    companion object {
        /**
         * The "data" key must match the one AccountChangeDetailViewModel reads from its
         * SavedStateHandle, and detail must be an AccountRecord in JSON.
         */
        fun createIntent(context: Context, detail: String) {
            val intent = Intent(context, AccountChangeDetailActivity::class.java)
            intent.putExtra("data", detail)
            context.startActivity(intent)
        }
    }
}
