/*
 * Lists the long-queue rows for the lottery held in lotteryData. When the view is created, it
 * attaches an adapter over dataList, wires pull-to-refresh, and loads once. refreshData can swap
 * the lottery, and it fetches only when a non-empty code exists. The fetch posts the code to
 * /lotteryV3/doQueue.do through HttpUtil.postForm, parses the JSON content with Gson into
 * LongLonngBean, and replaces the rows. dataList is changed in place so the adapter keeps seeing
 * the same list.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.lansanex.yiboapp.adapter.LongQueueAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.FragmentLongQueueBinding
import com.lansanex.yiboapp.entify.LongLonngBean
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil

class LongQueueFragment(private var lotteryData: LotteryData? = null) : BaseFragmentKotlin() {
    private lateinit var binding: FragmentLongQueueBinding
    /**
     * The adapter receives this exact list instance, so updates must clear and add in place rather
     * than assign a new list.
     */
    private val dataList = mutableListOf<LongLonngBean.OmmitQueueBean>()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLongQueueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = LongQueueAdapter(dataList)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Passing the current lotteryData back changes nothing, so a pull just reloads the
            // same lottery.
            refreshData(lotteryData)
        }
        refreshData(lotteryData)
    }

    private fun fetchLongQueueData() {
        val params = ApiParams()
        params.put("code", lotteryData?.code)
        // The spinner shows during the request and is turned off first in the callback, whatever
        // the result.
        binding.swipeRefreshLayout.isRefreshing = true
        HttpUtil.postForm(
            requireContext(),
            "/lotteryV3/doQueue.do",
            params,
            false,
            "获取中"
        ) { result ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Null or empty content keeps the previous rows and the empty view's current
            // visibility.
            result.content?.let { content ->
                if (content.isNotEmpty()) {
                    val bean = Gson().fromJson(result.content, LongLonngBean::class.java)
                    binding.emptyView.root.visibility =
                        if (bean.ommitQueue.isEmpty()) View.VISIBLE else View.GONE

                    // An empty queue shows the empty view and clears the previous rows from dataList.
                    dataList.clear()
                    dataList.addAll(bean.ommitQueue)
                    (binding.recyclerView.adapter as? LongQueueAdapter)?.notifyDataSetChanged()
                }
            }
        }
    }
    
    fun refreshData(newLotteryData: LotteryData? = null) {
        // A null argument keeps the previously held lottery.
        newLotteryData?.let { lotteryData = it }
        
        // There is no request while the lottery or its code is missing or empty.
        lotteryData?.code?.takeIf { it.isNotEmpty() }?.let {
            fetchLongQueueData()
        }
    }

}
