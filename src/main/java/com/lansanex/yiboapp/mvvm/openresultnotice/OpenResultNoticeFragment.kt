/*
 * Shows open-result notices from OpenResultNoticeViewModel in a swipe-to-refresh list,
 * re-rendering both the list and the refresh spinner each time uiState emits.
 */
package com.lansanex.yiboapp.mvvm.openresultnotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lansanex.yiboapp.activity.KaijianListActivity
import com.lansanex.yiboapp.databinding.FragmentOpenResultNoticeBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment

class OpenResultNoticeFragment : BaseViewModelFragment<OpenResultNoticeViewModel>() {
    override val viewModel: OpenResultNoticeViewModel by viewModels()

    private lateinit var binding: FragmentOpenResultNoticeBinding
    private lateinit var adapter: OpenResultNoticeAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOpenResultNoticeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeUiState, because the observer uses the lateinit adapter
        // as soon as the first state is delivered.
        initView()
        observeUiState()
    }

    private fun initView() {
        adapter = OpenResultNoticeAdapter {
            KaijianListActivity.createIntent( requireContext(),it.lotName,it.lotCode,it.lotType.toString())
        }
        binding.openResultNoticeRecycleView.adapter = adapter
        // 设置下拉刷新
        binding.openResultNoticeSwipeLayout.setOnRefreshListener {
            // Only asks the view model to reload; the spinner stays on until a later uiState
            // arrives with isRefreshing set to false.
            viewModel.refreshData()
        }
    }

    private fun observeUiState() {
        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed and binding is
        // not touched afterwards.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.openResultNoticeSwipeLayout.isRefreshing = uiState.isRefreshing
            adapter.submitList(uiState.openResultNoticeList)
        }
    }

}
