package com.lansanex.yiboapp.fragment

import androidx.fragment.app.Fragment

/**
 * The pages of the betting screen under top tabs, in the given order.
 */
class PagerFragment(private val pages: List<Pair<String, Fragment>> = listOf()) : TopTabFragment() {

    override fun getTabFragmentPairList(): List<Pair<String, Fragment>> = pages

    /**
     * Shows the page of tab tabPosition as if its tab were tapped; a position with no tab, or a
     * call before the tabs are built, does nothing.
     */
    fun selectTabAt(tabPosition: Int) {
        if (view == null) return
        binding.topTabLayout.getChildAt(tabPosition)?.performClick()
    }
}
