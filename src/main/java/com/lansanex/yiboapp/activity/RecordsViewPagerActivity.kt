/*
 * Hosts a tabbed pager of betting-record lists and a header of summary totals, where subclasses
 * supply the tabs, the fragment type and the tab query key. On create, the game type is read from
 * the intent extra and falls back to LOTTERY when it is missing or unknown. The tab list is then
 * loaded off the main thread, and only after that are the pager, its adapter and the tab strip
 * built, so tabList is filled before initView runs. Each page's query is the current filter
 * parameters plus the tab's value under tabKey. Both page selection and a filter change send that
 * query to the visible fragment, which is found by the pager's fragment tag.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.databinding.ActivityRecordsViewPagerBinding
import com.lansanex.yiboapp.databinding.ItemTabBinding
import com.lansanex.yiboapp.extension.toTrimZeroString
import com.lansanex.yiboapp.fragment.RecordHeaderInfo
import com.lansanex.yiboapp.fragment.RecordsFragment
import com.lansanex.yiboapp.fragment.newInstance

import kotlin.collections.emptyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class RecordsViewPagerActivity : FilterableActivity() {

    protected lateinit var binding: ActivityRecordsViewPagerBinding

    override fun getFilterButton() = binding.topAppBar.rightText

    protected lateinit var gameType: RecordsGameType

    /**
     * Pairs of tab label and the value sent under tabKey. The list stays empty until getTabList
     * returns, and the adapter reads its size and entries from here.
     */
    internal var tabList: List<Pair<String, String>> = emptyList()

    companion object {
        @JvmStatic
        fun startActivityByGameType(context: Context, type: RecordsGameType) {
            // Lottery and LHC share one screen, and the other listed types open the third-party
            // screen. Because this when is used as a value it must cover every RecordsGameType
            // constant, so a new constant needs a branch here.
            val clz = when (type) {
                RecordsGameType.LOTTERY, RecordsGameType.LHC -> LotteryRecordsViewPagerActivity::class.java
                RecordsGameType.REAL, RecordsGameType.EGAME, RecordsGameType.SPORT, RecordsGameType.CHESS,
                RecordsGameType.FISHING, RecordsGameType.ESPORT ->
                    ThirdGameRecordsViewPagerActivity::class.java
            }
            context.startActivity(Intent(context, clz).apply {
                // The type is passed as its title and turned back into a type by getByTitle in
                // onCreate.
                putExtra(RECORDS_INTENT_KEY_TYPE, type.title)
            })
        }

        private const val RECORDS_INTENT_KEY_TYPE = "RECORDS_INTENT_KEY_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordsViewPagerBinding.inflate(layoutInflater)

        gameType = RecordsGameType.getByTitle(intent.getStringExtra(RECORDS_INTENT_KEY_TYPE))
            ?: RecordsGameType.LOTTERY

        setContentView(binding.root)

        // lifecycleScope runs on the main dispatcher, so only the tab fetch moves to Default, and
        // initView runs back on the main thread afterwards.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                tabList = getTabList()
            }
            initView()
        }
    }

    abstract suspend fun getTabList(): List<Pair<String, String>>
    abstract fun getRecordsFragment(): RecordsFragment<*, *>
    abstract val tabKey: String

    open fun initView() {
        with(binding) {
            topAppBar.apply {
                middleTitle.text = gameType.title + "投注记录"
                backText.setOnClickListener {
                    finish()
                }
            }
            recordViewPager.apply {
                adapter = object : FragmentStateAdapter(this@RecordsViewPagerActivity) {
                    override fun getItemCount() = tabList.size
                    override fun createFragment(position: Int): Fragment = getRecordsFragment().newInstance(getApiParams(position), gameType)
                }
                offscreenPageLimit = 10
                //fragment默认缓存10个
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val currentFragment =
                            supportFragmentManager.findFragmentByTag("f${recordViewPager.currentItem}") as? RecordsFragment<*, *>
                        currentFragment?.fetchRecords(getApiParams(position))
                    }
                })
            }

            TabLayoutMediator(recordTabLayout, recordViewPager) { tab, position ->
                val itemTabBinding = ItemTabBinding.inflate(layoutInflater)
                itemTabBinding.tabName.text = tabList[position].first
                tab.customView = itemTabBinding.root
                // With the background cleared, the tab shows only its custom view.
                tab.view.background = null
            }.attach()
        }
    }

    internal fun getApiParams(position: Int): HashMap<String, String> = getFilterParams().apply {
        // Adds the tab's value under tabKey to the map from getFilterParams, replacing any filter
        // entry with the same key.
        this[tabKey] = tabList[position].second
    }

    override fun requestFilterQuery(filterParams: HashMap<String, String>) {
        val currentFragment =
            supportFragmentManager.findFragmentByTag("f${binding.recordViewPager.currentItem}") as? RecordsFragment<*, *>
        // Only the visible page is refreshed. Other cached pages keep their old results until they
        // are selected and onPageSelected fetches them again.
        currentFragment?.fetchRecords(getApiParams(binding.recordViewPager.currentItem))
    }

    fun updateHeaderInfo(info: RecordHeaderInfo) {
        setInfoValue(binding.recordSumBuy, info.sumBuy)
        setInfoValue(binding.recordValidBuy, info.validBuy)
        setInfoValue(binding.recordSumWin, info.sumWin)
        setInfoValue(binding.recordSumProfit, info.sumProfit)
        // The header is hidden only when all four totals are null.
        binding.recordHeaderLayout.visibility =
            if (listOf(info.sumBuy, info.validBuy, info.sumWin, info.sumProfit).any { it != null }) View.VISIBLE else View.GONE
    }

    private fun setInfoValue(view: TextView, double: Double?) {
        (view.parent as View).visibility = if (double != null) View.VISIBLE else View.GONE
        if (double != null) {
            view.text = double.toTrimZeroString()
        }
    }
}
