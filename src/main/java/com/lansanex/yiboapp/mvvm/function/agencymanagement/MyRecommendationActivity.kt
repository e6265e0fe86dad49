/*
 * Hosts a two-page pager that switches between a recommendation page and an add-member page, kept
 * in step with a radio-button tab bar. The pager's page-change listener and the radio group's
 * checked listener both route through one local onTabChange function, which updates the radios,
 * the underline views and the pager together. UI state from the view model controls whether the
 * tab bar is shown and carries one-shot navigation events. Handled events are cleared on the view
 * model so that a later emission of the same state does not run them again.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7MyRecommendationPagerAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityMyRecommendationBinding
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted

class MyRecommendationActivity : BaseViewModelActivity<MyRecommendationViewModel>() {
    private lateinit var binding: ActivityMyRecommendationBinding
    override val viewModel by viewModels<MyRecommendationViewModel>()

    /**
     * Both fragments are built once per activity instance and passed to the pager adapter.
     */
    private val addMemberFragment: AddMemberFragment = AddMemberFragment()
    private val recommendationFragment: RecommendationFragment = RecommendationFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRecommendationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initView()
        initFragmentsAndPager()
    }

    private fun initFragmentsAndPager() {
        // Recommendation is passed before add-member, so page 0 is recommendation and page 1 is
        // add-member, matching the positions onTabChange uses.
        val pagerAdapter = V7MyRecommendationPagerAdapter(
            supportFragmentManager,
            recommendationFragment,
            addMemberFragment,
            config
        )
        binding.viewPager.adapter = pagerAdapter

        // Checking a radio here can fire the group listener, which calls this again with the same
        // position.
        fun onTabChange(position: Int) {
            binding.radioRecommendation.isChecked = (position == 0)
            binding.viewRecommendationLine.isSelected = (position == 0)
            binding.radioAddMember.isChecked = (position == 1)
            binding.viewAddMemberLine.isSelected = (position == 1)
            binding.viewPager.currentItem = position
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(position: Int) = onTabChange(position)
            override fun onPageScrollStateChanged(p0: Int) {}
        })

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onTabChange(if (checkedId == R.id.radio_recommendation) 0 else 1)
        }

        // Forces the initial tab, underline and page to recommendation.
        onTabChange(0)
    }

    fun initView() {
        binding.ivReturn.setOnClickListener {
            this.finish()
            hideKeyboard(this, binding.ivReturn)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Every emission re-renders tab visibility before any navigation event is handled.
        collectOnStarted(viewModel.uiStateFlow, this) { uiState ->
            renderTabVisibility(uiState.isAddUserFrontEnabled)

            uiState.navigationEvent?.let { event ->
                when (event) {
                    is MyRecommendationViewModel.NavigationEvent.NavigateToActivity -> {
                        // The event is cleared after starting the activity so that a repeated
                        // state does not open it twice.
                        startActivity(Intent(this, event.targetActivity))
                        viewModel.clearNavigationEvent()
                    }

                    is MyRecommendationViewModel.NavigationEvent.CopyContent -> {
                    }

                    is MyRecommendationViewModel.NavigationEvent.ShowDialog -> {
                        // A ShowDialog event goes to the session-invalid login flow.
                        UsualMethod.loginWhenSessionInvalid(this)
                        viewModel.clearNavigationEvent()
                    }

                    is MyRecommendationViewModel.NavigationEvent.ShowQrCodeMax -> {
                    }
                }
            }
        }
    }

    /**
     * 根据 isAddUserFrontEnabled，渲染 tab 的可见性
     */
    private fun renderTabVisibility(isEnabled: Boolean) {
        // Only the tab bar and underlines are hidden, and the pager itself stays visible.
        if (isEnabled) {
            binding.radioGroup.visibility = View.VISIBLE
            binding.viewRecommendationLine.visibility = View.VISIBLE
            binding.viewAddMemberLine.visibility = View.VISIBLE
        } else {
            binding.radioGroup.visibility = View.GONE
            binding.viewRecommendationLine.visibility = View.GONE
            binding.viewAddMemberLine.visibility = View.GONE
        }
    }

}
