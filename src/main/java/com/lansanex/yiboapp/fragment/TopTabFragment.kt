/*
 * Builds a row of tab buttons from the title and fragment pairs a subclass supplies, and shows one
 * child fragment at a time in the content area. `onCreateView` must inflate the binding before
 * `onViewCreated` reads the pairs and creates the buttons. Each fragment is added on its first
 * selection and is hidden or shown after that, so it stays alive across tab switches. The first
 * tab is selected automatically.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lansanex.yiboapp.databinding.FragmentTopTabBinding
import com.lansanex.yiboapp.databinding.ItemTopTabBinding
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin

/**
 * 带 TopTab 的 Fragment
 */
abstract class TopTabFragment : BaseFragmentKotlin() {

    /**
     * Set in `onCreateView`, so it can only be used from then on.
     */
    protected lateinit var binding: FragmentTopTabBinding

    /**
     * 选项对应的 @Fragment
     */
    private var tabFragmentPairList = listOf<Pair<String, Fragment>>()

    /**
     * 记录所有的 TabBtn
     */
    private val tabBtnList = ArrayList<View>()

    /**
     * 当前显示的 fragment
     */
    private lateinit var currentFragment: Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, so subclasses may build their fragments with the binding
        // available.
        tabFragmentPairList = getTabFragmentPairList()
        initTabFragment()
    }

    private fun initTabFragment() {
        tabBtnList.clear()
        tabFragmentPairList.forEach {
            val tabBtn = ItemTopTabBinding.inflate(
                layoutInflater,
                binding.topTabLayout,
                false
            ).root
            tabBtn.text = it.first
            tabBtn.setOnClickListener { v ->
                if (!v.isSelected) {
                    tabBtnList.forEach { btn ->
                        btn.isSelected = false
                    }
                    v.isSelected = true
                    // On the very first click, no fragment has been shown yet, so there is nothing
                    // to hide.
                    if (::currentFragment.isInitialized) {
                        childFragmentManager.beginTransaction().hide(currentFragment).commit()
                    }

                    // A fragment that was already added is only shown again, which keeps its state
                    // and avoids adding it twice.
                    if (it.second.isAdded) {
                        childFragmentManager.beginTransaction().hide(currentFragment)
                            .show(it.second).commit()
                    } else {
                        childFragmentManager.beginTransaction().add(
                            binding.contentLayout.id,
                            it.second
                        ).commit()
                    }
                    // Remembered so that the next tab switch can hide it.
                    currentFragment = it.second
                }
            }
            tabBtnList.add(tabBtn)
            binding.topTabLayout.addView(tabBtn)
        }
        if (tabBtnList.isNotEmpty()) {
            // The programmatic click runs the listener above, which selects the first tab and adds
            // its fragment; with an empty list, the content stays blank.
            tabBtnList[0].performClick()
        }
    }

    /**
     * 子类实现该方法，封装选项对应的Fragment
     */
    abstract fun getTabFragmentPairList(): List<Pair<String, Fragment>>
}
