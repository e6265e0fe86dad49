/*
 * Donation screen with two tabs: one to apply, either by a fixed amount or by a percentage of the
 * balance, and one for records between two picked dates. Input goes one way into DonateViewModel,
 * and the whole layout is redrawn from uiStateFlow. The amount and percentage fields use focus
 * guards on both sides, so text the user types reaches the view model and text written back by the
 * state is not sent again. The record list asks for a reset on pull-to-refresh and on confirm, and
 * for the next page on load-more.
 */
package com.lansanex.yiboapp.mvvm.function.donate

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.lansanex.yiboapp.databinding.ActivityDonateBinding
import com.lansanex.yiboapp.databinding.DialogDonationWayBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.function.donate.DonateViewModel.DonationWay
import com.lansanex.yiboapp.mvvm.function.donate.DonateViewModel.TabType
import com.lansanex.yiboapp.ui.XListView
import java.util.Calendar

/**
 * Member donation (会员乐捐): apply by amount or by percentage of the balance, and the records
 * between two dates.
 */
class DonateActivity : BaseViewModelActivity<DonateViewModel>() {

    override val viewModel: DonateViewModel by viewModels()
    private lateinit var binding: ActivityDonateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            // The title comes from the general manager, not from a fixed string.
            title.middleTitle.text = ManagerFactory.generalManager.getDonationTitle()
            title.backText.setOnClickListener { finish() }
            donateTabApply.setOnClickListener { viewModel.switchTab(TabType.APPLY) }
            donateTabRecord.setOnClickListener { viewModel.switchTab(TabType.RECORD) }
            linearDonationWay.setOnClickListener { showDonationWayDialog() }
            // The listener sends text only while the field has focus. The collector writes text
            // into a field only when it does not have focus, so a value written by the state is
            // never reported back as input.
            editMoney.doAfterTextChanged { if (editMoney.hasFocus()) viewModel.onMoneyTextChanged(it.toString()) }
            editPercent.doAfterTextChanged { if (editPercent.hasFocus()) viewModel.onPercentTextChanged(it.toString()) }
            buttonApply.setOnClickListener { viewModel.applyDonation() }
            // The picked date goes to the view model; the label itself changes only when the state
            // comes back.
            textStartTime.setOnClickListener { pickDate(textStartTime) { viewModel.setStartDate(it) } }
            textEndTime.setOnClickListener { pickDate(textEndTime) { viewModel.setEndDate(it) } }
            // true is passed on confirm and on pull-to-refresh, and false on load-more. This flag
            // tells the view model whether to start over or to add the next page.
            buttonConfirm.setOnClickListener { viewModel.fetchRecord(true) }
            recyclerView.setPullRefreshEnable(true)
            recyclerView.setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() = viewModel.fetchRecord(true)
                override fun onLoadMore() = viewModel.fetchRecord(false)
            })
        }

        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            with(binding) {
                // One flag drives all three containers. On the apply tab, scrollApply and
                // linearApply are shown and linearRecord is hidden; the record tab is the reverse.
                val apply = state.selectedTab == TabType.APPLY
                scrollApply.visibility = if (apply) View.VISIBLE else View.GONE
                linearApply.visibility = if (apply) View.VISIBLE else View.GONE
                linearRecord.visibility = if (apply) View.GONE else View.VISIBLE
                // toPlainString keeps a BigDecimal out of exponent form. For example, 1E+3 shows
                // as "1000".
                textBalance.text = state.accountBalance.toPlainString()
                textDonationWay.text = if (state.donationWay == DonationWay.AMOUNT) "固定金额" else "余额百分比"
                linearFixedAmount.visibility = if (state.donationWay == DonationWay.AMOUNT) View.VISIBLE else View.GONE
                linearPercentAmount.visibility = if (state.donationWay == DonationWay.PERCENT) View.VISIBLE else View.GONE
                // The text is written only when it differs as well as when the field is unfocused.
                // This avoids calling setText again, which would fire the change listener and move
                // the cursor.
                if (!editMoney.hasFocus() && editMoney.text.toString() != state.moneyText) editMoney.setText(state.moneyText)
                if (!editPercent.hasFocus() && editPercent.text.toString() != state.percentText) editPercent.setText(state.percentText)
                buttonApply.isEnabled = state.isApplyButtonEnabled
                textStartTime.text = state.startDate
                textEndTime.text = state.endDate
                textEmpty.text = if (state.isRecordEmpty) "暂无记录" else "共${state.records.size}条记录"
                recyclerView.setPullLoadEnable(state.canLoadMore)
                // The list's refresh and load-more spinners are stopped as soon as the matching
                // flag is false, so they never stay running after a fetch ends.
                if (!state.isRecordRefreshing) recyclerView.stopRefresh()
                if (!state.isRecordLoadingMore) recyclerView.stopLoadMore()
            }
        }
    }

    /**
     * The row and its radio button do the same thing, so a tap on either one picks the way and
     * closes the dialog.
     */
    private fun showDonationWayDialog() {
        val way = DialogDonationWayBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(way.root).create()
        way.linearMoney.setOnClickListener { viewModel.setDonationWay(DonationWay.AMOUNT); dialog.dismiss() }
        way.radioMoney.setOnClickListener { viewModel.setDonationWay(DonationWay.AMOUNT); dialog.dismiss() }
        way.linearPercent.setOnClickListener { viewModel.setDonationWay(DonationWay.PERCENT); dialog.dismiss() }
        way.radioPercent.setOnClickListener { viewModel.setDonationWay(DonationWay.PERCENT); dialog.dismiss() }
        dialog.show()
    }

    /** Picks a day and hands it on as "yyyy-MM-dd". */
    private fun pickDate(view: TextView, onPicked: (String) -> Unit) {
        // The picker always opens on today's date, not on the date already shown.
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            onPicked(String.format("%04d-%02d-%02d", year, month + 1, day))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
