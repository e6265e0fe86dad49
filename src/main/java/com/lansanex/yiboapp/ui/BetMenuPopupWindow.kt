/*
 * Builds a fixed-width dropdown menu for one lottery and wires four rows in its init block: a
 * daily win/loss summary, the betting history, the game rules page, and a switch bound to the
 * isShowBetConfirmDialog preference. The win/loss row starts a request in the supplied lifecycle
 * scope. It reports the outcome either in a non-cancellable confirm dialog or in a toast. Each row
 * except the switch closes the popup right after starting its action, while the switch only writes
 * the preference and leaves the popup open.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ViewBetMeuuPopupWindowBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.extension.getLotteryType
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.math.BigDecimal
import kotlinx.coroutines.launch

class BetMenuPopupWindow(
    private val context: Context,
    private val lotteryData: LotteryData,
    private val lifecycleScope: LifecycleCoroutineScope
) : PopupWindow() {

    init {
        // Being focusable and outside-touchable lets a tap outside the popup, or the back key,
        // close it.
        isFocusable = true
        isOutsideTouchable = true
        // Width is fixed at 160 converted through getDp, and height follows the inflated content.
        width = 160.getDp()
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val binding = ViewBetMeuuPopupWindowBinding.inflate(LayoutInflater.from(context))

        binding.dailyWinOrLoss.setOnClickListener {
            showDailyWinLoss()
            // The popup closes at once, but the request keeps running because it lives in
            // lifecycleScope rather than in the popup.
            dismiss()
        }

        binding.bettingHistory.setOnClickListener {
            // The third argument is 1 for an Lhc lottery type and 0 for every other type.
            RecordsActivityNew.createIntent(context, lotteryData.name, if (lotteryData.getLotteryType().isLhc) 1 else 0, lotteryData.code)
            dismiss()
        }

        binding.gameRule.setOnClickListener {
            val url = Urls.BASE_URL + "/mobile/v3/lottery_rules.do?lotCode=" + lotteryData.code + "&source=1"
            ActiveDetailActivity.createIntent(context, "", "", url)
            dismiss()
        }

        // The initial state is set before the listener is attached, so restoring it does not write
        // the preference back.
        binding.betPeriodChangeHintSwitch.isChecked = YiboPreference.instance(context).isShowBetConfirmDialog
        binding.betPeriodChangeHintSwitch.setOnCheckedChangeListener { _, isChecked ->
            YiboPreference.instance(context).setShowBetConfirmDialog(isChecked)
        }

        contentView = binding.root
    }

    private fun showDailyWinLoss() {
        // Running in the caller's lifecycle scope means the request is cancelled with that
        // lifecycle instead of outliving it.
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.gameManager.syncWinLost() }) {
                is HttpResult.Success -> {
                    // HttpResult.Success only means the call completed; the body's own isSuccess
                    // flag still decides between the dialog and a toast.
                    if (result.data.isSuccess) {
                        V7CustomConfirmDialog(context).apply {
                            val sb = StringBuilder()
                            // When content is null the builder stays empty and the dialog shows
                            // empty content.
                            result.data.content?.apply {
                                // Each double is shown without trailing zeros or an exponent:
                                // 200.0 becomes 2E+2 after stripTrailingZeros and "200" after
                                // toPlainString.
                                val allBetAmount = BigDecimal.valueOf(allBetAmount).stripTrailingZeros().toPlainString()
                                val allWinAmount = BigDecimal.valueOf(allWinAmount).stripTrailingZeros().toPlainString()
                                val yingkuiAmount = BigDecimal.valueOf(yingkuiAmount).stripTrailingZeros().toPlainString()
                                sb.append("")
                                    .append(allBetAmount)
                                    .append("")
                                    .append(allWinAmount)
                                    .append("")
                                    .append(yingkuiAmount)
                                    .append("")
                            }
                            setContent(sb.toString())
                            setTitle("")
                            setRightButton("") {
                                // Inside apply this dismiss resolves to the dialog, since the
                                // popup itself was already dismissed.
                                dismiss()
                            }
                            setCanceledOnTouchOutside(false)
                            // Outside taps and back are disabled, so the right button is the only
                            // way to close the dialog.
                            setCancelable(false)
                        }.show()
                    } else {
                        // A server-side failure shows its own message, or the generic failure
                        // string when that message is null or empty.
                        ToastUtils.showShort(result.data.msg.ifNullOrEmpty { context.getString(R.string.acquire_data_fail) })
                    }
                }
                is HttpResult.Error -> {
                    // A transport-level error always shows the generic failure string.
                    ToastUtils.showShort(R.string.acquire_data_fail)
                }
            }
        }
    }
}
