/*
 * Hosts the daily win/loss list as a fragment and exposes updateSumProfit for the total shown
 * above it. It plugs into FilterableActivity with the top-bar right text as the filter button and
 * no extra filters. It keeps the base date range, since initTimeCalendar is not overridden.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.TextView
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.databinding.ActivityDailyProfitBinding
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.fragment.DailyProfitFragment
import com.lansanex.yiboapp.fragment.newInstance

class DailyProfitActivity : FilterableActivity() {

    private lateinit var binding: ActivityDailyProfitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyProfitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.topAppBar.middleTitle.text = "每日输赢"
        binding.topAppBar.backText.setOnClickListener { finish() }
        // Checking the container rather than savedInstanceState also avoids adding a second
        // fragment when the restored one is already attached.
        if (supportFragmentManager.findFragmentById(binding.dailyProfitContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.dailyProfitContainer.id, DailyProfitFragment().newInstance(getFilterParams())).commit()
        }
    }

    override fun getFilterButton(): TextView {
        return binding.topAppBar.rightText
    }

    override suspend fun initExtraFilterList(): List<ExtraFilterItem> {
        return emptyList()
    }

    /**
     * Queries reach only the first attached fragment, and only when it is a DailyProfitFragment;
     * otherwise nothing is fetched.
     */
    override fun requestFilterQuery(filterParams: HashMap<String, String>) {
        (supportFragmentManager.fragments.firstOrNull() as? DailyProfitFragment)?.fetchRecords(filterParams)
    }

    fun updateSumProfit(dailyProfit: Double) {
        binding.dailyProfitMoney.text = dailyProfit.toTrimZeroString()
    }
}
