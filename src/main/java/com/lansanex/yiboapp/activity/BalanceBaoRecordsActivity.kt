/*
 * Hosts the balance-wallet record list as a single fragment under a filterable top bar. The
 * FilterableActivity hooks use the right-hand top-bar text as the filter button, add no extra
 * filters, start the date range one month back and forward each query to the hosted fragment.
 * updateSumProfit writes a total into the header.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.view.View
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.databinding.ActivityBalanceBaoBillBinding
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.fragment.BalanceBaoBillRecordsFragment
import com.lansanex.yiboapp.fragment.newInstance
import java.util.Calendar

class BalanceBaoRecordsActivity : FilterableActivity() {

    private lateinit var binding: ActivityBalanceBaoBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalanceBaoBillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topAppBar.middleTitle.text = "余额宝记录"
        binding.topAppBar.backText.setOnClickListener { finish() }
        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, BalanceBaoBillRecordsFragment().newInstance(getFilterParams())).commit()
        }
    }

    /**
     * Runs the base initialisation first, then moves the start back one calendar month; Calendar
     * clamps the day, so a 31 March start becomes 28 or 29 February.
     */
    override fun initTimeCalendar(startTimeCalendar: Calendar, endTimeCalendar: Calendar) {
        super.initTimeCalendar(startTimeCalendar, endTimeCalendar)
        //给开始时间
        startTimeCalendar.add(Calendar.MONTH, -1)
    }

    override fun getFilterButton(): View {
        return binding.topAppBar.rightText
    }

    override suspend fun initExtraFilterList(): List<ExtraFilterItem> {
        return emptyList()
    }

    /**
     * If the first fragment is missing or of another type, the query is silently dropped.
     */
    override fun requestFilterQuery(filterParams: HashMap<String, String>) {
        (supportFragmentManager.fragments.firstOrNull() as? BalanceBaoBillRecordsFragment)?.fetchRecords(filterParams)
    }

    fun updateSumProfit(sumProfit: Double) {
        binding.sumProfit.text = sumProfit.toTrimZeroString()
    }

}
