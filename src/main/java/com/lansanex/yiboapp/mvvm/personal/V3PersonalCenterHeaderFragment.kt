/*
 * Builds a second personal-center header layout that shares the hooks of the first: initView wires
 * the buttons, updateAccount fills name, level and balance, and loadUserImage rounds the avatar.
 * The balance text can be masked. updateAccount stores the formatted balance in balanceName,
 * isShowBalance records whether it is visible, and the eye button switches between the two states.
 * The isNavigation constructor flag only controls whether the convert button is visible.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.databinding.V3PersonalCenterHeaderBinding
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.widget.RoundedDrawable
import androidx.viewbinding.ViewBinding

/**
 * isNavigation defaults to false, which leaves the convert button visible, and passing true hides
 * it.
 */
class V3PersonalCenterHeaderFragment(private val isNavigation: Boolean = false) : PersonalCenterHeaderFragment() {


    private val bindingDelegate = lazy {
        V3PersonalCenterHeaderBinding.inflate(layoutInflater)
    }
    private val binding by bindingDelegate

    override fun binding(): ViewBinding {
        return binding
    }

    override fun initView() {
        binding.apply {
            // There is no else branch, so headerBg keeps its layout default when the URL is null
            // or empty.
            if (config.member_center_bg_url != null && config.member_center_bg_url.isNotEmpty()) {
                Glide.with(requireContext()).load(config.member_center_bg_url).into(headerBg)
            }
            charge.setOnClickListener { BankingManager.openChargePage(requireContext()) }
            tikuan.setOnClickListener { BankingManager.openWithdrawPage(requireContext()) }
            // The toggle reads isShowBalance to choose the next state: with "100.00" shown, a tap
            // shows "****" and the hidden icon, and another tap restores "100.00" from
            // balanceName.
            tvYinCang.setOnClickListener {
                if (isShowBalance) {
                    leftMoney.text = "****"
                    tvYinCang.setBackgroundResource(R.drawable.jijin_bukejian)
                    isShowBalance = false
                } else {
                    leftMoney.text = balanceName
                    tvYinCang.setBackgroundResource(R.drawable.jijin_kejian)
                    isShowBalance = true
                }
            }
            convert.setOnClickListener { ManagerFactory.routesManager.openQuotaConvert(requireContext()) }
            headerBg.setOnClickListener { V7UserCenterActivity.createIntent(requireContext()) }
            header.setOnClickListener { actionPhoto() }
            sign.setOnClickListener { ManagerFactory.routesManager.openSignInPage(requireContext()) }
            tvRefresh.setOnClickListener {
                // The rotation animation is attached to the tapped view before the member, header
                // photo and account data are fetched again.
                it.animation = rotateAnimation
                viewModel.fetchMemberInfo()
                viewModel.syncHeaderPhoto()
                viewModel.fetchAccountInfo()
            }
            convert.isVisible = !isNavigation
        }
    }

    /**
     * This layout has no message badge, so the count is ignored.
     */
    override fun updateMsgCount(count: Int) {

    }

    override fun updateAccount(memInfo: Meminfo) {
        binding.apply {
            name.text = memInfo.account
            levelName.text = memInfo.level
            // The balance is stored before it is shown, because the balance toggle reads
            // balanceName to restore the text after masking.
            balanceName = ManagerFactory.bankingManager.loadBalanceString()
            leftMoney.text = balanceName
            if (isOn(config.showuser_levelicon)) {
                // The level icon is loaded only when showuser_levelicon is on, and otherwise the
                // level view keeps its previous image.
                Glide.with(requireContext()).load(memInfo.level_icon).into(binding.level)
            }
        }
    }

    override fun loadUserImage(url: String) {
        Glide.with(this).asBitmap().load(url.trim { it <= ' ' }).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val rd = RoundedDrawable(requireContext().resources, resource)
                // All four corners get a 32f radius, and the rounded drawable replaces the header
                // image.
                rd.setRadius(32f, 32f, 32f, 32f, true)
                binding.header.setImageDrawable(rd)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure the header falls back to v7_personal_center, but logOut uses
                // member_headers.
                binding.header.setImageResource(R.drawable.v7_personal_center)
            }
        })
    }

    /**
     * Starts as true to match the visible balance text, and only the toggle changes it.
     */
    private var isShowBalance = true


    /**
     * Placeholder values are restored only when state is false, and balanceName and isShowBalance
     * keep their values.
     */
    override fun logOut(state: Boolean) {
        if (!state) {
            binding.apply {
                name.text = "匿名"
                levelName.text = "VIP00"
                leftMoney.text = "000"
                header.setImageResource(R.drawable.member_headers)
            }
        }
    }

    /**
     * This layout shows no VIP-level data, so the result is ignored.
     */
    override fun refreshVipLevel(vipCenterLevelBean: AccountResult) {
    }

}
