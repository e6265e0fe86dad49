/*
 * Builds a home screen with a header, a forum preview, a lottery countdown banner, game category
 * tabs and a three-column game grid, all drawn from the view model's uiState flow. onViewCreated
 * sets up the grid and requests game data, and onResume refetches the online count and forum
 * articles when their config switches are on. initViewModel collects uiState through staged
 * filters, so each part of the screen is rebuilt only when its own inputs change. Tab selections
 * call updateNowGameList, whose new game list comes back through the same flow into the grid
 * adapter.
 */
package com.lansanex.yiboapp.mvvm.main.v7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.donkingliang.banner.CustomBanner
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.GameRecycleAdapter
import com.lansanex.yiboapp.data.CountdownData
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V7FragmentMainBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby
import com.lansanex.yiboapp.mvvm.forum.ForumLatestArticlesAdapter
import com.lansanex.yiboapp.mvvm.forum.LatestArticleCallback
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.MainFragmentViewModel
import com.lansanex.yiboapp.ui.LotteryBannerView
import com.lansanex.yiboapp.ui.LotteryCategoryView
import com.lansanex.yiboapp.ui.V7GameCategoryView
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class V7MainFragment : BaseViewModelFragment<MainFragmentViewModel>() {
    /**
     * Inflated lazily from the fragment's own layoutInflater, so every onCreateView call on this
     * fragment instance returns the same root view.
     */
    private val binding by lazy { V7FragmentMainBinding.inflate(layoutInflater) }
    /**
     * First touched in initGameRecyclerView; it needs requireContext, so it cannot be created
     * before the fragment is attached.
     */
    private val gameAdapter by lazy { initGameAdapter() }
    /**
     * Holds every banner page created by showLotteryBanner, so they can all be freed together when
     * any countdown ends.
     */
    private val banners = mutableListOf<LotteryBannerView>()

    override val viewModel: MainFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            header.syncHeaderWebDatas()
            // Uses the same switch that onResume checks before fetching articles, so a hidden
            // section is never loaded.
            clForumView.visibility = if (isOn(config.on_off_forum_status)) View.VISIBLE else View.GONE
        }
        initGameRecyclerView()
        // The result is not returned here; it reaches the grid through uiState, collected in
        // initViewModel.
        viewModel.fetchGameData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so both values are refreshed each time the
        // screen comes back.
        if (isOn(config.switch_mainpage_online_count)) viewModel.fetchOnlineUserCounts()
        if (isOn(config.on_off_forum_status)) viewModel.fetchAllForumArticle()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Uses the view lifecycle scope, so collection stops when the view is destroyed; the view
        // must already exist when this runs.
        viewLifecycleOwner.lifecycleScope.launch {
            // Three stages. Every emission refreshes the grid and handles any navigation event.
            // Forum and banner are rebuilt only when articles, countdowns or either tab list
            // changed. Tabs are rebuilt only when a tab list changed, so a countdown refresh does
            // not reset the tabs.
            viewModel.uiState
                .onEach { state ->
                    //游戏列表数据变化
                    gameAdapter.setDataList(state.nowGameList)

                    //跳转事件
                    state.navigationEvent?.let { event ->
                        when (event) {
                            is MainFragmentViewModel.NavigationEvent.NavigateToActivity -> {
                                // Extras from the event are copied only when present; a null
                                // bundle leaves the intent without extras.
                                val intent = Intent(requireContext(), event.targetActivity).apply {
                                    event.extras?.let { extra ->
                                        putExtras(extra)
                                    }
                                }
                                startActivity(intent)
                            }

                            is MainFragmentViewModel.NavigationEvent.OpenExternalBrowser -> {
                                UsualMethod.actionViewGame(requireContext(), event.url)
                            }

                            is MainFragmentViewModel.NavigationEvent.OpenTouzhuPage -> {
                                ManagerFactory.gameManager.openTouzhuPage(requireContext(), event.gameCode, event.json)
                            }

                            is MainFragmentViewModel.NavigationEvent.ShowLoginDialog -> {
                                showLoginDialog()
                            }
                        }
                        // Clears the event after handling it, so a later emission that still
                        // carries it cannot start the same navigation twice.
                        viewModel.clearNavigationEvent()
                    }
                }
                .distinctUntilChanged { old, new ->
                    old.articles == new.articles && old.countdownList == new.countdownList && old.lotteryTabItems == new.lotteryTabItems && old.allGameTabItems == new.allGameTabItems
                }
                .onEach { state ->
                    //论坛文章数据变化
                    initForumArticleRecyclerView(state.articles)

                    //彩票轮播图数据变化
                    showLotteryBanner(state.countdownList)
                }
                .distinctUntilChanged { old, new ->
                    old.lotteryTabItems == new.lotteryTabItems && old.allGameTabItems == new.allGameTabItems
                }
                .collect { state ->
                    //彩票tab数据初始化
                    initLotteryCategories(state.lotteryTabItems)

                    //游戏tab数据初始化
                    initGameCategories(state.allGameTabItems)
                }
        }

        // Collected only while the view is at least started; each count replaces the header text.
        collectOnStarted(viewModel.onlineCountTimer, viewLifecycleOwner) { count ->
            val text = "在线人数:$count" + "人"
            binding.header.setOnlineCount(text)
        }
    }

    //显示论坛内容
    private fun initForumArticleRecyclerView(articles: List<ForumArticleLobby>) {
        binding.run {
            // Set again on every rebuild, which replaces the earlier listener.
            clForumView.setOnClickListener {
                ManagerFactory.forumManager.openForumLobbyPage(requireActivity())
            }

            //rv文章显示
            if (articles.isEmpty()) {
                rvForum.visibility = View.GONE
            } else {
                rvForum.visibility = View.VISIBLE

                // At most three articles are shown; a list of two shows both.
                val forumArticleLobby = articles.take(3)
                // A fresh adapter is built for each articles change rather than updating the old
                // one.
                val adapter = ForumLatestArticlesAdapter(forumArticleLobby)
                adapter.articleCallback = (object : LatestArticleCallback {
                    override fun onArticleClicked(article: ForumArticleLobby) {
                        // An article click opens the lobby for that article's lotCode, while the
                        // section click above opens it with no code.
                        ManagerFactory.forumManager.openForumLobbyPage(requireActivity(), article.lotCode)
                    }
                })

                rvForum.adapter = adapter
            }
        }
    }
    //游戏列表--初始化Adapter
    private fun initGameAdapter(): GameRecycleAdapter {
        // Logs each game event and then passes it unchanged to the view model, which decides what
        // navigation to emit.
        val gameEventDelegate = object : GameEventDelegate {
            override fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData) {
                Utils.LOG(TAG, "gameCode = ${gameCode}, gameModule = ${gameModule}, name = ${gameName}, data = ${data}")
                viewModel.onGameEvent(gameCode, gameModule, gameName, data)
            }
        }
        return GameRecycleAdapter(requireContext(), gameEventDelegate)
    }
    //游戏列表--初始化RecyclerView
    private fun initGameRecyclerView() {
        binding.run {
            recyclerView.adapter = gameAdapter
            // Three columns per row.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        }
    }
    //游戏列表--tab初始化
    private fun initGameCategories(allGameMenuItems: List<MainFragmentViewModel.TabItem>) {
        binding.gameTabLayout.run {
            // Clears old tabs before rebuilding. The listener is added before the tabs because
            // TabLayout selects the first tab added, which fires onTabSelected and loads that
            // tab's list.
            removeAllTabs()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as? V7GameCategoryView)?.apply {
                        this.setViewSelected(true)

                        // The tab's tag holds its filter; a missing or non-Int tag becomes -1.
                        val filter = this.tag as? Int ?: -1
                        // Filter 3 is the lottery category. Lottery tabs are built before game
                        // tabs in the collect step, so they exist here. If tab 0 has tag 5, the
                        // call is updateNowGameList(true, 5). With no selection the position is
                        // -1, getTabAt returns null and the filter is -1.
                        if (filter == 3) {//彩票分类：按当前彩种tab筛选并显示彩种tab
                            val position = binding.lotteryTabLayout.selectedTabPosition
                            val lotteryTab = binding.lotteryTabLayout.getTabAt(position)
                            val lotteryFilter = lotteryTab?.customView?.tag as? Int ?: -1
                            viewModel.updateNowGameList(true, lotteryFilter)
                            binding.lotteryTabLayout.visibility = View.VISIBLE
                        } else {//其他分类：隐藏彩种tab
                            viewModel.updateNowGameList(false, filter)
                            binding.lotteryTabLayout.visibility = View.GONE
                        }
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as? V7GameCategoryView)?.apply {
                        this.setViewSelected(false)
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            //根据配置决定tab是否显示图标及其高度
            val tabDisplayIcon = isOn(config.tab_display_icon)
            val layParams = binding.gameTabLayout.layoutParams
            // 49dp tall when icons are shown, 29dp for text only.
            val tabWidth = if (tabDisplayIcon) 49 else 29
            layParams.height = tabWidth.getDp()
            binding.gameTabLayout.layoutParams = layParams

            allGameMenuItems.forEach { item ->
                val tab = binding.gameTabLayout.newTab()
                val view = V7GameCategoryView(requireContext())
                // The tag carries the filter that onTabSelected reads back.
                view.tag = item.tag
                view.initTab(item.icon, item.title, tabDisplayIcon)
                // Starts unselected; the automatic selection of the first tab then marks it
                // selected.
                view.setViewSelected(false)
                tab.customView = view
                binding.gameTabLayout.addTab(tab)
            }
        }
    }

    //彩票列表---彩种的tab初始化
    private fun initLotteryCategories(lotteryMenuItems: List<MainFragmentViewModel.TabItem>) {
        binding.lotteryTabLayout.run {
            // As with game tabs, the listener comes first, so the first tab's automatic selection
            // applies its filter.
            removeAllTabs()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as? LotteryCategoryView)?.apply {
                        this.setViewSelected(true)

                        val filter = this.tag as? Int ?: -1
                        // Lottery tabs always request lottery mode, using their own tag as the
                        // filter.
                        viewModel.updateNowGameList(true, filter)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as? LotteryCategoryView)?.apply {
                        this.setViewSelected(false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            lotteryMenuItems.forEach { item ->
                val tab: TabLayout.Tab = binding.lotteryTabLayout.newTab()
                val view = LotteryCategoryView(requireContext())
                view.tag = item.tag
                view.setViewSelected(false)
                view.initTab(item.title)
                tab.customView = view
                binding.lotteryTabLayout.addTab(tab)
            }
        }
    }
    //设置开奖号码轮播图
    private fun showLotteryBanner(countdownList: List<CountdownData>) {
        // An empty list hides the banner and returns before any pages are set, so no countdown
        // views are created.
        if (countdownList.isEmpty()) {
            binding.bannerView.visibility = View.GONE
            return
        } else {
            binding.bannerView.visibility = View.VISIBLE
        }

        binding.bannerView.run {
            // Each page change animates over 300 ms.
            setScrollDuration(300)
            setPages(object : CustomBanner.ViewCreator<CountdownData> {
                override fun createView(context: Context, position: Int): View {
                    val view = LotteryBannerView(requireContext())
                    view.callback = (object : LotteryBannerView.CountdownCallback {
                        // When any page's countdown ends, every tracked page is freed and
                        // forgotten, and new countdowns are fetched. If the new list differs, the
                        // middle stage of the flow calls this method again and the pages are
                        // rebuilt.
                        override fun onTimeUp() {
                            banners.forEach { it.free() }
                            banners.clear()
                            viewModel.fetchLotteryCountDown()
                        }
                    })

                    // Recorded so the time-up handler can free this page together with the others.
                    banners.add(view)
                    return view
                }

                // Each page is drawn from the current config and that page's countdown entry.
                override fun updateUI(context: Context, view: View, position: Int, data: CountdownData) {
                    (view as LotteryBannerView).updateUI(config, data)
                }
            }, countdownList)
            setOnPageClickListener { _: Int, data: CountdownData ->
                val lotCode = data.code
                // A page click asks for the plays of that lottery's code.
                viewModel.fetchLotteryPlays(lotCode)
            }
            // Pages turn automatically every 3000 ms only when there are at least two.
            if (countdownList.size > 1) {
                startTurning(3000L)
            }
        }
    }
    //匿名用户尝试跳转提示登录的dialog
    private fun showLoginDialog() {
        // The right button opens login and the left opens registration; each button dismisses the
        // dialog after opening its page.
        val dialog = V7CustomConfirmDialog(requireContext())
        dialog.setTimeoutTitle("温馨提示")
        dialog.setContent("请您先登录!")
        dialog.setRightButton("前往登录") {
            UserManager.openLoginPage(requireContext())
            dialog.dismiss()
        }
        dialog.setLeftButton("前往注册") {
            UserManager.openRegisterPage(requireContext())
            dialog.dismiss()
        }
        // Only the left button is tinted, so register looks different from login.
        dialog.tintLeftButtonColor(R.attr.colorV7BG4)
        dialog.show()
    }
}
