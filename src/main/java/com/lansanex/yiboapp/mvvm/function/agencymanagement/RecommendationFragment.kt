/*
 * Shows the user's referral details: code, links, counts, per-category rebates and a promotion QR
 * code, all drawn from the UI state flow of a view model shared with the host activity. Copy
 * buttons and the QR image pass their clicks to the view model, which puts a navigation event into
 * the state. The state collector carries out that copy or QR dialog and then clears the event. The
 * binding is lateinit, so initView must run before initWidget and before the collector touches any
 * views.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.zxing.WriterException
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.FragmentRecommendationBinding
import com.lansanex.yiboapp.fragment.RecommendationBaseFragment
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.QrCodeDialog
import com.lansanex.yiboapp.zxing.EncodingHandler

class RecommendationFragment : RecommendationBaseFragment(), View.OnClickListener {

    // 会使用 binding, binding.root
    lateinit var binding: FragmentRecommendationBinding

    /**
     * Scoped to the host activity, so this fragment shares one state instance with the activity's
     * other fragments, and the state outlives a recreated fragment.
     */
    private val viewModel: MyRecommendationViewModel by activityViewModels()

    override fun initView(inflater: LayoutInflater): View {
        // Inflates with the fragment's own layoutInflater; the inflater parameter is not used.
        binding = FragmentRecommendationBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun fetchData() {
    }

    override fun initWidget() {
        binding.let {
            // Each copy button reads the text on screen at click time, so it copies whatever
            // updateRecommendInfo last wrote into that view.
            it.cdExtensionCopy.setOnClickListener {
                viewModel.onCopyClick(binding.tvMyCommandCode.text.toString())
            }
            it.cdCopyLink.setOnClickListener {
                viewModel.onCopyClick(binding.tvAppLink.text.toString())
            }

            it.cdCopyTuijianlink.setOnClickListener {
                viewModel.onCopyClick(binding.tvTuijianLink.text.toString())
            }
            it.cdCopyPswtuijianlink.setOnClickListener {
                viewModel.onCopyClick(binding.tvAppPswtuijianlink.text.toString())
            }
            // The QR image and its copy button both call onQrCodeClick, so both end in the same
            // navigation event.
            it.qrPromotion.setOnClickListener {
                viewModel.onQrCodeClick()
            }
            it.cdQrCopy.setOnClickListener {
                viewModel.onQrCodeClick()
            }
        }
    }

    override fun onClick(v: View) {
    }

    // 执行复制操作
    private fun executeCopy(url: String) {
        UsualMethod.copy(url, requireActivity())
    }

    // 执行显示二维码操作
    private fun executeShowQrCodeMax(qrCodeUrl: String) {
        try {
            // The bitmap side length comes from 350 dp converted to pixels for the current screen.
            val qrCode = EncodingHandler.createQRCode(qrCodeUrl, Utils.dip2px(requireActivity(), 350F))
            val qrCodeDialog = QrCodeDialog(requireActivity(), "掃\u3127掃", qrCode!!)
            qrCodeDialog.show()
        } catch (e: WriterException) {
            e.printStackTrace()
            showToast("QR Code 生成失败")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every state the view model emits redraws all fields, then handles any pending navigation
        // event.
        collectOnStarted(viewModel.uiStateFlow, this) { state ->
            updateRecommendInfo(state.recommendationData)
            // The reminder becomes visible only for non-empty copy text, and nothing here hides it
            // again.
            if (!TextUtils.isEmpty(state.recommendationData.recommendationCopywriting)) {
                binding.tvRemindContent.visibility = View.VISIBLE
                binding.tvRemindContent.text = state.recommendationData.recommendationCopywriting
            }
            // --- 处理导航 ---
            val navigationEvent = state.navigationEvent
            if (navigationEvent != null) {
                if(navigationEvent is MyRecommendationViewModel.NavigationEvent.CopyContent)
                {
                    executeCopy(navigationEvent.content)
                    // Clearing the event stops a later emission of the same state from repeating
                    // the copy or reopening the dialog.
                    viewModel.clearNavigationEvent()
                }else if (navigationEvent is MyRecommendationViewModel.NavigationEvent.ShowQrCodeMax){
                    executeShowQrCodeMax(navigationEvent.qrCodeUrl)
                    viewModel.clearNavigationEvent()
                }
            }
        }
    }

    private fun updateRecommendInfo(data: MyRecommendationViewModel.RecommendationData) {
        // 返点为空或为 0 时返回 null
        fun getRebate(data: MyRecommendationViewModel.RecommendationData, key : String) : Double?{
          val rebate = data.rebates.get("$key")
          if (rebate == null || rebate == 0.0)
          {
              return null;
          }
            return rebate;
        }

        binding.tvMyUserName.text = data.username
        binding.tvMyCommandCode.text = data.linkKey
        binding.tvRecommendCount.text = data.memberRecommendCount
        binding.tvIfUseful.text = if (data.isAvailable) "可用" else "不可用"
        binding.tvRebateAmount.text = data.rebateAmount
        binding.tvTuijianLink.text = data.linkUrl
        binding.tvAppPswtuijianlink.text = data.linkUrlEn
        binding.tvAppLink.text = data.appLink

        // Formats the raw map value, so cp = 1.5 shows "1.5‰"; a missing key would show "null‰",
        // but getRebate hides that row.
        binding.tvLotteryRebate.text = "${data.rebates["cp"]}‰"
        binding.cproll.visibility = if (getRebate(data, "cp") != null) View.VISIBLE else View.GONE

        binding.tvLhcRebate.text = "${data.rebates["lhc"]}‰"
        binding.lhcroll.visibility = if (getRebate(data, "lhc") != null) View.VISIBLE else View.GONE

        binding.tvPersonRebate.text = "${data.rebates["real"]}‰"
        binding.realroll.visibility = if (getRebate(data, "real") != null) View.VISIBLE else View.GONE

        binding.tvElectricRebate.text = "${data.rebates["egame"]}‰"
        binding.gameroll.visibility = if (getRebate(data, "egame") != null) View.VISIBLE else View.GONE

        binding.tvSportsRebate.text = "${data.rebates["sport"]}‰"
        binding.sportroll.visibility = if (getRebate(data, "sport") != null) View.VISIBLE else View.GONE

        binding.tvSbSportsRebate.text = "${data.rebates["sbSport"]}‰"
        binding.sbsportroll.visibility = if (getRebate(data, "sbSport") != null) View.VISIBLE else View.GONE

        binding.tvThirdSportsRebate.text = "${data.rebates["thirdSport"]}‰"
        binding.thirdsportroll.visibility = if (getRebate(data, "thirdSport") != null) View.VISIBLE else View.GONE

        binding.tvChessRebate.text = "${data.rebates["chess"]}‰"
        binding.chessroll.visibility = if (getRebate(data, "chess") != null) View.VISIBLE else View.GONE

        // Overrides the visibility set two steps earlier: the lhc row shows only when
        // modulesVisibility["lhcroll"] is true, and a missing flag hides it.
        binding.lhcroll.visibility = if (data.modulesVisibility["lhcroll"] == true) View.VISIBLE else View.GONE

        // 更新推荐链接区域的可见性
        val isPmade = data.prompLinkVersion.equals("v1", ignoreCase = true)
        // A version of "v1", in any case, shows only the app link row; any other value shows the
        // two recommendation link rows instead.
        binding.llTuijianLink.visibility = if (isPmade) View.GONE else View.VISIBLE
        binding.llAppPswtuijianlink.visibility = if (isPmade) View.GONE else View.VISIBLE
        binding.llAppLink.visibility = if (isPmade) View.VISIBLE else View.GONE
        // The commission section appears only when there is explanation text.
        binding.linearCommissionCalculation.visibility =
            if (data.commissionContent.length > 0) View.VISIBLE else View.GONE

        // 更新佣金说明
        binding.tvCommissionCalculationContent.text = data.commissionContent

        // Encodes the QR code on every state update, outside any try block; an empty URL leaves
        // the previous image in place.
        if (data.qrCodeUrl.isNotEmpty()) {
            val qrCodeBitmap = EncodingHandler.createQRCode(data.qrCodeUrl, Utils.dip2px(requireActivity(), 350F))
            binding.qrPromotion.setImageBitmap(qrCodeBitmap)
        }
    }

}
