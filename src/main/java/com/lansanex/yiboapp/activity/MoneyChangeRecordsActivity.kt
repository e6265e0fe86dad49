/*
 * Hosts the money-change record list in a single fragment and feeds it filter queries. The type
 * filter options are fetched from the record manager, and a chosen filter is forwarded to the
 * fragment's fetchRecords.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.databinding.ActivityMoneyChangeRecordsBinding
import com.lansanex.yiboapp.fragment.MoneyChangeRecordsFragment
import com.lansanex.yiboapp.fragment.newInstance
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class MoneyChangeRecordsActivity : FilterableActivity() {

    private lateinit var binding: ActivityMoneyChangeRecordsBinding

    override fun getFilterButton(): View {
        return binding.topAppBar.rightText
    }

    /**
     * Any request error, unsuccessful response or null content yields no extra filters.
     */
    override suspend fun initExtraFilterList(): List<ExtraFilterItem> {
        val result = httpRequest {
            ManagerFactory.getRecordManager().getMoneyChangeTypes()

        }
        return when (result) {
            is HttpResult.Error -> {
                emptyList()
            }
            is HttpResult.Success -> {
                val types = result.data
                if (types.isSuccess) {
                    // Types are sorted by their numeric type and paired as name to the type's
                    // string, then an all option with an empty value is put first; for example,
                    // types 2 "A" and 1 "B" give 全部/"", B/"1", A/"2".
                    types.content?.sortedBy { it.type }?.map {
                        it.name to it.type.toString()
                    }?.toMutableList()?.apply {
                        add(0, "全部" to "")
                    } ?.let {
                        listOf(
                            ExtraFilterItem("类型", "type", it)
                        )
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            }
        }
    }

    override fun requestFilterQuery(filterParams: java.util.HashMap<String, String>) {
        // Only the first fragment is checked; if it is not a MoneyChangeRecordsFragment the query
        // is dropped.
        supportFragmentManager.fragments.firstOrNull()?.let {
            if(it is MoneyChangeRecordsFragment) {
                it.fetchRecords(filterParams)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyChangeRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topAppBar.middleTitle.text = "账变记录"
        binding.topAppBar.backText.setOnClickListener {
            this@MoneyChangeRecordsActivity.finish()
        }
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on a fresh start avoids a duplicate; the new fragment starts with the current filter
        // params.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(binding.moneyChangeContainer.id, MoneyChangeRecordsFragment().newInstance(
                    apiParams = getFilterParams()
                ))
                .commit()
        }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MoneyChangeRecordsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
