/*
 * Hosts one of two betting fragments in a single container, chosen each time by `isPeilvVersion ||
 * lhcSelect`. It reacts to hooks from BaseTouzhuV3Activity: onGetLotteryPlays swaps in the
 * fragment, loads the last result and countdown, then pushes the selected play and rules after
 * short delays. A closing-period coroutine counts down on screen each second, then refetches the
 * countdown and the latest result. The latest result fills a number grid, and for some czCode
 * values its date comes from a second request matched on the stored qiHao. The balance is reloaded
 * on resume, after bets and a few seconds after each result.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.KaijianListActivity
import com.lansanex.yiboapp.adapter.NumbersAdapter
import com.lansanex.yiboapp.data.DatabaseUtils
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityTouzhuBinding
import com.lansanex.yiboapp.entify.BcLotteryData
import com.lansanex.yiboapp.entify.OpenResultDetail
import com.lansanex.yiboapp.interfaces.PeilvListener
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.CaizhongWindow
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TouzhuV3Activity : BaseTouzhuV3Activity() {
    lateinit var binding: ActivityTouzhuBinding
    private var caiZhongSelectorWindow: CaizhongWindow? = null

    private var jiangjinFragment: JiangjinV3Fragment? = null
    var peilvFragment: PeilvV3Fragment? = null
    /**
     * Last state pushed to the fragments through setFengPan; updateGridView also hands it to each
     * new NumbersAdapter.
     */
    private var isFengPan = false

    /**
     * qiHao of the last result shown; empty until updateLastResult succeeds once, and
     * getOpenResultDetails matches dates against it.
     */
    private var compareResult = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTouzhuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initParams()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance each time the screen comes back to the foreground, not only on first
        // start.
        fetchAccountInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and the last-result job so they do not keep running after the views are
        // gone, then clears every stored order.
        touzhuCountdownTimer?.cancel()
        jobLastResult?.cancel()
        DatabaseUtils.getInstance(this).deleteAllOrder()
    }

    private fun initView() {
        binding.simpleTopTitle.run {
            // The title text opens the lottery picker; "更多" opens the menu anchored on the title
            // bar.
            imageBack.setOnClickListener {onBackPressed()  }
            textTitle.setOnClickListener { clickTitleDown() }
            textAction1.text = "更多"
            textAction1.setOnClickListener { showTouZhuMoreMenu(R.id.simpleTopTitle) }
            imageTitleIndicator.visibility = View.VISIBLE
        }
        // Both the notice area and a tap on any open number call KaijianListActivity.createIntent
        // with the lottery shown at click time, so a later lottery switch is picked up.
        findViewById<View>(R.id.notice_layout).setOnClickListener {
            KaijianListActivity.createIntent(this@TouzhuV3Activity, lotteryData.name, lotteryData.code, lotteryData.czCode)
        }
        binding.openNumbers.setOnItemClickListener { _, _, _, _ ->
            KaijianListActivity.createIntent(this@TouzhuV3Activity, lotteryData.name, lotteryData.code, lotteryData.czCode)
        }
    }

    override fun updateTitle(title: String) {
        binding.simpleTopTitle.textTitle.text = title
    }

    override fun updateTouzhuDeadline(deadlineString: String) {
        binding.playname.text = deadlineString
    }

    override fun updateFragmentQihao(qiHao: String) {
        peilvFragment?.updateCurrentQihao(qiHao)
    }

    override fun onGetLotteryPlays() {
        initFragments()
        refreshPlayRuleExpandListView()
        startSyncLhcServerTime()
    }

    override fun doAfterJiangjinBetSuccess() {
        fetchAccountInfo()
        // Relies on initFragments having created jiangjinFragment, which happens only when neither
        // isPeilvVersion nor lhcSelect is set.
        jiangjinFragment!!.clearViewAfterBetSuccess()
    }

    override fun doAfterPeilvBetSuccess() {
        showToast(R.string.dobets_success)
        fetchAccountInfo()
        // Passes true to onClickClean to clear the peilv selection, then shows the after-bet
        // dialog.
        peilvFragment!!.onClickClean(true)
        showAfterBetDialog()
    }

    override fun refreshFragmentOnRuleSelected(playNameShowInView: String) {
        // The peilv fragment serves both modes; with lhcSelect it gets version "2" instead of
        // cpVersion, and the LHC server time is resynced first.
        if (isPeilvVersion || lhcSelect) {
            startSyncLhcServerTime()
            peilvFragment!!.onPlayRuleSelected(if (lhcSelect) "2" else cpVersion, lotteryData, selectedPlay, selectedSubplay, playNameShowInView, currentQihao)
        } else {
            jiangjinFragment!!.onPlayRuleSelected(cpVersion, lotteryData, selectedPlay, selectedSubplay, minBounds)
        }
    }

    private fun initFragments() {
        if (isPeilvVersion || lhcSelect) {
            // Each fragment is built once and kept across lottery switches, so later calls only
            // update its code and swap it back into R.id.fragment.
            if (peilvFragment == null) {
                peilvFragment = PeilvV3Fragment().apply {
                    updatePeilvListener(TouzhuPeilvListener())
                }
            }
            peilvFragment!!.updateCpBianHao(lotteryData.code)
            supportFragmentManager.beginTransaction().replace(R.id.fragment, peilvFragment!!).commit()
            fetchKaiJianResult(lotteryData.code)
            fetchLotteryCountdown(lotteryData.code)
            // commit() runs the transaction later, so the play is pushed 200 ms afterwards, once
            // the fragment is normally attached.
            lifecycleScope.launch {
                delay(200)
                peilvFragment!!.onPlayRuleSelected(if (lhcSelect) "2" else cpVersion, lotteryData, selectedPlay, selectedSubplay, "", currentQihao)
            }
        } else {
            if (jiangjinFragment == null) {
                jiangjinFragment = JiangjinV3Fragment()
            }
            jiangjinFragment!!.cpBianHao = lotteryData.code
            supportFragmentManager.beginTransaction().replace(R.id.fragment, jiangjinFragment!!).commit()
            fetchKaiJianResult(lotteryData.code)
            fetchLotteryCountdown(lotteryData.code)
            lifecycleScope.launch {
                delay(200)
                jiangjinFragment!!.onPlayRuleSelected(cpVersion, lotteryData, selectedPlay, selectedSubplay, minBounds)
            }
        }
    }

    private fun fetchAccountInfo() {
        lifecycleScope.launch {
            val memInfoResult = httpRequest { MemberInfoRequest(this@TouzhuV3Activity)() }
            if (memInfoResult is HttpResult.Success) {
                // A failed request or null content leaves the balance row as it was.
                val memInfo = memInfoResult.data.content ?: return@launch
                binding.llBalance.visibility = View.VISIBLE
                if (!memInfo.balance.isNullOrEmpty()) {
                    // Shows two decimals, e.g. a balance of "12.5" becomes "12.50"; an empty
                    // balance keeps the old text.
                    binding.balance.text = String.format("%.2f", memInfo.balance.toDouble())
                }
            }
        }
    }

    private fun refreshPlayRuleExpandListView() {
        lifecycleScope.launch {
            // Uses the same 200 ms wait as initFragments, so the fragment chosen there receives
            // the RuleSelectListener and the rule list.
            delay(200)
            if (isPeilvVersion || lhcSelect) {
                peilvFragment!!.updateRuleSelectCallback(RuleSelectListener())
                peilvFragment!!.updatePlayRules(lotteryData.rules)
            } else {
                jiangjinFragment!!.ruleSelectCallback = RuleSelectListener()
                jiangjinFragment!!.updatePlayRules(lotteryData.rules)
            }
        }
    }

    private fun startSyncLhcServerTime() {
        // Runs only for codes that UsualMethod.isXGSixMark accepts, and needs peilvFragment to
        // exist when the reply arrives.
        if (UsualMethod.isXGSixMark(lotteryData.code)) {
            lifecycleScope.launch {
                val serverTimeResult = httpRequest { LhcServerTimeRequest(this@TouzhuV3Activity)() }
                if (serverTimeResult is HttpResult.Success) {
                    peilvFragment!!.updateLhcServerTime(serverTimeResult.data.content)
                }
            }
        }
    }

    override fun startTouzhuCountdown(duration: Long, currentQihao: String) {
        // Each call builds a new TouzhuCountdownTimer for the given duration and qiHao, replacing
        // the stored reference.
        touzhuCountdownTimer = TouzhuCountdownTimer(duration, currentQihao, this)
        touzhuCountdownTimer?.start()
    }

    override fun setFengPaningOperation(currentQihao: String, duration: Int) {
        // Stops a closing-period countdown still running, so two loops never write the deadline
        // text at once.
        jobFengpangCountdown?.apply {
            if (isActive) {
                jobFengpangCountdown?.cancel()
            }
        }
        jobFengpangCountdown = lifecycleScope.launch {
            setFengPan(true)
            isFengPan = true
            // Counts down inclusively, so duration 3 shows 3, 2, 1 and 0 seconds over about four
            // seconds; the label names the next qiHao, e.g. "1000" becomes "1001".
            for (i in duration downTo 0) {
                val deadText = String.format(getString(R.string.kaijian_deadline_format_open), "${currentQihao.toLong() + 1}", Utils.int2Time((i * 1000L)))
                binding.playname.text = deadText
                delay(1000)
            }
            // After the period ends the flag is cleared, the countdown is refetched after 200 ms,
            // and the result 2 s later.
            setFengPan(false)
            isFengPan = false
            delay(200)
            fetchLotteryCountdown(lotteryData.code)
            delay(2000)
            fetchKaiJianResult(lotteryData.code)
        }
    }

    private fun setFengPan(isFengPan: Boolean) {
        // Both fragments may exist once the user has switched modes, so both are told.
        peilvFragment?.updateFengPan(isFengPan)
        jiangjinFragment?.updateFengPan(isFengPan)
    }

    override fun onClearView() {
        if (isPeilvVersion || lhcSelect) {
            // Only the peilv bottom bar is reset, to zero bets and zero money.
            peilvFragment!!.updateBottom(0, 0.0)
        }
    }

    /**
     * 获取最新一期的开奖结果
     */
    override fun fetchKaiJianResult(bianHao: String) {
        lifecycleScope.launch {
            val lastResultResult = httpRequest { LastResultRequest(this@TouzhuV3Activity, bianHao)()}
            if (lastResultResult is HttpResult.Success) {
                val lastResult = lastResultResult.data
                // A reply that arrives but reports failure passes its code to checkSessionValidity
                // and shows the placeholder; a network error also shows a toast.
                if (lastResult.isSuccess) {
                    // 获取最新结果成功
                    updateLastResult(lastResult.content)
                } else {
                    checkSessionValidity(lastResult.code)
                    binding.kaijianResult.text = "第?????期：暂无开奖结果"
                }
            } else if (lastResultResult is HttpResult.Error) {
                showToast(R.string.acquire_last_result_fail)
                binding.kaijianResult.text = "第?????期：暂无开奖结果"
            }

        }

    }

    /**
     * Called when the rolling-ball animation of scrollKaiJianNumbers ends: the open numbers are
     * fetched again and redrawn.
     */
    internal fun updateKaiJianNumbers() = fetchKaiJianResult(lotteryData.code)

    private fun updateLastResult(lastResult: BcLotteryData?) {
        // A null result, or one missing qiHao or haoMa, leaves the current display untouched.
        lastResult ?: return
        val qiHao = lastResult.qiHao
        val haoMa = lastResult.haoMa
        if (qiHao.isNullOrEmpty() || haoMa.isNullOrEmpty()) {
            return
        }
        handleAcqureLastResult(haoMa)
        // Stored before the grid is built so getOpenResultDetails compares against this qiHao.
        compareResult  = qiHao
        binding.kaijianResult.text = String.format(getString(R.string.qihao_string3), qiHao)
        // Numbers without a comma are shown as plain text in place of the grid; "1,2,3" is split
        // and drawn as three balls.
        if (!haoMa.contains(",")) {
            binding.openNumbers.visibility = View.GONE
            binding.unnormalOpenResult.visibility = View.VISIBLE
            binding.unnormalOpenResult.text = haoMa
        } else {
            val result = Utils.splitString(haoMa, ",")
            binding.openNumbers.visibility = View.VISIBLE
            binding.unnormalOpenResult.visibility = View.GONE
            updateNumberGridView(result, lotteryData.czCode)
        }
        // The balance is reloaded 5 s after each displayed result.
        lifecycleScope.launch {
            delay(5000)
            fetchAccountInfo()
        }
    }

    private fun updateNumberGridView(haoMaList: List<String?>, lotType: String) {
        // An empty list leaves the grid as it was.
        if (haoMaList.isEmpty()) {
            return
        }
        val twoSidedCodes = listOf("6", "66", "666")
        // For czCode "6", "66" and "666" the grid waits for a second request to find the draw
        // date; other codes draw at once with no date.
        if (twoSidedCodes.contains(lotteryData.czCode)) { // 这些彩种需要获取开奖日期
            getOpenResultDetails(haoMaList, lotType)
        } else {
            updateGridView(haoMaList, lotType, null)
        }
    }

    private fun getOpenResultDetails(haoMaList: List<String?>, lotType: String) {
        lifecycleScope.launch {
            val openResultDetailsResult = httpRequest { OpenResultDetailsRequest(this@TouzhuV3Activity)() }
            if (openResultDetailsResult is HttpResult.Success) {
                val content = openResultDetailsResult.data.content as List<OpenResultDetail>?
                if (content == null) return@launch
                val compareQiHao = compareResult
                // Only the first five entries are checked; e.g. if compareResult equals entry 2's
                // qiHao, entry 2's date is used, and with no match the date is "".
                val date = if (content.getOrNull(0)?.qiHao == compareQiHao)
                    content.getOrNull(0)?.date
                else if (content.getOrNull(1)?.qiHao == compareQiHao)
                    content.getOrNull(1)?.date
                else if (content.getOrNull(2)?.qiHao == compareQiHao)
                    content.getOrNull(2)?.date
                else if (content.getOrNull(3)?.qiHao == compareQiHao)
                    content.getOrNull(3)?.date
                else if (content.getOrNull(4)?.qiHao == compareQiHao)
                    content.getOrNull(4)?.date
                else
                    ""
                updateGridView(haoMaList, lotType, date)
            }
        }
    }

    private fun updateGridView(haoMaList: List<String?>, lotType: String, date: String?) {
        // The grid always has 10 columns, and its height is then set from its items so it fits
        // inside the scrolling layout.
        binding.openNumbers.numColumns = 10
        val numbersAdapter = NumbersAdapter(this, haoMaList, R.layout.touzhu_number_gridview_item, lotType, lotteryData.code)
        // The adapter takes isFengPan at build time; a later change reaches the balls only when
        // the grid is rebuilt.
        numbersAdapter.setFenPan(isFengPan)
        numbersAdapter.setShowShenxiao(true)
        numbersAdapter.setDate(date)
        binding.openNumbers.adapter = numbersAdapter
        Utils.setListViewHeightBasedOnChildren(binding.openNumbers, 10)
    }

    /**
     * 请求获取与赔率相关的数据。
     */
    private fun getPeilvData(lotCategoryType: String, playCode: String) {
        lifecycleScope.launch {
            // Loads odds for the play code and lottery category in the activity's lifecycle scope,
            // so it stops when the activity is destroyed.
            PeilvDataLoader(playCode, this@TouzhuV3Activity, lotCategoryType).load()
        }
    }

    private fun clickTitleDown() {
        // The window and its listener are made on the first tap and reused later, so setData
        // receives only the lottery code current at that time.
        if (caiZhongSelectorWindow == null) {
            caiZhongSelectorWindow = CaizhongWindow(this)
            caiZhongSelectorWindow!!.setData(lotteryData.code)
            caiZhongSelectorWindow!!.setOnLotterySelectListener { selectGameInfo ->
                if (selectGameInfo == null) {
                    return@setOnLotterySelectListener
                }
                // A six-mark lottery forces both flags on; any other clears lhcSelect and reads
                // isPeilvVersion from UsualMethod.
                if (UsualMethod.isSixMark(applicationContext, selectGameInfo.code)) {
                    lhcSelect = true
                    isPeilvVersion = true
                } else {
                    lhcSelect = false
                    isPeilvVersion = UsualMethod.isPeilvVersionMethod(this)
                }
                // When the new choice uses the jiangjin fragment, its bet count and clear button
                // are reset first.
                if (!isPeilvVersion && !lhcSelect) {
                    jiangjinFragment?.clearZhushuBottonView()
                    jiangjinFragment?.updateBottomClearBtn()
                }
                // The closing state is cleared and its countdown cancelled, so a period from the
                // old lottery does not carry over; a null code is sent as "".
                setFengPan(false)
                isFengPan = false
                syncLotteryPlays(selectGameInfo.code?:"")
                jobFengpangCountdown?.cancel()

            }
        }
        caiZhongSelectorWindow!!.showWindow(binding.simpleTopTitle.parentSimpleTitle)
    }

    private fun showConfirmBetDialog(selectDatas: List<PeilvPlayData>, isMulSelect: Boolean, money: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setContent("是否提交下注？")
        dialog.setTitle("温馨提示")
        dialog.setRightButton("确定") {
            onPeilvBet(selectDatas, isMulSelect, money)
            dialog.dismiss()
        }
        dialog.setLeftButton("取消") { dialog.dismiss() }
        // Touching outside or pressing back does not close the dialog; only its two buttons do,
        // and "确定" bets before dismissing.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onBottomUpdate(zhushuOrOrderNum: Int, totalMoney: Double) {
    }

    /**
     * Given to peilvFragment in initFragments; the fragment calls it to request odds and to post
     * bets.
     */
    inner class TouzhuPeilvListener : PeilvListener {
        override fun onPeilvAcquire(playCode: String, showDialog: Boolean) {
            // Uses newCzCode, falling back to czCode when it is null or empty.
            val czCode = ifNullOrEmpty(lotteryData.newCzCode) { lotteryData.czCode }
            getPeilvData(czCode, playCode)
        }

        override fun onBetPost(selectDatas: List<PeilvPlayData>, isMulSelect: Boolean, money: String, count: Int, totalMoney: Double, playRule: String, winMoney: String) {
            // The confirm_dialog_before_bet setting decides whether the user must confirm before
            // onPeilvBet runs.
            if (config.confirm_dialog_before_bet.isOn()) {
                showConfirmBetDialog(selectDatas, isMulSelect, money)
            } else {
                onPeilvBet(selectDatas, isMulSelect, money)
            }
        }

        override fun canAddBall(selectDatas: List<PeilvPlayData>): Boolean {
            // Always refuses, whatever is selected.
            return false
        }
    }

    companion object {
        /**
         * The buttons of the simple_bet_dialog confirm dialog: btn_confirm_bet posts the bets with
         * the money of the first item, and every button closes the dialog.
         */
        fun confirmBetClick(activity: TouzhuV3Activity, selectDatas: List<PeilvPlayData>, isMulSelect: Boolean,
                            playRule: String, dialog: AlertDialog, v: View) {
            if (v.id == R.id.btn_confirm_bet) {
                // selectDatas must not be empty, since first() throws NoSuchElementException on an
                // empty list.
                activity.onPeilvBet(selectDatas, isMulSelect, selectDatas.first().money.toString())
            }
            if (dialog.isShowing) dialog.dismiss()
        }

        /**
         * Starts the activity directly rather than returning an Intent, passing the lottery code,
         * version flag and cpVersion under the keys "gameCode", "isPeilvVersion" and "cpVersion".
         */
        fun createIntent(context: Context, gameCode: String, isPeilvVersion: Boolean, cpVerison: String) {
            val intent = Intent(context, TouzhuV3Activity::class.java)
            intent.putExtra("gameCode", gameCode)
            intent.putExtra("isPeilvVersion", isPeilvVersion)
            intent.putExtra("cpVersion", cpVerison)
            context.startActivity(intent)
        }
    }
}
