/*
 * Fills the V7 personal-center header and wires its buttons, working with state inherited from
 * PersonalCenterHeaderFragment (config, viewModel, notices, rotateAnimation, actionPhoto).
 * initView hides feature buttons that are switched off, draws the rounded header image and binds
 * click handlers that open the message, direct-charge, quota-convert, notice, charge, withdraw and
 * user-settings screens. The override hooks updateMsgCount, updateAccount, refreshVipLevel and
 * loadUserImage each write into the same lazily built binding. logOut(false) puts placeholder
 * values back into those same views.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.V7UserCenterActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V7PersonalCenterHeaderBinding
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.directcharge.DirectChargeActivity
import com.lansanex.yiboapp.mvvm.function.messagecenter.MessageCenterActivity
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.widget.RoundedDrawable
import java.util.Locale
import kotlin.math.roundToInt
import org.apache.http.util.TextUtils

class V7PersonalCenterHeaderFragment : PersonalCenterHeaderFragment() {
    /**
     * Inflated on first access, so binding() and every updater share one instance; the first
     * access must come once layoutInflater is usable.
     */
    private val binding: V7PersonalCenterHeaderBinding by lazy {
        V7PersonalCenterHeaderBinding.inflate(layoutInflater)
    }

    override fun binding(): ViewBinding {
        return binding
    }

    override fun initView() {
        // Buttons are only ever hidden here, never re-shown, so their visible state depends on the
        // layout default.
        if (!config.on_off_direct_charge.isOn) binding.directRecharge.isVisible = false
        if (!UsualMethod.showConvertFee(config)) binding.creditConversion.isVisible = false

        // Despite its name, this holds a decoded Bitmap, which RoundedDrawable wraps for the
        // header view.
        val drawable = BitmapFactory.decodeResource(requireContext().resources, R.drawable.v7_personal_center_header)
        var roundedBitmapDrawable = RoundedDrawable(
            requireContext().resources,
            drawable
        )

        //注意圆角边界
        roundedBitmapDrawable.setRadius(0F, 0F, 8F, 8F, true)
        binding.header.setImageDrawable(roundedBitmapDrawable)
        // MessageCenterActivity
        binding.message.setOnClickListener {
            MessageCenterActivity.createIntent(requireContext())
        }

        // 直接充值
        binding.directRecharge.setOnClickListener {
            // DirectChargeActivity is started only from inside the checkFormalPlayer callback, so
            // the check decides whether the page opens.
            ManagerFactory.userManager.checkFormalPlayer(requireContext()) {
                startActivity(Intent(activity, DirectChargeActivity::class.java))
            }
        }

        // 额度转换
        binding.creditConversion.setOnClickListener {
            ManagerFactory.routesManager.openQuotaConvert(requireContext())
        }

        // 公告
        binding.announcement.setOnClickListener {
            //滑动公告数据
            val type = object : TypeToken<ArrayList<NoticeNewBean.ContentBean?>>() {}.type
            // The notice list is serialized with an explicit list TypeToken so that
            // NoticesPageActivity receives it as a single JSON string.
            val contentListStr = Gson().toJson(notices, type)
            NoticesPageActivity.createIntent(requireContext(), contentListStr)
        }

        // 充值
        binding.recharge.setOnClickListener {
            BankingManager.openChargePage(requireContext())
        }

        // 提现
        binding.withdrawMoney.setOnClickListener {
            BankingManager.openWithdrawPage(requireContext())
        }

        // 刷新
        binding.update.setOnClickListener {
            // Fires three separate view-model requests and assigns rotateAnimation to the button;
            // none of the views are updated directly in this handler.
            viewModel.fetchMemberInfo()
            viewModel.syncHeaderPhoto()
            viewModel.fetchAccountInfo()
            binding.update.animation = rotateAnimation
        }

        binding.avatar.setOnClickListener {
            actionPhoto()
        }

        binding.userSetting.setOnClickListener {
            V7UserCenterActivity.createIntent(requireContext())
        }
    }

    override fun updateMsgCount(count: Int) {
        // Zero or negative counts hide the badge; any positive count shows it without displaying
        // the number.
        binding.helpNum.isVisible = count > 0
    }

    override fun updateAccount(memInfo: Meminfo) {
        binding.user.text = memInfo.account
        binding.level.text = memInfo.level
        // The balance comes from bankingManager rather than from memInfo.
        binding.amount.text =
            ManagerFactory.bankingManager.loadBalanceString()
    }

    /**
     * Shows VIP upgrade text and progress; a null levelInfo leaves every view untouched. Without a
     * next level it shows the top-level text and 100%. Otherwise levelType picks the text and the
     * percent: type 1 uses charged over required deposit (300 of 1000 gives 30), type 2 uses bets
     * over required bets, and type 3 sums both sides (200+300 over 1000+1000 gives 25). Any other
     * type leaves upGrade unchanged and sets progress to 0.
     */
    override fun refreshVipLevel(vipCenterLevelBean: AccountResult) {
        if (vipCenterLevelBean.levelInfo != null) {
            val needMoney = vipCenterLevelBean.levelInfo.diffMoney
            var needChargeTotal: String
            var needBetTotal: String
            if (vipCenterLevelBean.levelInfo.nextLevel != null) {
                needChargeTotal =
                    vipCenterLevelBean.levelInfo.nextLevel.depositMoney
                needBetTotal =
                    vipCenterLevelBean.levelInfo.nextLevel.betNum
                        .toString() + ""
            } else {
                // Empty strings here mean there is no next level; that case takes the top-level
                // branch before any of these values are parsed.
                needChargeTotal = ""
                needBetTotal = ""
            }
            val chargeTotal =
                vipCenterLevelBean.levelInfo.allMoney.toString() + ""
            val betTotal =
                vipCenterLevelBean.levelInfo.allBetNum.toString() + ""
            val betNeed =
                vipCenterLevelBean.levelInfo.diffBetNum.toString() + ""
            var percent = 0.0
            if (vipCenterLevelBean.levelInfo.nextLevel == null) {
                binding.upGrade.text = "当前已为最高级"
                binding.progressBar.progress = 100
            } else {
                when (vipCenterLevelBean.levelInfo.nextLevel.levelType) {
                    1  // charge
                    -> {
                        binding.upGrade.text = String.format(
                            Locale.CHINA,
                            "再充值:%s元即可升级",
                            needMoney
                        )
                        if (!TextUtils.isEmpty(needChargeTotal) && !TextUtils.isEmpty(
                                chargeTotal
                            )
                        ) {
                            percent =
                                chargeTotal.toDouble() * 1.0 / needChargeTotal.toDouble() * 100
                        }
                    }

                    2  // bet
                    -> {
                        binding.upGrade.text = String.format(
                            Locale.CHINA,
                            "再打码:%s元即可升级",
                            betNeed
                        )
                        if (!TextUtils.isEmpty(needBetTotal) && !TextUtils.isEmpty(
                                betTotal
                            )
                        ) {
                            // A required bet total of zero makes this double division yield
                            // Infinity or NaN instead of throwing.
                            percent =
                                betTotal.toDouble() * 1.0 / needBetTotal.toDouble() * 100
                        }
                    }

                    3  // all
                    -> {
                        binding.upGrade.text = String.format(
                            Locale.CHINA,
                            "再充值:%s元，打码%s元即可升级",
                            needMoney,
                            betNeed
                        )
                        if (!TextUtils.isEmpty(needBetTotal) && !TextUtils.isEmpty(betTotal) && !TextUtils.isEmpty(
                                needChargeTotal
                            ) && !TextUtils.isEmpty(chargeTotal)
                        ) {
                            percent =
                                (betTotal.toDouble() + chargeTotal.toDouble()) * 1.0 / (needBetTotal.toDouble() + needChargeTotal.toDouble()) * 100
                        }
                    }
                }
                // Rounds half away from zero (29.5 gives 30); roundToInt throws on NaN and clamps
                // Infinity to Int.MAX_VALUE. The String round trip gives back the same Int.
                val countPercent =
                    percent.roundToInt().toString()
                val curVipPercent = countPercent.toInt()
                // The animated setProgress overload exists only from API 24 (N); older devices set
                // the value without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressBar.setProgress(curVipPercent, true)
                } else binding.progressBar.progress = curVipPercent
            }
        }
    }

    override fun loadUserImage(url: String) {
        // On success the loaded bitmap is wrapped with radius 32 on all four arguments; on failure
        // the default avatar drawable is shown.
        val simpleTarget = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val ovalBitmapDrawable = RoundedDrawable(
                    requireContext().resources,
                    resource
                )

                ovalBitmapDrawable.setRadius(32F, 32F, 32F, 32F, true)
                binding.avatar.setImageDrawable(ovalBitmapDrawable)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                binding.avatar.setImageResource(R.drawable.v7_personal_center)
            }

        }

        // Glide.with(this) ties the request to this fragment's lifecycle; the trim removes leading
        // and trailing characters at or below a space, including control characters.
        Glide.with(this)
            .asBitmap()
            .load(url.trim { it <= ' ' })
            .into(simpleTarget)
    }

    override fun logOut(state: Boolean) {
        // Only a false state resets the views to placeholders; true leaves them as they are.
        if (!state) {
            binding.user.text = "匿称"
            binding.level.text = "VIP00"
            binding.amount.text = "000"
            binding.avatar.setImageResource(R.drawable.v7_personal_center)
            binding.progressBar.progress = 0
            binding.upGrade.text = "投注()次,充值()即可获得升等奖金000000"
            binding.helpNum.isVisible = false
        }
    }
}
