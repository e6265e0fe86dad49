/*
 * Builds one layout of the personal-center header: it inflates its view binding lazily, wires
 * every button in initView and fills name, level and balance when updateAccount is called. Screen
 * changes go through BankingManager, the routes manager, ManagerFactory.userManager or each
 * activity's createIntent. The avatar is loaded with Glide and rounded, with a fallback image if
 * the load fails. logOut(false) puts placeholder text back. The first use of binding inflates the
 * layout from layoutInflater, so it must not run before the fragment is attached.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.T8PersonalCenterHeaderBinding
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.function.directcharge.DirectChargeActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.widget.RoundedDrawable

class T8PersonalCenterHeaderFragment : PersonalCenterHeaderFragment() {

    /**
     * The Lazy object is kept so that binding below can delegate to it, and inflation happens only
     * on first access.
     */
    private val bindingDelegate = lazy {
        T8PersonalCenterHeaderBinding.inflate(layoutInflater)
    }

    private val binding by bindingDelegate


    /**
     * Returns the lazily inflated binding, so the first call here inflates the layout.
     */
    override fun binding(): ViewBinding {
        return binding
    }


    override fun initView() {
        binding.apply {
            // The level name, level number and level icon share the one hide flag, so they always
            // show or hide together.
            userLevelName.isVisible = !isOn(config.hide_member_level)
            userLevel.isVisible = !isOn(config.hide_member_level)
            levelImg.isVisible = !isOn(config.hide_member_level)
            withdrawNotes.isVisible = UsualMethod.showConvertFee(config)
            btns.isVisible = !ManagerFactory.userManager.isFrontEndTestPlayer()
            // A non-empty URL is trimmed and loaded into bgImage's image, while the fallback is
            // set as the view's background instead.
            if (config.member_center_bg_url.isNotEmpty()) {
                Glide.with(requireContext()).asBitmap().load(config.member_center_bg_url.trim()).into(bgImage)
            } else {
                bgImage.background = ContextCompat.getDrawable(requireContext(), R.drawable.tops)
            }
            llMianti.isVisible = isOn(config.on_off_direct_charge)
            llMianti.setOnClickListener {
                // The activity starts only inside the callback that checkFormalPlayer receives.
                ManagerFactory.userManager.checkFormalPlayer(requireContext()) {
                    startActivity(Intent(requireContext(), DirectChargeActivity::class.java))
                }
            }
            charge.setOnClickListener { BankingManager.openChargePage(requireContext()) }
            withdraw.setOnClickListener { BankingManager.openWithdrawPage(requireContext()) }
            // Both record entries open AccountDetailListActivity, and the accounts entry passes
            // true as its second argument.
            betNotes.setOnClickListener { AccountDetailListActivity.createIntent(context) }
            accountsDetail.setOnClickListener { AccountDetailListActivity.createIntent(context, true) }
            withdrawNotes.setOnClickListener { ManagerFactory.routesManager.openQuotaConvert(requireContext()) }

            binding.chargeNotes.setOnClickListener {
                MessageCenterActivity.createIntent(context = requireContext())
            }
            binding.avatar.setOnClickListener { actionPhoto() }
            binding.geren.setOnClickListener { V7UserCenterActivity.createIntent(context = requireContext()) }
            binding.reload.setOnClickListener { viewModel.fetchMemberInfo() }
        }
    }

    /**
     * A count of 0 or less hides the badge, but its text is still set, so 0 leaves a hidden "0".
     */
    override fun updateMsgCount(count: Int) {
        binding.badge.isVisible = count > 0
        binding.badge.text = count.toString()
    }

    override fun updateAccount(memInfo: Meminfo) {
        binding.apply {
            userLevelName.text = memInfo.level
            usernameAccount.text = memInfo.account
            // The balance text comes from the banking manager, not from memInfo.
            money.text = ManagerFactory.bankingManager.loadBalanceString()
            // With the icon flag off, levelImg is never loaded here and keeps whatever image it
            // already had.
            if (isOn(config.showuser_levelicon)) {
                Glide.with(requireContext()).load(memInfo.level_icon).into(binding.levelImg)
            }
        }
    }

    override fun loadUserImage(url: String) {
        // The trim predicate removes spaces and control characters at both ends, so " a.png\n"
        // becomes "a.png".
        Glide.with(this).asBitmap().load(url.trim { it <= ' ' }).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val rd = RoundedDrawable(requireContext().resources, resource)
                // The bitmap is wrapped so all four corners get a 32f radius before it replaces
                // the avatar.
                rd.setRadius(32f, 32f, 32f, 32f, true)
                binding.avatar.setImageDrawable(rd)

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                binding.avatar.setImageResource(R.drawable.v7_personal_center)
            }
        })
    }

    /**
     * Only a false state resets the header; true leaves every view as it is.
     */
    override fun logOut(state: Boolean) {
        if (!state) {
            binding.apply {
                usernameAccount.text = "匿名"
                userLevelName.text = "VIP00"
                money.text = "000"
                avatar.setImageResource(R.drawable.v7_personal_center)
                badge.isVisible = false
            }
        }
    }

    /**
     * This layout shows no VIP-level data, so the result is ignored.
     */
    override fun refreshVipLevel(vipCenterLevelBean: AccountResult) {
    }
}
