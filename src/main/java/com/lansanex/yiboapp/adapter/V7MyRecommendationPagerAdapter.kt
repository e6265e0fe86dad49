/*
 * Supplies pages for a pager whose fragments are built elsewhere and passed in. Position 0 is the
 * recommendation fragment, position 1 is the add-member fragment, and any other position falls
 * back to the first. getCount drops the second page when the onoff_adduser_front flag equals
 * "off".
 */
package com.lansanex.yiboapp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.function.agencymanagement.AddMemberFragment
import com.lansanex.yiboapp.mvvm.function.agencymanagement.RecommendationFragment

class V7MyRecommendationPagerAdapter(fm: FragmentManager, private val RecommendationFragment: RecommendationFragment,
                                     private val AddMemberFragment: AddMemberFragment, private val config: SysConfig) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> RecommendationFragment
            1 -> AddMemberFragment
            else -> RecommendationFragment
        }
    }

    override fun getCount(): Int {
        return if (config.onoff_adduser_front == "off") 1 else 2
    }
}
