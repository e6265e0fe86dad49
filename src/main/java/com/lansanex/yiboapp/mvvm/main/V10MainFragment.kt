/*
 * Runs the main lobby screen: an account header with balance and shortcut buttons, a row of
 * game-category tabs, a row of lottery sub-category tabs and a grid of games. Once the view
 * exists, click listeners are wired, the header syncs, the grid gets its adapter and the view
 * model is asked to fetch game data. The view model's uiState flow then drives visibility, account
 * text, the game list and one-shot navigation events, which are cleared after dispatch. Both tab
 * rows are rebuilt only when their item lists change, and selecting a tab asks the view model for
 * a new game list by flag and tag.
 */
package com.lansanex.yiboapp.mvvm.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.adapter.GameRecycleAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V10FragmentMainBinding
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.ui.LotteryCategoryView
import com.lansanex.yiboapp.ui.V10GameCategoryView
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class V10MainFragment : BaseViewModelFragment<MainFragmentViewModel>() {
    /**
     * Inflated on first access and reused; onCreateView ignores its inflater and container and
     * returns this binding's root.
     */
    internal val binding by lazy { V10FragmentMainBinding.inflate(layoutInflater) }
    override val viewModel: MainFragmentViewModel by viewModels()
    /**
     * Built on first access through initGameAdapter, which calls requireContext, so that first
     * access must happen while the fragment is attached.
     */
    internal val gameAdapter by lazy { initGameAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // fetchGameData is called last, after the grid has its adapter and layout manager.
        initViews()
        binding.header.syncHeaderWebDatas()
        initGameRecyclerView()
        viewModel.fetchGameData()
    }

    //設定按鈕onclick的action on click action
    private fun initViews() {
        binding.imageEye.setOnClickListener { viewModel.onClickShowAccount() }
        binding.imageRefresh.setOnClickListener {
            // Each tap adds a full turn to the current rotation as feedback while the balance
            // reloads.
            binding.imageRefresh.animate().rotationBy(360f)
            viewModel.updateBalance()
        }

        binding.imageCharge.setOnClickListener {
            BankingManager.openChargePage(requireContext())
        }

        binding.imageWithdraw.setOnClickListener {
            BankingManager.openWithdrawPage(requireContext())
        }

        binding.imageTransfer.setOnClickListener {
            ManagerFactory.routesManager.openQuotaConvert(requireContext())
        }

        binding.imageVip.setOnClickListener {
            ManagerFactory.userManager.checkLoginState(requireContext()) {
                V7UserCenterActivity.createIntent(requireContext())
            }
        }

        binding.imageLogin.setOnClickListener {
            UserManager.openLoginPage(requireContext())
        }

        binding.imageRegister.setOnClickListener {
            UserManager.openRegisterPage(requireContext())
        }

        binding.imageChatView.setOnClickListener {
            ManagerFactory.routesManager.openChatRoom(requireActivity())
        }

        binding.imageForumView.setOnClickListener {
            // When the config switch is off, a short toast is shown instead of opening the page.
            if (isOn(config.on_off_forum_status)) {
                ManagerFactory.forumManager.openForumLobbyPage(requireActivity())
            } else {
                Toast.makeText(requireActivity(), "论坛功能未开放", Toast.LENGTH_SHORT).show()
            }
        }

        binding.imageWheelView.setOnClickListener {
            if (isOn(config.onoff_turnlate)) {
                ManagerFactory.routesManager.openBigPan(requireActivity())
            } else {
                Toast.makeText(requireActivity(), "活动未开放", Toast.LENGTH_SHORT).show()
            }

        }
        binding.convertFee.apply {
            // Decided once from config at view setup; uiState emissions never change it.
            visibility = if (UsualMethod.showConvertFee(config)) View.VISIBLE else View.GONE
        }

        // On V11 the account card loses its backgrounds and padding.
        if (GeneralManager.getAppVersion() == Version.V11) {
            binding.cardViewAccount.background = null
            binding.linearLayoutAccount.background = null
            binding.linearLayoutAccount.setPadding(0,0,0,0)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // viewLifecycleOwner exists only once the view has been created, and collection stops with
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            // onEach runs for every emission, so account, balance, eye icon, game list and
            // navigation update each time; the collect block below runs only when a tab list
            // differs from the previous state. For example, a balance-only change updates
            // textBalance while the equal tab lists stop the tabs being rebuilt.
            viewModel.uiState.onEach { uiState ->
                binding.linearLayoutLoginRegister.visibility =
                    if (uiState.showLoginRegister) View.VISIBLE else View.GONE
                // The two sections are mutually exclusive: showLoginRegister true shows the
                // login/register buttons and hides the account and balance.
                binding.linearLayoutAccountBalance.visibility =
                    if (uiState.showLoginRegister) View.GONE else View.VISIBLE
                binding.textAccount.text = uiState.account
                binding.textBalance.text = uiState.balance
                binding.imageEye.setImageResource(if (uiState.showAccount) R.drawable.v8_svg_show else R.drawable.v8_svg_hide)
                gameAdapter.setDataList(uiState.nowGameList)
                // A navigation event is one-shot and is dispatched at most once per emission that
                // carries it.
                val event = uiState.navigationEvent
                if (event != null) {
                    when (event) {
                        is MainFragmentViewModel.NavigationEvent.NavigateToActivity -> {
                            val intent = Intent(requireContext(), event.targetActivity)
                            // Extras are optional; with null the intent carries only its target
                            // class.
                            event.extras?.let { intent.putExtras(it) }
                            startActivity(intent)
                        }

                        is MainFragmentViewModel.NavigationEvent.OpenExternalBrowser -> {
                            UsualMethod.actionViewGame(requireContext(), event.url)
                        }

                        is MainFragmentViewModel.NavigationEvent.OpenTouzhuPage -> {

                            ManagerFactory.gameManager.openTouzhuPage(
                                requireContext(),
                                event.gameCode,
                                event.json
                            )
                        }

                        is MainFragmentViewModel.NavigationEvent.ShowLoginDialog -> {
                            showLoginDialog()
                        }
                    }
                    // Without clearing, any later emission still carrying this event would launch
                    // it again.
                    viewModel.clearNavigationEvent()
                }
            }.distinctUntilChanged { old, new ->
                old.lotteryTabItems == new.lotteryTabItems && old.allGameTabItems == new.allGameTabItems
            }.collect { uiState ->
                initLotteryCategories(uiState.lotteryTabItems)
                // Game tabs are built after lottery tabs: TabLayout selects the first tab it is
                // given, and if that first game tab has tag 3 its listener reads the selected
                // lottery tab, which must already exist.
                initGameCategories(uiState.allGameTabItems)

                // On V11 each tab rebuild is followed by the sport view, which hides both tab rows
                // and loads list 0.
                if (GeneralManager.getAppVersion() == Version.V11) {
                    onSelectedSport(true)
                }
            }
        }
    }

    private fun initGameRecyclerView() {
        binding.recyclerView.apply {
            adapter = gameAdapter
            layoutManager =
                GridLayoutManager(requireContext(), 6).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // view type 2 takes half a row, the others a third
                            return if (gameAdapter.getItemViewType(position) == 2) 3 else 2
                        }
                    }
                }
        }
    }

    internal fun initGameCategories(
        allGameMenuItems: List<MainFragmentViewModel.TabItem>,
    ) {
        binding.gameTabLayout.apply {
            // Tabs are cleared before the new list is added so a rebuild never shows duplicates.
            removeAllTabs()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        if (it is V10GameCategoryView) {
                            it.setViewSelected(true)
                            // A missing or non-Int tag falls back to -1.
                            val currentTag = it.tag as? Int ?: -1
                            // Tag 99 is the only tag that shows constraintBravo.
                            binding.constraintBravo.visibility =
                                if (currentTag == 99) View.VISIBLE else View.GONE
                            if (currentTag != 3) {
                                viewModel.updateNowGameList(false, currentTag)
                                binding.lotteryTabLayout.visibility = View.GONE
                            } else {
                                //是彩票類，要再選一次彩票類的分類讓遊戲更新
                                val lotteryGameCode =
                                    binding.lotteryTabLayout.getTabAt(binding.lotteryTabLayout.selectedTabPosition)?.customView?.tag as? Int ?: -1
                                viewModel.updateNowGameList(true, lotteryGameCode)
                                binding.lotteryTabLayout.visibility = View.VISIBLE
                            }
                        }

                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        if (it is V10GameCategoryView) {
                            it.setViewSelected(false)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // Each tab starts unselected and carries its TabItem tag; the first tab added is
            // selected by TabLayout, which fires onTabSelected and loads that category's games at
            // once.
            allGameMenuItems.forEach { gameModel ->
                val tab = newTab()
                tab.setCustomView(V10GameCategoryView(requireContext()).apply {
                    tag = gameModel.tag
                    initTab(gameModel.title)
                    setViewSelected(false)
                })
                addTab(tab)
            }
        }
    }

    internal fun initLotteryCategories(
        lotteryMenuItems: List<MainFragmentViewModel.TabItem>,
    ) {
        binding.lotteryTabLayout.apply {
            removeAllTabs()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        if (it is LotteryCategoryView) {
                            it.setViewSelected(true)
                            val currentTag = it.tag as? Int ?: -1
                            // Lottery sub-tabs always pass true as the flag, together with their
                            // own tag.
                            viewModel.updateNowGameList(true, currentTag)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        if (it is LotteryCategoryView) {
                            it.setViewSelected(false)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            lotteryMenuItems.forEach { gameModel ->
                val tab = newTab()
                tab.setCustomView(LotteryCategoryView(requireContext()).apply {
                    tag = gameModel.tag
                    setViewSelected(false)
                    initTab(gameModel.title)
                })
                addTab(tab)
            }
        }
    }

    /**
     * Each game tap is logged and handed unchanged to viewModel.onGameEvent.
     */
    private fun initGameAdapter(): GameRecycleAdapter =
        GameRecycleAdapter(requireContext(), object : GameEventDelegate {
            override fun onGameEvent(
                gameCode: String,
                gameModule: Int,
                gameName: String,
                data: LotteryData,
            ) {
                Utils.LOG(TAG, "gameCode = $gameCode, gameModule = $gameModule, name = $gameName, data = $data")
                viewModel.onGameEvent(gameCode, gameModule, gameName, data)
            }
        })

    /**
     * Shown for the ShowLoginDialog navigation event; the right button opens login and the left
     * opens register, and each dismisses the dialog after starting its page.
     */
    internal fun showLoginDialog() {
        V7CustomConfirmDialog(requireContext()).apply {
            setTimeoutTitle("温馨提示")
            setContent("请您先登录!")
            setRightButton("前往登录") {
                UserManager.openLoginPage(requireContext())
                dismiss()
            }
            setLeftButton("前往注册") {
                UserManager.openRegisterPage(requireContext())
                dismiss()
            }
            // Only the left button gets a tint.
            tintLeftButtonColor(R.attr.colorV7BG4)
        }.show()
    }

    /**
     * Switches between the sport view and the tabbed view. true hides both tab rows and loads list
     * 0 with the lottery flag off. false repeats the game-tab listener's logic on the current
     * selection: with a game tab tagged 5 it calls updateNowGameList(false, 5) and hides the
     * lottery row. With tag 3 it reloads from the selected lottery sub-tab and shows the lottery
     * row.
     */
    fun onSelectedSport(isSport: Boolean) {
        binding.gameTabLayout.visibility = if (isSport) View.GONE else View.VISIBLE
        // This value is overwritten in the else branch, where the lottery row's visibility depends
        // on the selected game tab.
        binding.lotteryTabLayout.visibility = if (isSport) View.GONE else View.VISIBLE
        if (isSport) {
            viewModel.updateNowGameList(false, 0)
        } else {
            val currentTag = binding.gameTabLayout.getTabAt(binding.gameTabLayout.selectedTabPosition)?.customView?.tag as? Int ?: -1
            if (currentTag != 3) {
                viewModel.updateNowGameList(false, currentTag)
                binding.lotteryTabLayout.visibility = View.GONE
            } else {
                //是彩票類，要再選一次彩票類的分類讓遊戲更新
                val lotteryGameCode =
                    binding.lotteryTabLayout.getTabAt(binding.lotteryTabLayout.selectedTabPosition)?.customView?.tag as? Int ?: -1
                viewModel.updateNowGameList(true, lotteryGameCode)
                binding.lotteryTabLayout.visibility = View.VISIBLE
            }
        }
    }
}
