/*
 * Fills the personal-center header: it wires its buttons to the banking, routing, message-center
 * and record screens, and draws the name, level, balance, VIP upgrade hint and avatar handed in
 * through the update callbacks. Balance masking is shared state: isMask and originalText are read
 * and written by the eye toggle, updateAccount and logOut, so a balance that arrives while hidden
 * stays hidden. The refresh button asks viewModel to reload member info, the header photo and
 * account info, and the results come back through these same overrides.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.AccountDetailListActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V8PersonalCenterHeaderBinding
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import java.util.Locale

class V8PersonalCenterHeaderFragment : PersonalCenterHeaderFragment() {

    /**
     * True while the balance is shown as asterisks; it keeps its value across balance refreshes
     * and logout.
     */
    private var isMask = false

    /**
     * Inflated on first use, so binding() and every listener work on one view tree.
     */
    private val binding by lazy { V8PersonalCenterHeaderBinding.inflate(layoutInflater) }

    /**
     * The unmasked balance text, kept so the toggle can restore it; updateAccount and logOut
     * replace it.
     */
    private var originalText = ""

    override fun binding(): V8PersonalCenterHeaderBinding = binding


    override fun initView() {

        // The conversion button stays visible unless showConvertFee says no.
        if (!UsualMethod.showConvertFee(config))
            binding.creditConversion.visibility = View.GONE

        binding.onlineCustom.isVisible = config.online_customer_showphone.isOn()

        binding.recharge.setOnClickListener {
            BankingManager.openChargePage(requireContext())
        }

        binding.withdrawMoney.setOnClickListener {
            BankingManager.openWithdrawPage(requireContext())
        }

        binding.creditConversion.setOnClickListener {
            ManagerFactory.routesManager.openQuotaConvert(requireContext())
        }

        binding.message.setOnClickListener {
            MessageCenterActivity.createIntent(requireContext())
        }

        binding.rechargeWithdrawalRecord.setOnClickListener {
            // The record list opens only if checkFormalPlayer runs this callback.
            ManagerFactory.userManager.checkFormalPlayer(requireContext()) {
                AccountDetailListActivity.createIntent(activity)
            }
        }

        binding.onlineCustom.setOnClickListener {
            ManagerFactory.routesManager.openOnlineKefu(requireContext())
        }

        binding.moneyHideOrShow.setOnClickListener {
            //隐藏余额，显示余额
            if (isMask) {
                binding.amount.text = originalText
                isMask = false
                binding.moneyHideOrShow.setImageResource(R.drawable.v8_svg_show)
            } else {
                //保存原始文字
                originalText = binding.amount.text.toString()
                // The regex "." matches any character, so digits and separators alike become '*':
                // "1,234.50" becomes "********".
                binding.amount.text = originalText.replace(".".toRegex(), "*")
                binding.moneyHideOrShow.setImageResource(R.drawable.v8_svg_hide)
                isMask = true
            }
        }

        binding.update.setOnClickListener {
            viewModel.fetchMemberInfo()
            viewModel.syncHeaderPhoto()
            viewModel.fetchAccountInfo()
        }

        binding.avatar.setOnClickListener {
            actionPhoto()
        }
    }

    /**
     * 未读消息数
     */
    override fun updateMsgCount(count: Int) {
        // The badge is shown only for a positive count; zero hides it.
        binding.helpNum.isVisible = count > 0
    }

    /**
     * 账户信息
     */
    override fun updateAccount(memInfo: Meminfo) {
        binding.run {
            user.text = memInfo.account
            level.text = memInfo.level
            originalText = ManagerFactory.bankingManager.loadBalanceString()
            // A new balance that arrives while masked is masked at once, but its real text is
            // still saved for the toggle.
            amount.text = if (isMask) originalText.replace(".".toRegex(), "*") else originalText
            // The level icon is loaded only when the station config turns it on.
            if (config.showuser_levelicon.isOn()) {
                Glide.with(requireContext())
                    .load(memInfo.level_icon)
                    .into(levelImage)
            }
        }

    }

    override fun refreshVipLevel(vipCenterLevelBean: AccountResult) {
        vipCenterLevelBean.levelInfo?.let {
            val diffMoney = it.diffMoney
            // The turnover gap is kept as a string so it can go into the type 2 and type 3
            // templates.
            val diffMaDa = it.diffBetNum.toString() + ""
            val nextLevel = it.nextLevel
            // A null next level means the user is already at the top level.
            if (nextLevel == null) {
                binding.upGrade.text = "当前已为最高级"
            } else {
                // The level type picks which gap is shown: 1 is recharge only, 2 is turnover only,
                // 3 is both, and any other type leaves the text as it was. For example, type 1
                // with diffMoney 50 shows "再充值:50元即可升级".
                when (nextLevel.levelType) {
                    1 -> binding.upGrade.text = String.format(Locale.CHINA,"再充值:%s元即可升级", diffMoney)
                    2 -> binding.upGrade.text = String.format(Locale.CHINA,"再打码:%s元即可升级", diffMaDa)
                    3 -> binding.upGrade.text = String.format(Locale.CHINA,"再充值:%s元，打码%s元即可升级", diffMoney, diffMaDa)
                    else -> {
                    }
                }
            }
        }
    }

    override fun loadUserImage(url: String) {
        // The URL is trimmed of leading and trailing characters at or below a space, then loaded
        // as a bitmap.
        Glide.with(requireContext()).asBitmap()
            .load(url.trim { it <= ' ' })
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.avatar.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // If loading fails, the avatar falls back to the default personal-center
                    // drawable.
                    binding.avatar.setImageResource(R.drawable.v8_personal_center)
                }
            })
    }


    override fun logOut(state: Boolean) {
        //登出
        if (!state) {
            // Only a false state resets the header to placeholders. A masked balance shows "***",
            // three stars for the three characters of "000".
            binding.run {
                binding.user.text = "匿称"
                binding.level.text = "VIP00"
                originalText = "000"
                binding.amount.text = if (isMask) "***" else originalText
                binding.avatar.setImageResource(R.drawable.v8_personal_center)
                binding.upGrade.text = "投注()次,充值()即可获得升等奖金000000"
                binding.helpNum.isVisible = false
            }
        }
    }
}
