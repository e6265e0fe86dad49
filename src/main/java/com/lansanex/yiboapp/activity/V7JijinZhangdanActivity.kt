/*
 * Shows a paged list of income records fetched from the server, 20 per page. Pull-down refresh
 * resets pageNumber to 1 and reloads, while pull-up load-more reuses the current pageNumber.
 * loadData requests that page in lifecycleScope, clears the adapter's list when the page is 1,
 * appends the returned items and then advances pageNumber. initView must run before loadData,
 * because loadData dereferences mAdapter with !!.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.adapter.V7IncommeListAdapter
import com.lansanex.yiboapp.databinding.ActivityJijinzhangdanBinding
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.IncomeListData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.RecycleEmptyView
import com.lansanex.yiboapp.views.SwipeRefreshLayoutExtend
import com.lansanex.yiboapp.views.loadmore.LoadMoreRecyclerAdapter
import kotlinx.coroutines.launch

class V7JijinZhangdanActivity : BaseActivity() {

    private lateinit var binding: ActivityJijinzhangdanBinding
    var data: IncomeListData?=null
    var mRecyclerView: RecycleEmptyView? = null
    /**
     * Next page to request, starting at 1. It advances only after a successful response, so a
     * failed load-more asks for the same page again. For example, after two pages have loaded it
     * holds 3.
     */
    var pageNumber=1
    var mAdapter : V7IncommeListAdapter? = null
    var refresh : SwipeRefreshLayoutExtend? = null
    var loadMoreRecyclerAdapter: LoadMoreRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJijinzhangdanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        loadData()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "账单"
        tvBackText.setOnClickListener { finish() }
        mAdapter = V7IncommeListAdapter(this)
        // The RecyclerView is given this wrapper, but rows are added to mAdapter directly.
        loadMoreRecyclerAdapter = LoadMoreRecyclerAdapter(mAdapter)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mRecyclerView.adapter = loadMoreRecyclerAdapter
        binding.refresh.setmRefreshListener(object : SwipeRefreshLayoutExtend.onRefrshListener {
            override fun onPullDownRefresh() {
                // Going back to 1 makes loadData clear the old rows before it appends the first
                // page again.
                pageNumber=1
                loadData()
            }
            override fun onPullupLoadMore() {
                loadData()
            }
        })
    }

    private fun loadData() {
        val params = mapOf<String, String>(
            "pageNumber" to pageNumber.toString(),
            "pageSize" to "20"
        )
        lifecycleScope.launch {
            val result =
                httpRequest { ManagerFactory.getGeneralManager().fetchJijinRecords(params) }
            // The refresh spinner is stopped whatever the outcome, including an HTTP error or a
            // failed result.
            if (binding.refresh.isRefreshing) {
                binding.refresh.isRefreshing = false
            }
            if (result is HttpResult.Success) {
                val data = result.data as ApiResultWrapper<IncomeListData>
                if (data.isSuccess) {
                    this@V7JijinZhangdanActivity.data = data.content
                    // Page 1 replaces the whole list. Any later page is appended after the rows
                    // already shown.
                    if (pageNumber == 1) {
                        mAdapter!!.list.clear()
                    }
                    this@V7JijinZhangdanActivity.mAdapter!!.addAll(this@V7JijinZhangdanActivity.data!!.list)
                    pageNumber++
                } else {
                    showToast("获取失败: ${data.msg}")
                }

            } else if (result is HttpResult.Error) {
                showToast("获取失败: ${result.message}")
            }
        }
    }
}
