/*
 * Shows a daily win/loss list with a date filter panel, and sends every user action to
 * DayBalanceViewModel instead of changing views directly. Taps on the title's right text or the
 * panel backdrop toggle the panel, quick-date labels pass their view id, and the two date pickers
 * report the chosen start and end days. All screen changes come back through a single ui state
 * stream: start and end times, panel visibility and the record list are rewritten on each
 * emission. The list adapter is built on the first emission and refilled in place afterwards.
 */
package com.lansanex.yiboapp.mvvm.function.daybalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ActivityDayBalanceBinding
import com.lansanex.yiboapp.databinding.ItemDayBalanceBinding
import com.lansanex.yiboapp.entify.DayBalanceResponse
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.views.CustomDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DayBalanceActivity : BaseViewModelActivity<DayBalanceViewModel>() {
    override val viewModel: DayBalanceViewModel by viewModels()
    /**
     * Inflated in onCreate; the state collector also writes to it, so it must not run before
     * onCreate has set it.
     */
    private lateinit var binding: ActivityDayBalanceBinding

    private var adapter: DayBalanceAdapter? = null

    /**
     * Null until initDatePicker runs, so the time labels use safe calls and a tap before then does
     * nothing.
     */
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDayBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initDatePicker()
    }

    fun initView() {
        binding.title.apply {
            middleTitle.text = "每日输赢"
            backText.setOnClickListener {
                finish()
            }
            rightText.visibility = View.VISIBLE
            rightText.text = "筛选"
            rightText.setOnClickListener {
                viewModel.toggleFilterLayoutVisibility()
            }
        }
        binding.btnConfirm.setOnClickListener {
            viewModel.performFilterConfirm()
        }
        binding.recordFilterLayout.setOnClickListener {
            viewModel.toggleFilterLayoutVisibility()
        }

        binding.tvStartTime.setOnClickListener {
            // The label may hold a slash-separated date, and the picker works in yyyy-MM-dd, so
            // slashes become dashes before the value is passed.
            customDatePicker1?.show(binding.tvStartTime.text.toString().replace("/", "-"))
        }

        binding.tvEndTime.setOnClickListener {
            customDatePicker2?.show(binding.tvEndTime.text.toString().replace("/", "-"))
        }
        listOf<TextView>(
            binding.filterToday,
            binding.filterYesterday,
            binding.filterWeek,
            binding.filterLastWeek,
            binding.filterMonth,
            binding.filterLastMonth
        ).forEach { view ->
            view.setOnClickListener {
                // The view id alone tells the view model which preset range was tapped.
                viewModel.setQuickDate(view.id)
            }
        }

    }

    private fun initDatePicker() {
        // now is shifted back ten years and mLimitDate1 forward ten, so opened in year Y both
        // pickers allow Y-10 through Y+10.
        val now = Calendar.getInstance(Locale.CHINA)
        now.add(Calendar.YEAR, -10)
        val mLimitDate1 = Calendar.getInstance(Locale.CHINA)
        mLimitDate1.add(Calendar.YEAR, 10)

        customDatePicker1 = CustomDatePicker(
            this,
            {
                // The picked value goes only to the view model; the label changes when the new
                // state is collected.
                viewModel.setStartTime(it)
            }, SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            ).format(now.getTime()), SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            ).format(mLimitDate1.getTime()), "yyyy-MM-dd"
        ).apply {
            showSpecificTime(false)
            setIsLoop(true)
        }

        customDatePicker2 = CustomDatePicker(
            this,
            {
                viewModel.setEndTime(it)
            }, SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            ).format(now.getTime()), SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            ).format(mLimitDate1.getTime()), "yyyy-MM-dd"
        ).apply {
            showSpecificTime(false)
            setIsLoop(true)
        }

    }

    override fun initViewModel() {
        super.initViewModel()
        // Each emission rewrites every field, so the views always match the latest state.
        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            binding.tvStartTime.text = state.startTime
            binding.tvEndTime.text = state.endTime
            binding.recordFilterLayout.visibility =
                if (state.isFilterLayoutVisible) View.VISIBLE else View.GONE
            updateBalanceSheet(state.records)
        }

    }


    private fun updateBalanceSheet(balanceList: List<DayBalanceResponse.Content.DayBalance>) {
        // The first emission sets up the layout manager and adapter; later ones only swap the
        // data.
        if (adapter == null) {
            // The copy matters because update clears the adapter's list before adding; sharing the
            // caller's list could empty it.
            adapter = DayBalanceAdapter(balanceList.toMutableList())
            binding.recyclerView.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.update(balanceList)
        }
    }


    class DayBalanceAdapter(private val balanceList: MutableList<DayBalanceResponse.Content.DayBalance>) :
        RecyclerView.Adapter<DayBalanceVH>() {

        fun update(data: List<DayBalanceResponse.Content.DayBalance>) {
            balanceList.clear()
            balanceList.addAll(data)
            // Redraws every row, because the whole list is replaced with no item-level diff.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return balanceList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DayBalanceVH {
            val binding = ItemDayBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DayBalanceVH(binding)
        }

        override fun onBindViewHolder(holder: DayBalanceVH, position: Int) {
            holder.bindView(balanceList[position])
        }
    }

    class DayBalanceVH(val binding: ItemDayBalanceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(balance: DayBalanceResponse.Content.DayBalance) {
            binding.apply {
                textLotteryType.text = balance.winInfoName
                // %.2f always shows two decimals, so a bet of 12.5 displays as 12.50.
                textBetAmount.text = String.format("下注 ：%.2f 元", balance.betAmount)
                textWinAmount.text = String.format("中獎 ：%.2f 元", balance.winAmount)
                textBalanceAmount.text = String.format("盈虧 ：%.2f 元", balance.balanceAmount)
            }
        }
    }
}
