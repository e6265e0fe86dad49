/*
 * Shows the main page's game tabs, sharing the activity's MainViewModel and passing it to the
 * header view. Once the view exists, two coroutines on lifecycleScope start: one loads all game
 * data, the other, only when the winning-data switch is on, fills a scrolling marquee. Game data
 * that arrives successfully is cached and split by module code into per-tab lists. Those lists
 * live in gameData, which the ViewPager2 adapter reads, in the same order as the titles in
 * tabTexts that label the tabs. Both lists must be filled before TabLayoutMediator.attach, because
 * the tabs are built from the adapter's count at that moment.
 */
package com.lansanex.yiboapp.mvvm.main.v3

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.anuo.immodule.utils.ScreenUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.WinningDataMF
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V3MainFragmentBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.MainViewModel
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

class V3MainFragment : BaseViewModelFragment<MainViewModel>() {
    /**
     * Inflated on first access and then reused for the rest of this fragment instance's life, so
     * every callback below works on the same views.
     */
    private val binding: V3MainFragmentBinding by lazy { V3MainFragmentBinding.inflate(layoutInflater) }
    override val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        //加载游戏
        loadGameDataFromWeb()
        //中奖数据
        if (isOn(config.onoff_show_winning_data))
            getWinningData()
    }

    override fun onResume() {
        super.onResume()
        // The header's login block is refreshed on every resume, but only while the new-main-page
        // switch is on.
        if (isOn(config.newmainpage_switch))
            binding.headerView.refreshNewMainPageLoginBlock()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the marquee's flipping when the fragment is destroyed.
        binding.marqueeView.stopFlipping()
    }

    private fun initView() {
        binding.headerView.setViewModel(viewModel)
        binding.headerView.syncHeaderWebData()
    }

    private fun getWinningData() {
        lifecycleScope.launch {
            // The block runs only for a successful response; on failure the winning-data strip
            // keeps its layout visibility.
            httpRequest { RetrofitFactory.api().getWinningData() }.ifSuccess {
                //只取前100条数据
                val list = if ((it.content?.size ?: 0) > 100) it.content?.subList(0, 100) else it.content
                // The list is capped at 100 rows: a 250-item content becomes subList(0, 100), and
                // null content stays null.
                val marqueeFactory = WinningDataMF(requireContext()).apply {
                    setData(list)
                }
                binding.marqueeView.setMarqueeFactory(marqueeFactory)
                binding.marqueeView.startFlipping()
                // The strip becomes visible only after the marquee has its data and is flipping.
                binding.llWinningData.visibility = View.VISIBLE
            }
        }
    }

    private fun loadGameDataFromWeb() {
        lifecycleScope.launch {
            val result = httpRequest {
                ManagerFactory.gameManager.fetchAllGameData()
            }
            // A transport success can still carry a failed business result. Code 0 sends the user
            // to log in again, 544 opens the verify screen, and any other code does nothing.
            if (result is HttpResult.Success) {
                val res = result.data
                when {
                    !res.isSuccess -> {
                        if (res.code == 0) {
                            UsualMethod.loginWhenSessionInvalid(activity)
                        } else if (res.code == 544) {
                            UsualMethod.showVerifyActivity(activity)
                        }
                    }

                    else -> {
                        // The access token from this response is stored before the data is cached
                        // and the tabs are built.
                        YiboPreference.instance(activity).token = res.accessToken
                        CacheRepository.getInstance().saveLotteryData(activity, res.content)
                        onFetchAllGameData(res.content)
                    }
                }
            } else if (result is HttpResult.Error) {
                context?.showToast("获取游戏数据失败:${result.message}")
            }
        }
    }

    /**
     * Holds one list per tab, index-aligned with tabTexts. The adapter reads it live, so it may be
     * refilled after the adapter is set.
     */
    private val gameData: MutableList<List<LotteryData>> = mutableListOf()

    private fun onFetchAllGameData(data: List<LotteryData>?) {
        // With null or empty data, the existing tabs and pager are left as they are.
        if (data.isNullOrEmpty()) return
        //设置viewpager
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab gets a TextView as its custom view from the mediator below; this cast
                // depends on that.
                val view = tab?.customView as TextView
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_txt_select))
                view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_game_tab_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView as TextView
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_txt_normal))
                view.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.viewPager.apply {
            adapter = object : FragmentStateAdapter(requireActivity()) {
                // Reads gameData's size at call time, so the count reflects the lists added
                // further down.
                override fun getItemCount(): Int = gameData.size
                override fun createFragment(position: Int): Fragment {
                    return V3GameFragment(gameData.getOrElse(position) { listOf() })
                }
            }
            // Keeps up to 10 pages on each side of the current one alive.
            this.offscreenPageLimit = 10
        }
        //设置tab
        binding.tabLayout.removeAllTabs()
        val tabTexts: MutableList<Pair<String, Int>> = mutableListOf()
        // Splits the config string on commas, trims each entry and drops duplicates while keeping
        // first-seen order, so "1, 3,1" gives tabs in the order 1 then 3.
        val moduleIndexes = mutableListOf<String>().apply {
            addAll(config.mainpage_module_indexs.split(",".toRegex()).map { it.trim() })
        }.toSet()
        gameData.clear()
        // Each index maps to a title and a moduleCode. An unrecognised index gets an empty title
        // and code -1.
        moduleIndexes.forEach {
            //遍历数据,并生成title、id等数据
            val pair = when (it) {
                "1" -> Pair("彩票", 3)
                "3" -> Pair("真人", 1)
                "4" -> Pair("电子", 2)
                "5" -> Pair("体育", 0)
                "6" -> Pair("棋牌", 4)
                "7" -> Pair("紅包", 5)
                "8" -> Pair("电竞", 6)
                "9" -> Pair("捕鱼", 7)
                "10" -> Pair("热门", 10)
                else -> Pair("", -1)
            }
            //根据Id筛选数据并显示
            val filterTypeData: MutableList<LotteryData> = mutableListOf()
            data.forEach { it2 ->
                if (it2.moduleCode == pair.second) {
                    filterTypeData.add(it2)
                }
            }
            // A tab appears only when at least one item has the matching moduleCode, so tabTexts
            // and gameData always grow together.
            if (filterTypeData.isNotEmpty()) {
                tabTexts.add(Pair("${pair.first}", pair.second))
                gameData.add(filterTypeData)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val view = TextView(requireContext())
            // Position indexes tabTexts, the same way the adapter indexes gameData.
            view.text = tabTexts[position].first
            view.gravity = Gravity.CENTER
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.setTypeface(null, Typeface.BOLD)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_txt_normal))
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
            lp.setMargins(0, 5.getDp(), 0, 0)
            // Each tab is a quarter of the screen width, so about four fit across and the rest
            // scroll.
            lp.width = ScreenUtil.getScreenWidth(requireContext()) / 4
            view.layoutParams = lp
            tab.customView = view
        }.attach()
        // The custom scroll bar is attached only on API 23 and above; on older versions it is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollBar.attachScrollView(binding.tabLayout)
        } else {
            binding.scrollBar.visibility = View.GONE
        }
    }
}
