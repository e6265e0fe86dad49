/*
 * Shows the paged draw results for one lottery code in a swipe-to-refresh list. newInstance stores
 * the code and the LotteryType ordinal in the arguments, and onCreate reads them back and builds
 * the paging adapter before onViewCreated wires it to the RecyclerView. Paging starts only when a
 * code is present. Pager output is fed to the adapter while a debounced load-state watcher drives
 * the spinner and scroll position, with isRefresh linking the initial refresh to its first
 * finished load.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lansanex.yiboapp.adapter.PagingFooterAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.FragmentV7OpenResultBinding
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.getLotteryType
import com.lansanex.yiboapp.mvvm.touzhu.v7.TouzhuV7Activity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class V7OpenResultFragment : Fragment() {

    private lateinit var binding: FragmentV7OpenResultBinding
    private lateinit var openResultPagingAdapter: V7OpenResultPagingAdapter
    private var lotteryType: LotteryType = LotteryType.UNKNOWN
    private var isRefresh = false
    private var lotCode = ""

    companion object {
        private const val ARG_LOT_CODE = "lotCode"
        private const val ARG_LOTTERY_TYPE_ORDINAL = "lotteryTypeOrdinal"

        fun newInstance(lotteryData: LotteryData?): V7OpenResultFragment {
            return V7OpenResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LOT_CODE, lotteryData?.code ?: "")
                    // A null lotteryData or a null type stores ordinal 0, which onCreate maps to
                    // whichever LotteryType entry has ordinal 0.
                    putInt(ARG_LOTTERY_TYPE_ORDINAL, lotteryData?.getLotteryType()?.ordinal ?: 0)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(ARG_LOT_CODE)?.let { lotCode = it }
            val lotteryTypeOrdinal = bundle.getInt(ARG_LOTTERY_TYPE_ORDINAL)
            // An ordinal that matches no entry falls back to UNKNOWN.
            lotteryType = LotteryType.entries.find { it.ordinal == lotteryTypeOrdinal } ?: LotteryType.UNKNOWN
            openResultPagingAdapter = V7OpenResultPagingAdapter(lotteryType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentV7OpenResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.apply {
            // A pull asks the host to update its open result, but only if the host is a
            // TouzhuV7Activity, and then reloads the list.
            setOnRefreshListener {
                (activity as? TouzhuV7Activity)?.updateOpenResult()
                openResultPagingAdapter.refresh()
            }
        }

        binding.recyclerView.adapter = openResultPagingAdapter.withLoadStateFooter(
            PagingFooterAdapter()
        )

        // With an empty code no Pager is built, so the list stays empty and no load state reaches
        // the spinner.
        if (lotCode.isNotEmpty()) {
            // Lets the first finished refresh scroll to the top once.
            isRefresh = true
            openResultPagingAdapter.refresh()
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // Each refresh builds a fresh V7OpenResultPagingSource for lotCode, and
                    // cachedIn keeps loaded pages within the view's scope.
                    Pager(
                        config = PagingConfig(pageSize = API_DEFAULT_PAGE_SIZE),
                        pagingSourceFactory = { V7OpenResultPagingSource(lotCode) }
                    ).flow.cachedIn(viewLifecycleOwner.lifecycleScope).collectLatest { pagingData ->
                        openResultPagingAdapter.submitData(pagingData)
                    }
                }
                // Sync the refresh indicator and scroll position with the debounced load state
                openResultPagingAdapter.loadStateFlow.debounce(300)
                    .collectLatest { loadStates ->
                        binding.swipeRefreshLayout.isRefreshing =
                            loadStates.refresh is LoadState.Loading
                        // Clearing the flag here keeps later loads from forcing a jump back to the
                        // top.
                        if (isRefresh && loadStates.refresh is LoadState.NotLoading) {
                            binding.recyclerView.scrollToPosition(0)
                            isRefresh = false
                        }
                        val verticalScrollOffset =
                            binding.recyclerView.computeVerticalScrollOffset()
                        // If the view is 1000 px tall, an offset of 400 smooth-scrolls to the top,
                        // while an offset of 1500 leaves the position alone.
                        if (verticalScrollOffset < binding.recyclerView.height) {
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                    }
            }
        }
    }

    /**
     * Lets other code reload the list through the adapter built in onCreate.
     */
    fun refreshData() {
        openResultPagingAdapter.refresh()
    }
}
