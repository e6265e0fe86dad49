/*
 * Abstract base fragment for a lottery betting pane. It keeps the chosen play rule, the ball
 * layout built for that rule, the current selection, the multiple, the money mode and the computed
 * note count, and it prices the bet from them. onPlayRuleSelected stores the rule and rebuilds
 * ballonDatas. Each ball click in onViewClick runs responseTouzhu, which works out the number
 * string and note count in a coroutine and refreshes the bottom bar through the abstract hooks.
 * onClickTouzhu checks the state, saves an OrderDataInfo to the cart, opens TouzhuOrderActivity
 * with it as JSON and clears the selection.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.media.AudioManager
import android.media.SoundPool
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.TouzhuOrderActivity
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.JieBaoZhuShuCalculator
import com.lansanex.yiboapp.data.LotteryAlgorithm
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.LotteryPlayLogic
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener
import com.lansanex.yiboapp.interfaces.RuleSelectCallback
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.mvvm.isNumeric
import com.lansanex.yiboapp.utils.Utils

import crazy_wrapper.Crazy.dialog.ActionSheetDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseJiangjinV3Fragment :
    BaseFragmentKotlin(), PlayItemSelectListener {
    /**
     * While true, ball clicks and placing a bet are both refused with a toast.
     */
    protected var isFengPan = false
    protected var ballonDatas = mutableListOf<BallonRules>()
    protected var playRules = mutableListOf<PlayItem>()

    protected var cpVersion = "1"
    var cpBianHao: String = ""
        set(bianHao) {
            field = bianHao
        }
    protected var lotteryData = LotteryData()
    protected var selectedPlay = PlayItem()
    protected var selectedSubPlay = SubPlayItem()
    /**
     * onPlayRuleSelected sets both bounds and selectedMinBounds from the same minBounds.
     */
    protected var bounds = 0f
    /**
     * Mode index 0, 1 or 2 divides the money by 1, 10 or 100 in adjustMoney, and addZhuDang saves
     * it as order mode 100, 110 or 111.
     */
    protected var selectModeIndex = 0
    protected var selectedBeishu = 1
    protected var selectedMoney = 0f
    protected var selectedMinBounds = 0f
    protected var selectedNumbers: String? = null
    /**
     * Zero means the selection produced no valid notes, and onClickTouzhu refuses to bet.
     */
    protected var calcOutZhushu = 0

    protected var buttonAudioID = 0
    protected var buttonPool: SoundPool? = null
    var ruleSelectCallback: RuleSelectCallback? = null
    override fun onDetach() {
        super.onDetach()
        ballonDatas.clear()
    }

    /**
     * 初始化按键短音效果
     */
    protected fun initKeySound() {
        // The pool is only created when the preference allows it; onViewClick checks for null, so
        // otherwise no sound plays.
        if (YiboPreference.instance(activity).isButtonSoundAllow) {
            buttonPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
            buttonAudioID = buttonPool!!.load(activity, R.raw.bet_select, 1)
        }
    }

    private fun generateBetItemByPlayRule(
        cpVersion: String, czCode: String,
        playCode: String, subPlayCode: String
    ): List<BallonRules>? {
        // An empty play or sub-play code yields null, and onPlayRuleSelected then keeps the
        // previous layout.
        if ((playCode.length == 0)
            || (subPlayCode.length == 0)
        ) {
            return null
        }
        val betItems = LotteryAlgorithm
            .figureOutPlayInfo(cpVersion, czCode, playCode, subPlayCode)
            ?: return null
        // Each bet item gets its ball entities built from its nums and postNums lists.
        for (betItem in betItems) {
            betItem.ballonsInfo =
                (LotteryAlgorithm.convertNumListToEntifyList(
                    betItem.nums,
                    betItem.postNums
                ))
        }
        return betItems
    }

    /**
     * Reprices with the current note count and mode, so the bottom bar reflects the new multiple
     * at once.
     */
    protected fun updateBottomOnBeishuChange(beishu: Int) {
        selectedBeishu = beishu
        selectedMoney = adjustMoney(beishu, calcOutZhushu, selectModeIndex)
        updateBottom(calcOutZhushu, selectedMoney.toDouble(), selectedMinBounds)
    }

    protected fun showChooseModeList() {
        // The full yuan/jiao/fen list is the default; a numeric yjfMode of 110 or 100 trims it,
        // and any other number keeps all three. Each option list starts with the same entries in
        // the same order, so the clicked position always equals the mode index adjustMoney
        // expects.
        var datas: Array<String> = arrayOf("元", "角", "分")
        val allow = YiboPreference.instance(activity).yjfMode
        if (isNumeric(allow)) {
            val mode = allow!!.toInt()
            when (mode) {
                111 -> datas = arrayOf("元", "角", "分")
                110 -> datas = arrayOf("元", "角")
                100 -> datas = arrayOf("元")
            }
        }
        val alert = ActionSheetDialog(activity, datas, null)
        alert.title("选择模式")
        alert.isTitleShow(true)
            .show()
        // The selected position becomes selectModeIndex, and the total is repriced with the
        // existing multiple and note count.
        alert.setOnOperItemClickL { _, _, position, _ ->
            alert.dismiss()
            selectModeIndex = position
            //更新总金额
            selectedMoney = adjustMoney(selectedBeishu, calcOutZhushu, position)
            updateBottom(calcOutZhushu, selectedMoney.toDouble(), selectedMinBounds)
            //更新标题上的模式文字
            updateModeText(datas[position])
        }
    }

    /**
     * Example: in JiangjinV3Fragment, with multiple 3, 5 notes and mode 1, the total is 2.0 × 3 ×
     * 5 = 30, and 30 / 10 = 3.0. Other subclasses price each note at 1. An index other than 0 to 2
     * leaves the total undivided.
     */
    private fun adjustMoney(beishu: Int, zhushu: Int, modeIndex: Int): Float {
        var result: Float
        val money = if (this is JiangjinV3Fragment) BASIC_MONEY else 1f
        result = (money * beishu * zhushu)
        when (modeIndex) {
            0 -> {}
            1 -> result = result / 10
            2 -> result = result / 100
        }
        return result
    }

    /**
     * Called when a new play rule is picked. The bottom bar is cleared before the new layout is
     * built, and refreshPaneAndClean redraws the pane last.
     */
    fun onPlayRuleSelected(
        cpVersion: String,
        lotteryData: LotteryData,
        selectedPlay: PlayItem,
        selectedSubPlay: SubPlayItem,
        minBounds: Float
    ) {
        this.cpVersion = cpVersion
        this.lotteryData = lotteryData
        this.selectedPlay = selectedPlay
        this.selectedSubPlay = selectedSubPlay
        this.selectedMinBounds = minBounds
        this.bounds = minBounds
        clearZhushuBottonView()
        updateBottomClearBtn()
        //更新标题
        showSelectedRuleName(selectedSubPlay.name)
        //生成指定的布局
        val betItems =
            generateBetItemByPlayRule(
                cpVersion,
                lotteryData.czCode,
                selectedPlay.code,
                selectedSubPlay.code
            )
        // If generation fails, the old ballonDatas stay in place rather than an empty list.
        if (betItems != null) {
            ballonDatas.clear()
            ballonDatas.addAll(betItems)
        }

        refreshPaneAndClean()
    }

    /**
     * 点击投注按钮后：
     * 1.检测是否可以投注；
     * 2.将数据添加到投注单，投注单为DatabaseUtils;
     * 3.跳转到投注单列表
     * 4.清除界面
     */
    fun onClickTouzhu() {
        // The checks run in a fixed order: not open, then zero notes, then a missing number
        // string.
        if (isFengPan) {
            showToast("当前尚未开盘")
            return
        }

        //号码没有选择或者号码没有计算出结果
        if (calcOutZhushu == 0) {
            showToast(R.string.please_select_correct_numbers)
            return
        }
        if (Utils.isEmptyString(selectedNumbers)) {
            showToast(R.string.havenot_calcout_number)
            return
        }

        //添加到投注单里面
        val dataInfo = addZhuDang()

        //将OrderDataInfo转变成字符串传入到TouzhuOrderActivity中
        val gson = Gson()
        // The order is serialized with Gson, because TouzhuOrderActivity receives it as a string
        // and not as an object.
        val zhuDangJson =
            gson.toJson(dataInfo, OrderDataInfo::class.java)
        TouzhuOrderActivity.createIntent(
            activity,
            zhuDangJson,
            cpVersion,
            lotteryData.name,
            lotteryData.duration
        )

        //清除选号
        actionCleanSelectBllons()
        // Runs after the selected flags are reset, so the redrawn pane shows no chosen balls.
        refreshPaneAndClean()
    }

    fun clearViewAfterBetSuccess() {
        actionCleanSelectBllons()
        refreshPaneAndClean()
        updateBottomClearBtn()
    }

    /**
     * Resets the selected flag on every normal ball. Tail-digit balls are reset only for items
     * whose tail-digit view is shown.
     */
    private fun actionCleanSelectBllons() {
        for (bet in ballonDatas) {
            if (bet.isShowWeiShuView) {
                for (weishuBallon in bet.weishuInfo) weishuBallon.isSelected = false
            }
            for (normalBallon in bet.ballonsInfo) {
                normalBallon.isSelected = false
            }
        }
    }

    /*
     * 将投注的选号信息添加的投注单
     */
    private fun addZhuDang(): OrderDataInfo {
        var dataInfo: OrderDataInfo
        // When isBetOrderExist reports false for this lottery code, play and sub-play, every
        // stored order is deleted before saving. The cart therefore only gathers entries while
        // that check succeeds.
        val isExist = DatabaseUtils.getInstance(activity)
            .isBetOrderExist(cpBianHao, selectedPlay.code, selectedSubPlay.code)
        if (!isExist) {
            //删除以前的信息。
            DatabaseUtils.getInstance(activity).deleteAllOrder()
        }
        dataInfo = OrderDataInfo()
        dataInfo.user = (YiboPreference.instance(activity).username)
        dataInfo.playName = selectedPlay.name
        dataInfo.playCode = selectedPlay.code
        dataInfo.subPlayName = selectedSubPlay.name
        dataInfo.subPlayCode = selectedSubPlay.code
        dataInfo.beishu = selectedBeishu
        dataInfo.zhushu = calcOutZhushu
        dataInfo.money = selectedMoney.toDouble()
        dataInfo.numbers = selectedNumbers
        dataInfo.cpCode = cpBianHao
        dataInfo.lotcode = cpBianHao
        dataInfo.lottype = lotteryData.czCode
        // Maps the sheet position to the stored mode code: yuan 100, jiao 110, fen 111.
        when (selectModeIndex) {
            0 -> dataInfo.mode = 100
            1 -> dataInfo.mode = 110
            2 -> dataInfo.mode = 111
        }
        dataInfo.saveTime = System.currentTimeMillis()
        DatabaseUtils.getInstance(activity).saveCart(dataInfo)
        return dataInfo
    }

    protected fun responseTouzhu(
        selectedDatas: MutableList<BallonRules>,
        cpVersion: String, czCode: String,
        playCode: String, subPlayCode: String,
        isRandom: Boolean
    ) {
        // Runs in the fragment's lifecycle scope, so the work is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            if (isRandom) {
                val randomDatas: List<BallonRules>? = LotteryPlayLogic.selectRandomDatas(
                    cpVersion, czCode,
                    playCode, subPlayCode
                )
                // A random pick replaces the contents of the list passed in. When that list is
                // ballonDatas, the pane's own data changes.
                if (null != randomDatas && !randomDatas.isEmpty()) {
                    selectedDatas.clear()
                    selectedDatas.addAll(randomDatas)
                }
            }
            val numbersJson = LotteryPlayLogic.figureOutNumbersAfterUserSelected(
                selectedDatas,
                playCode,
                subPlayCode
            )
            // With no number string, selectedNumbers and calcOutZhushu keep their earlier values
            // and the bottom bar is not updated.
            if (numbersJson.isNullOrEmpty()) {
                return@launch
            }
            // czCode must parse as an Int, or toInt throws NumberFormatException inside the
            // coroutine.
            val zhushu = JieBaoZhuShuCalculator.calc(
                czCode.toInt(), subPlayCode,
                numbersJson
            )
            // Only random picks redraw the pane, since they changed the ball data without any user
            // click.
            if (isRandom) {
                withContext(Dispatchers.Main) { refreshPaneAndClean() }
            }
            selectedNumbers = numbersJson
            calcOutZhushu = zhushu
            //总金额
            // Priced by adjustMoney from the selected multiple, the note count and the mode, so it
            // matches the per-subclass price used elsewhere.
            selectedMoney = adjustMoney(selectedBeishu, calcOutZhushu, selectModeIndex)
            // UI hooks run on the main dispatcher after the shared fields have been updated.
            withContext(Dispatchers.Main) {
                updateBottom(calcOutZhushu, selectedMoney.toDouble(), selectedMinBounds)
                updateBottomClearBtn()
            }
        }
    }

    /**
     * Each ball click clears the bottom note view first, then recomputes from the whole of
     * ballonDatas, not just the clicked ball.
     */
    override fun onViewClick(view: View) {
        if (isFengPan) {
            showToast(R.string.result_not_open_now)
            return
        }
        if (null != buttonPool) {
            buttonPool!!.play(buttonAudioID, 1f, 1f, 0, 0, 1f)
        }
        clearZhushuBottonView()
        responseTouzhu(
            ballonDatas, cpVersion,
            lotteryData.czCode, selectedPlay.code, selectedSubPlay.code, false
        )
    }

    abstract fun showSelectedRuleName(name: String)
    abstract fun updateBottom(zhushu: Int, totalMoney: Double, minRate: Float)
    abstract fun updateModeText(mode: String)
    abstract fun updateBottomClearBtn()
    abstract fun clearZhushuBottonView()

    abstract fun refreshPaneAndClean()

    companion object {
        const val MAX_BEISHU_LENGTH = 7

        // Price of one note in JiangjinV3Fragment, used by adjustMoney before any mode division.
        const val BASIC_MONEY = 2.0f
    }
}
