/*
 * Builds a drawer panel with a menu list and a set of promotion entries, each shown or hidden by
 * its own switch in config. onViewCreated runs initView and then initListener. initView gives the
 * adapter the labels from getMenuItems, loads the logo, sets each entry's visibility and then
 * restyles entries for V10 and V11 through applyVersionView. initListener sends each entry's click
 * to ManagerFactory.routesManager and the burger menu's click to onClickClose.
 */
package com.lansanex.yiboapp.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7DrawLayoutAdapter
import com.lansanex.yiboapp.databinding.V7DrawLayoutFragmentBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.MainViewModel
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.ThemeUtil

/**
 * onClickClose defaults to a no-op, so a fragment built without an argument ignores burger menu
 * taps. Because every constructor parameter has a default, Kotlin also generates the no-argument
 * constructor that fragment recreation needs.
 */
class V7DrawLayoutFragment(private val onClickClose: () -> Unit = {}) :
    BaseViewModelFragment<MainViewModel>() {
    // Inflated once per fragment instance, so every onCreateView call returns the same root view.
    private val binding by lazy { V7DrawLayoutFragmentBinding.inflate(layoutInflater) }
    // Scoped to requireActivity(), so this fragment shares one MainViewModel instance with the
    // host activity and its other fragments.
    override val viewModel: MainViewModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so visibility and version styling are set before any click listener
        // is attached.
        initView()
        initListener()
    }

    private fun initView() {
        // getMenuItems is evaluated only here, so the labels reflect config at the moment the view
        // is created.
        binding.drawMenuRecyclerView.adapter = V7DrawLayoutAdapter(context, getMenuItems(), config)
        // An empty logo URL skips Glide, and the logo view keeps whatever the layout gives it.
        if (config.mobile_station_index_logo.isNotEmpty()) {
            // context is null while the fragment is detached, and the load is then skipped.
            context?.let {
                Glide.with(it)
                    .load(config.mobile_station_index_logo)
                    .into(binding.v7DrawLogo)
            }
        }
        // Each entry is VISIBLE only when isOn reports its switch as on. Otherwise it is GONE and
        // takes no space in the drawer.
        binding.v7TurntableLayout.visibility =
            if (isOn(config.onoff_turnlate)) View.VISIBLE else View.GONE
        binding.v7RedPacketLayout.visibility =
            if (isOn(config.onoff_member_mobile_red_packet)) View.VISIBLE else View.GONE
        binding.v7AutumnLayout.visibility =
            if (isOn(config.onoff_mid_autumn)) View.VISIBLE else View.GONE
        // The dragon boat entry is hidden while the mid-autumn event is on
        binding.v7GetDragonBoatLayout.visibility =
            if (isOn(config.dragon_boat_race_onoff) && !isOn(config.onoff_mid_autumn)) View.VISIBLE else View.GONE
        binding.v7MiningLayout.visibility =
            if (isOn(config.onoff_mining)) View.VISIBLE else View.GONE
        binding.v7WeeklyDeficitLayout.visibility =
            if (isOn(config.week_deficit_onoff)) View.VISIBLE else View.GONE
        binding.v7BalanceGeneratedAsCashLayout.visibility =
            if (isOn(config.onoff_money_income)) View.VISIBLE else View.GONE
        binding.v7SignInLayout.visibility =
            if (isOn(config.onoff_sign_in)) View.VISIBLE else View.GONE
        binding.v7DailyBonusLayout.visibility =
            if (isOn(config.one_bonus_onoff)) View.VISIBLE else View.GONE
        binding.v7TreasureChestLayout.visibility =
            if (isOn(config.on_off_treasure_chest_active)) View.VISIBLE else View.GONE
        binding.v7RechargeRefundLayout.visibility =
            if (isOn(config.on_off_first_recharge_refund)) View.VISIBLE else View.GONE
        // Runs after the visibility pass, so the styling applies to every entry, visible or not.
        applyVersionView()
    }

    private fun initListener() {
        binding.burgerMenu.setOnClickListener {
            onClickClose.invoke()
        }
        binding.v7TurntableLayout.setOnClickListener {
            ManagerFactory.routesManager.openBigPan(requireActivity())
        }
        binding.v7RedPacketLayout.setOnClickListener {
            ManagerFactory.routesManager.openRedPacket(requireActivity())
        }
        binding.v7GetDragonBoatLayout.setOnClickListener {
            ManagerFactory.routesManager.openDragonBoatPage(context = requireContext())
        }
        binding.v7AutumnLayout.setOnClickListener {
            ManagerFactory.routesManager.openMidAutumnPage(context = requireContext())
        }
        binding.v7MiningLayout.setOnClickListener {
            ManagerFactory.routesManager.openMiningPage(requireActivity())
        }
        binding.v7WeeklyDeficitLayout.setOnClickListener {
            // The weekly deficit and daily bonus entries both call openBonusPage and differ only
            // in the second argument: 2 here and 1 for daily bonus.
            ManagerFactory.routesManager.openBonusPage(
                requireActivity(),
                2
            )
        }
        binding.v7BalanceGeneratedAsCashLayout.setOnClickListener {
            ManagerFactory.routesManager.openYESJPage(requireContext())
        }
        binding.v7SignInLayout.setOnClickListener {
            ManagerFactory.routesManager.openSignInPage(context = requireContext())
        }
        binding.v7DailyBonusLayout.setOnClickListener {
            ManagerFactory.routesManager.openBonusPage(
                requireActivity(),
                1
            )
        }
        binding.v7TreasureChestLayout.setOnClickListener {
            ManagerFactory.routesManager.openTreasureChest(requireActivity())
        }
        binding.v7RechargeRefundLayout.setOnClickListener {
            ManagerFactory.routesManager.openRechargeRefund(requireActivity())
        }
    }

    // The list order is the display order in the drawer. The line switching label is added
    // unconditionally, so the list is never empty. With every switch off on a V10 build, the list
    // holds only that one label.
    private fun getMenuItems(): List<String> {
        val items = mutableListOf<String>()
        if (isOn(config.open_lottery_website_switch)
        ) {
            items.add("开奖网")

        }
        if (isOn(config.onoff_application_active)) {
            items.add("活动大厅")
        }
        items.add("线路切换")

        // The version switching label appears only when the app version is V7.
        if (GeneralManager.getAppVersion() == Version.V7)
            items.add("版本切换")

        if (isOn(config.mobile_loadapp_neednotice)) {
            items.add("app下载")
        }
        return items
    }

    private fun applyVersionView() {
        // Only V10 and V11 are restyled. Every other version keeps the backgrounds defined in the
        // layout.
        when (GeneralManager.getAppVersion()) {
            Version.V10,Version.V11 -> {
                // The else branch exists only because this when is used as a value. Inside the
                // outer branch, only V10 and V11 can arrive here.
                val bgRes = when(GeneralManager.getAppVersion()){
                    Version.V10 -> R.drawable.v10_big_turntable_background
                    Version.V11 -> R.drawable.v11_big_turntable_background
                    else -> R.drawable.v10_big_turntable_background
                }
                binding.v7TurntableLayout.setBackgroundResource(bgRes)
                // Turntable and red packet get elevation 8f, above the 4f given to the other
                // entries below, so they stand out.
                binding.v7TurntableLayout.elevation = 8f
                val  redpacket = when (GeneralManager.getAppVersion()) {
                    Version.V10 -> R.drawable.v10_red_packet_background
                    Version.V11 -> R.drawable.v11_red_packet_background
                    else -> R.drawable.v10_red_packet_background
                }
                binding.v7RedPacketLayout.setBackgroundResource(redpacket)
                binding.v7RedPacketLayout.elevation = 8f

                // Tints the icons of the four smaller entries with the theme's colorV7BG1 color.
                listOf(
                    binding.weeklyDeficit,
                    binding.balanceGeneratedAsCash,
                    binding.signIn,
                    binding.dailyBonus
                ).forEach {
                    it.imageTintList =
                    ColorStateList.valueOf(ThemeUtil.getThemeColor(context, R.attr.colorV7BG1))
                }

                // These five entries share one gradient background and a 4f elevation.
                listOf(
                    binding.v7GetDragonBoatLayout, binding.v7AutumnLayout, binding.v7MiningLayout,
                    binding.v7TreasureChestLayout,binding.v7RechargeRefundLayout
                ).forEach {
                    it.setBackgroundResource(R.drawable.v10_bg_drawer_gradient_btn)
                    it.elevation = 4f
                }

                listOf(
                    binding.v7WeeklyDeficitLayout,
                    binding.v7BalanceGeneratedAsCashLayout,
                    binding.v7SignInLayout,
                    binding.v7DailyBonusLayout
                ).forEach {
                    // The cast needs each of these layouts to sit directly in a LinearLayout. The
                    // margins become 5dp left and right and 2dp top and bottom, converted through
                    // getDp.
                    it.setBackgroundResource(R.drawable.v10_item_bg_rounded)
                    (it.layoutParams as LinearLayout.LayoutParams).setMargins(5.getDp(),2.getDp(),5.getDp(),2.getDp())
                    it.elevation = 4f
                }

            }
            else -> {}
        }
    }

}
