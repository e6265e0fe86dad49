/*
 * Shows a user's coupons under three tabs and passes every tap to CouponViewModel, which holds all
 * screen state. Each state emitted by the view model is fully re-rendered: the selected tab is
 * highlighted, the list data is replaced, and any pending delete or use request opens a
 * confirmation dialog. Deleting or using a coupon takes two steps: the adapter callback asks the
 * view model, the view model sets a dialog field in its state, and the dialog's confirm button
 * calls confirmDelete or confirmUse.
 */
package com.lansanex.yiboapp.mvvm.function.coupon

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7CouponRecordAdapter
import com.lansanex.yiboapp.databinding.ActivityCouponBinding
import com.lansanex.yiboapp.databinding.ListviewEmptyViewBinding
import com.lansanex.yiboapp.entify.CouponBean
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.views.V7CustomConfirmDialog

class CouponActivity : BaseViewModelActivity<CouponViewModel>() {
    override val viewModel: CouponViewModel by viewModels()
    private lateinit var binding: ActivityCouponBinding
    private lateinit var bindingEmpty: ListviewEmptyViewBinding
    private lateinit var adapter: V7CouponRecordAdapter
    /**
     * Filled from theme attributes in onCreate; renderTabs reads their data field as a packed
     * color, so they must be resolved before the first state is rendered or the lateinit access
     * throws.
     */
    private lateinit var selectColor: TypedValue
    private lateinit var unSelectColor: TypedValue
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponBinding.inflate(layoutInflater)
        bindingEmpty = ListviewEmptyViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectColor = TypedValue()
        unSelectColor = TypedValue()
        theme.resolveAttribute(R.attr.colorV7BG3, selectColor, true)
        theme.resolveAttribute(R.attr.colorV7BG2, unSelectColor, true)
        initView()
        clickListener()
    }

    fun initView() {
        binding.title.middleTitle.text = "代金券中心"
        binding.title.backText.setOnClickListener { finish() }
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The adapter must exist before the state collector calls setNewData; the empty view
        // appears whenever the coupon list is empty.
        adapter = V7CouponRecordAdapter(R.layout.item_coupon_record_list, this).apply {
            setEmptyView(bindingEmpty.root)
            // These taps do not delete or use anything; the view model answers by putting the item
            // into a dialog field of its state.
            setOnCouponDeleteListener { _, item ->
                viewModel.onDeleteClick(item)
            }
            setOnCouponUseListener { _, item ->
                viewModel.onUseClick(item)
            }
        }
        binding.rcv.adapter = adapter
        // Lets the user reload from the empty view, for example after a failed fetch left the list
        // empty.
        bindingEmpty.clickRefresh.setOnClickListener {
            viewModel.fetchCouponData()
        }
    }

    private fun clickListener() {
        // Taps only report the choice; highlighting changes later, when renderTabs receives the
        // new selectedTab.
        binding.rlNoUse.setOnClickListener { viewModel.selectTab(CouponViewModel.CouponTabType.NO_USE) }
        binding.rlAlreadyUse.setOnClickListener { viewModel.selectTab(CouponViewModel.CouponTabType.ALREADY_USE) }
        binding.rlOutOfDate.setOnClickListener { viewModel.selectTab(CouponViewModel.CouponTabType.OUT_OF_DATE) }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Every emission rewrites the tabs and replaces the whole list, so the screen always
        // mirrors the latest state.
        collectOnStarted(viewModel.uiStateFlow, this) { state ->
            renderTabs(state.selectedTab)
            adapter.setNewData(state.currentCoupons)
            // The request is cleared right after showing the dialog; otherwise the next emission
            // would still carry it and open a second dialog.
            state.showDeleteConfirmDialog?.let {
                showDeleteConfirmDialog(it)
                viewModel.clearDeleteDialog()
            }
            state.showUseConfirmDialog?.let {
                showUseConfirmDialog(it)
                viewModel.clearUseDialog()
            }
        }
    }

    private fun renderTabs(selectedTab: CouponViewModel.CouponTabType) {
        // valueOf builds a single-color list, so the tint stays the same in pressed, focused and
        // other states.
        val selected = ColorStateList.valueOf(selectColor.data)
        val unselected = ColorStateList.valueOf(unSelectColor.data)

        binding.rlNoUse.backgroundTintList =
            if (selectedTab == CouponViewModel.CouponTabType.NO_USE) selected else unselected
        binding.rlAlreadyUse.backgroundTintList =
            if (selectedTab == CouponViewModel.CouponTabType.ALREADY_USE) selected else unselected
        binding.rlOutOfDate.backgroundTintList =
            if (selectedTab == CouponViewModel.CouponTabType.OUT_OF_DATE) selected else unselected

        // Exactly one underline is visible, matching the tab tinted above.
        binding.bottomLineNoUse.visibility = if (selectedTab == CouponViewModel.CouponTabType.NO_USE) View.VISIBLE else View.GONE
        binding.bottomLineAlreadyUse.visibility = if (selectedTab == CouponViewModel.CouponTabType.ALREADY_USE) View.VISIBLE else View.GONE
        binding.bottomLineOutOfDate.visibility = if (selectedTab == CouponViewModel.CouponTabType.OUT_OF_DATE) View.VISIBLE else View.GONE
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must pick a button;
     * cancel only closes it and leaves the coupon unchanged.
     */
    private fun showDeleteConfirmDialog(item: CouponBean.ListBean) {
        val confirmDialog = V7CustomConfirmDialog(this).apply {
            setTitle("提示")
            setContent("确定要删除吗？")
            setRightButton("确定") {
                viewModel.confirmDelete(item)
                dismiss()
            }
            setLeftButton("取消") {
                dismiss()
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        confirmDialog.show()
    }

    /**
     * Same flow as the delete dialog, but confirming calls confirmUse.
     */
    private fun showUseConfirmDialog(item: CouponBean.ListBean) {
        val confirmDialog = V7CustomConfirmDialog(this).apply {
            setTitle("提示")
            setContent("确定要使用吗？")
            setRightButton("确定") {
                viewModel.confirmUse(item)
                dismiss()
            }
            setLeftButton("取消") {
                dismiss()
            }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        confirmDialog.show()
    }
}
