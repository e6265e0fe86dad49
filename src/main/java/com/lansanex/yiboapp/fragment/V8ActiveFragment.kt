/*
 * Builds the tabs of the activity screen from switches in the system config. Each time the tab
 * list is requested, initActiveList appends one entry for every enabled activity switch. Each
 * entry pairs an Active value with a lambda that opens that activity's page through the routes
 * manager. The promotions tab is always present. The activity-center tab appears only when at
 * least one entry was added. The application tab appears only when its own switch is on.
 */
package com.lansanex.yiboapp.fragment

import androidx.fragment.app.Fragment
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn

class V8ActiveFragment : TopTabFragment() {

    /**
     * Filled by initActiveList and handed as-is to V8ActiveCenterFragment, so the order of the if
     * blocks below sets the row order on screen.
     */
    private val activeList: MutableList<Pair<V8ActiveCenterFragment.Active, () -> Unit>> =
        mutableListOf()

    /**
     * Loaded from JSON on first use, which must happen while the fragment is attached because
     * requireContext throws otherwise.
     */
    private val config: SysConfig by lazy {
        UsualMethod.getConfigFromJson(
            requireContext()
        )
    }

    override fun getTabFragmentPairList(): List<Pair<String, Fragment>> {
        initActiveList()
        return mutableListOf<Pair<String, Fragment>>().apply {
            add(Pair("优惠活动", V8ActivePromotionsFragment()))
            // With every activity switch off the list stays empty, and the center tab is left out
            // rather than shown blank.
            if (activeList.isNotEmpty()) {
                add(Pair("活动中心", V8ActiveCenterFragment(activeList)))
            }
            if (config.onoff_application_active.isOn) {
                add(Pair("活动申请", V8ActiveApplyFragment()))
            }
        }
    }

    /**
     * Each lambda calls requireContext or requireActivity only when it runs, that is on tap, not
     * when it is added here.
     */
    private fun initActiveList() {
        if (config.onoff_money_income.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.MONEY_INCOME) {
                ManagerFactory.getRoutesManager().openYESJPage(requireContext())
            })
        }

        if (config.onoff_member_mobile_red_packet.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.RED_PACKET) {
                ManagerFactory.getRoutesManager().openRedPacket(requireActivity())
            })
        }
        if (config.onoff_turnlate.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.BIG_PAN) {
                ManagerFactory.getRoutesManager().openBigPan(requireActivity())
            })
        }
        if (config.onoff_sign_in.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.SIGN) {
                ManagerFactory.getRoutesManager().openSignInPage(requireContext())
            })
        }
        // Daily bonus and weekly deficit open the same bonus page and differ only by the second
        // argument, 1 or 2.
        if (config.one_bonus_onoff.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.DAILY_BONUS) {
                ManagerFactory.getRoutesManager().openBonusPage(requireActivity(), 1)
            })
        }
        if (config.week_deficit_onoff.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.WEEK_DEFICIT) {
                ManagerFactory.getRoutesManager().openBonusPage(requireActivity(), 2)
            })
        }
        // Mining is added before mid-autumn, so these two rows appear in a different order from
        // their declaration order in Active.
        if (config.onoff_mining.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.MINING) {
                ManagerFactory.getRoutesManager().openMiningPage(requireActivity())
            })
        }
        if (config.onoff_mid_autumn.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.MID_AUTUMN) {
                ManagerFactory.getRoutesManager().openMidAutumnPage(requireContext())
            })
        }
        if (config.dragon_boat_race_onoff.isOn) {
            activeList.add(Pair(V8ActiveCenterFragment.Active.DRAGON_BOAT_RACE) {
                ManagerFactory.getRoutesManager().openDragonBoatPage(requireContext())
            })
        }
    }
}
