/*
 * Shows a growing list of recharge or withdrawal records in a RecyclerView, with the query type
 * fixed at creation through newInstance's argument bundle. The owner sets recordList and then
 * calls updateRecordList, which builds the adapter on first use and afterwards only swaps its
 * list. Calls made before the view exists are deferred and replayed from onViewCreated. A scroll
 * listener asks the owner's fetchRecord callback for the next page once the list is scrolled to
 * the bottom. The adapter's link callback fetches a third-party wallet URL and opens it.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.FragmentRechargeWithdrawalRecordBinding
import com.lansanex.yiboapp.entify.MoneyRecordResult
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class RechargeWithdrawalRecordFragment : BaseFragmentKotlin() {

    private lateinit var binding: FragmentRechargeWithdrawalRecordBinding
    /**
     * Any value other than "recharge" is treated as withdrawal by the adapter and is sent as false
     * to getThirdWalletConfig.
     */
    var queryType = "recharge"
    /**
     * Read by updateRecordList, so the caller must assign it before each call.
     */
    var recordList: List<MoneyRecordResult> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument or a null string keeps the recharge default.
            queryType = it.getString(ARG_QUERY_TYPE) ?: "recharge"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRechargeWithdrawalRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replays the deferred update now that binding exists.
        pendingUpdate?.invoke()
    }

    /** An update that came before the view was made, shown once it is. */
    private var pendingUpdate: (() -> Unit)? = null

    /**
     * Before onCreateView has run, the update waits for the view. The adapter is built once, and
     * later calls only swap its list and redraw.
     */
    fun updateRecordList(pageNumber: Int, fetchRecord: (pageNumber: Int) -> Unit) {
        if (!::binding.isInitialized) {
            // Only the latest deferred call is kept, since each assignment replaces the previous
            // one.
            pendingUpdate = { updateRecordList(pageNumber, fetchRecord) }
            return
        }
        if (binding.recordRecycleView.adapter == null) {
            binding.recordRecycleView.adapter =
                RechargeRecordAdapter(recordList, queryType) { withdrawalType ->
                    lifecycleScope.launch {
                        when (val result =
                            httpRequest {
                                ManagerFactory.getRecordManager()
                                    .getThirdWalletConfig(withdrawalType, queryType == "recharge")
                            }) {
                            is HttpResult.Success -> {
                                if (result.data.isSuccess) {
                                    // The cookie is synced for the full URL, built as BASE_URL
                                    // plus the returned payUrl, before the page is opened.
                                    Utils.syncCookie(
                                        requireContext(),
                                        Urls.BASE_URL + result.data.data.payUrl
                                    )
                                    ActiveDetailActivity.createIntentForThirdUrl(
                                        requireContext(),
                                        true,
                                        Urls.BASE_URL + result.data.data.payUrl
                                    )
                                } else {
                                    // A failed response flag and a transport error both show the
                                    // same toast.
                                    ToastUtils.showShort("UPay链结获取失败")
                                }
                            }

                            is HttpResult.Error -> {
                                ToastUtils.showShort("UPay链结获取失败")
                            }
                        }
                    }
                }
        } else {
            (binding.recordRecycleView.adapter as RechargeRecordAdapter).apply {
                // Reuses the existing adapter, so its click callback, and the queryType captured
                // in it, stay the same.
                dataList = recordList
                notifyDataSetChanged()
            }
        }
        binding.recordNoData.visibility = if (recordList.isEmpty()) View.VISIBLE else View.GONE
        // Clearing first keeps at most one listener from this method attached.
        binding.recordRecycleView.clearOnScrollListeners()
        // A full page signals that more data exists. With pageNumber 2 and 40 records the listener
        // is added; with 35 records it is not, so a short last page stops further fetching.
        if (recordList.size >= "20".toInt() * pageNumber) {
            binding.recordRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) returning false means the list cannot move further
                    // down.
                    val isSlideToBottom = !recyclerView.canScrollVertically(1)
                    if (isSlideToBottom && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Each idle stop at the bottom calls fetchRecord with the next page again,
                        // until the next updateRecordList call replaces this listener.
                        fetchRecord(pageNumber + 1)
                    }
                }
            })
        }
    }

    companion object {
        private const val ARG_QUERY_TYPE = "record_query_type"

        @JvmStatic
        fun newInstance(queryType: String) = RechargeWithdrawalRecordFragment().apply {
            arguments = bundleOf(ARG_QUERY_TYPE to queryType)
        }
    }
}
