/*
 * Base screen for odds-based betting, built from odds results into tables of selectable cells that
 * the user picks and stakes, and from those into bet counts, totals and orders. Cell clicks and
 * money edits go through normalTouzhuListener or moneyTextWatcher. Each one changes cells in
 * listDatas and queues a CalcZhushuAndMoney task on TouzhuThreadPool, which gathers the selected
 * cells and hands a CalcPeilvOrder to showZhushuMoney. That step refreshes selectNumList,
 * calcPeilv, calcOutZhushu and totalMoney, and calls the subclass hook updateBottom. Checkbox
 * cells form one combined order priced at a single odds value, while other cells each become their
 * own order.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryAlgorithm
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.PeilvZhushuCalculator
import com.lansanex.yiboapp.data.TouzhuThreadPool
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.CalcPeilvOrder
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.interfaces.NormalTouzhuListener
import com.lansanex.yiboapp.interfaces.PeilvListener
import com.lansanex.yiboapp.interfaces.RuleSelectCallback
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isNumeric
import com.lansanex.yiboapp.ui.EmptyListView
import com.lansanex.yiboapp.ui.PeilvZhudangPopWindow
import crazy_wrapper.Crazy.Utils.Utils
import java.math.BigDecimal
import java.util.Collections
import kotlin.math.min

@Suppress("UNCHECKED_CAST", "DEPRECATION")    //屏蔽强制转化警告
abstract class BasePeilvV3Fragment : BaseFragmentKotlin() {

    protected var peilvListener: PeilvListener? = null
    protected var ruleSelectCallback: RuleSelectCallback? = null
    protected var calcPeilv: Float = 0F     //返佣下,根据返佣组成的赔率
    /**
     * Written by showZhushuMoney and set back to 0 by clearSelectedItems; numbersToOrders uses it
     * as the count of the single combined order in checkbox mode.
     */
    protected var calcOutZhushu: Int = 0    //总注数
    protected var totalMoney: Double = 0.toDouble()    //投注总金额,当前端在返点模式下,为总注数投注额.普通模式为选号的总投注额
    protected var popWindow: PeilvZhudangPopWindow? = null
    /**
     * Used only by the cell-click handler, for the duplicate-number check and the bet-item limit
     * check.
     */
    private val gameManager: GameManager by lazy { ManagerFactory.gameManager }

    /**
     * Parsed on first access from the activity, so first use needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    protected val sysConfig: SysConfig by lazy { UsualMethod.getConfigFromJson(requireActivity()) }

    /**
     * Holds the same PeilvPlayData objects as the cells in listDatas, so a change to an item here
     * also changes the table cell; it is replaced wholesale by showZhushuMoney after each
     * calculation task.
     */
    protected val selectNumList: MutableList<PeilvPlayData> = Collections.synchronizedList(mutableListOf<PeilvPlayData>())
    protected val playRules: MutableList<PlayItem> = mutableListOf()                   //当前GameType下的所有投注玩法
    /**
     * Tables of cells; tablePos and cellIndex from the listener index into this list and then into
     * each table's subData.
     */
    protected var listDatas = mutableListOf<PeilvData>()
    protected var webResults: List<PeilvWebResult> = mutableListOf()
    protected var isExpanded = true
    /**
     * When figurePlayDatas runs in append mode with this above 1, a fetched page is merged into
     * the existing tables instead of replacing them.
     */
    protected var pageIndexWhenLargePeilvs = 1       //请求大数据PeilvData的页标
    protected var pageSize = 1000       //请求大数据PeilvData的页大小
    protected var cpVersion = "1"     //彩种版本
    protected var cpBianHao = ""      //彩票编号,如：cqssc
    protected var lotteryData = LotteryData()          //彩种数据
    protected var selectedPlay = PlayItem()
    var selectedSubPlay = SubPlayItem()
    protected var currentQihao = ""  //当前彩期期数
    protected var mCurrentPosition = -1
    protected var buttonPool: SoundPool? = null  //按钮声音SoundPool
    protected var buttonAudioID: Int = 0      //按钮声音ID
    /**
     * While true, the click and money-change handlers show a toast and leave every cell unchanged.
     */
    protected var isFengPan: Boolean = false
    /**
     * Handed to the odds builder only for six-mark lotteries; every other lottery gets 0.
     */
    private var lhcServerTime: Long = 0L    //此处仅用于六合玩法

    abstract fun onPlayRuleSelected(cpVersion: String, lotteryData: LotteryData, selectedPlay: PlayItem, selectedSubPlay: SubPlayItem, playNameToShow: String, currentQiHao: String)

    /**
     * Called with both arguments null after each click or stake change, to redraw the whole list.
     */
    abstract fun updateListView(tablePos: Int? = null, cellPos: Int? = null)

    abstract fun actionRestore()

    abstract fun getPlayRuleText(): String

    /**
     * Read on click, in showZhushuMoney and in postTouzhu; it is only used as a number when
     * isNumeric accepts it.
     */
    abstract fun getMoneyText(): String

    abstract fun onClickClean(clearAfterSuccess: Boolean)

    abstract fun showPeilv(content: String)

    abstract fun refreshPaneAndClean()

    abstract fun updateBottom(zhushu: Int, totalMoney: Double)

    /**
     * The setters below are called by the hosting screen: currentQihao is shown in the order
     * popup, and cpBianHao selects the odds entry and the six-mark handling.
     */
    fun updateCurrentQihao(currentQihao: String) {
        this.currentQihao = currentQihao
    }

    fun updateCpBianHao(code: String) {
        cpBianHao = code
    }

    fun updatePeilvListener(peilvListener: PeilvListener) {
        this.peilvListener = peilvListener
    }

    fun updateLhcServerTime(lhcServerTime: Long) {
        this.lhcServerTime = lhcServerTime
    }

   /**
    * 根据数据源的数据类型,尝试生成"基础模板+选号表格数据"
    * */
    protected fun figurePlayDatas(cpVersion: String, cpCode: String, playCode: String, subPlayCode: String, pageIndex: Int, pageSize: Int, appendData: Boolean, peilvWebResults: List<PeilvWebResult>?): List<PeilvData>? {
        // Null input returns null and leaves listDatas as it was.
        if (peilvWebResults == null) return null
        val datas: MutableList<PeilvData>? = LotteryAlgorithm.figurePeilvOutPlayInfo(activity, cpVersion, cpCode, playCode, subPlayCode, pageIndex, pageSize, peilvWebResults, appendData, isXGLHCServerTime(cpBianHao), selectedSubPlay.name)
        if (datas == null) return null
        // A fresh load keeps only tables that have at least one cell. A later appended page
        // extends the existing tables one by one. An append on page 1 replaces everything without
        // filtering.
        if (!appendData) {
            listDatas.clear()
            listDatas.addAll(datas.filter { it.subData.isNotEmpty() })
        } else if (pageIndexWhenLargePeilvs > 1) {
            // The merge pairs tables by index, so it only runs when the table counts match;
            // otherwise listDatas keeps its current content.
            if (listDatas.size == datas.size) {
                for (i in 0 until listDatas.size) {
                    listDatas[i].subData.addAll(datas[i].subData ?: emptyList())
                }
            }
        } else {
            listDatas.clear()
            listDatas.addAll(datas)
        }
        // Returns the shared listDatas itself, so the caller and this class see the same later
        // changes.
        return listDatas
    }

    /**
     * 计算所选号码的注数和金额
     * */
    protected inner class CalcZhushuAndMoney(var datas: List<PeilvData>) : Runnable {
        override fun run() {
            val list = mutableListOf<PeilvPlayData>()
            for (pd in datas) {
                for (data in pd.subData) {
                    if (data.isSelected) {
                        // Unless a cell filters its special suffix, it takes its table's
                        // append-tag flag and name, using postTagName when that is non-empty and
                        // tagName otherwise, so orders carry the table name.
                        if (!data.isFilterSpecialSuffix) {
                            data.isAppendTag = pd.isAppendTag
                            data.itemName = ifNullOrEmpty(pd.postTagName) { pd.tagName }
                        } else {
                            data.isAppendTag = false
                        }
                        list.add(data)
                    }
                }
            }
            calcZhushuAndSendMessage(list)
        }

        private fun calcZhushuAndSendMessage(selectDatas: List<PeilvPlayData>) {
            var totalZhushu = 0
            // An empty selection reports zeros. isMultiSelect comes from the play code, so
            // showZhushuMoney may still multiply the stake, but 0 bets keeps the money at 0.
            if (selectDatas.isEmpty()) {
                sendMessage(0.0, 0f, 0, isMulSelectMode(selectedPlay.code), emptyList())
                return
            }
            var totalMoney = 0.0
            var singlePeilv = 0F
            val firstData = selectDatas[0]
            // Checkbox mode is decided by the first selected cell only. minSelected is the fewest
            // numbers the play needs, and a smaller selection reports zeros.
            if (firstData.isCheckbox) {
                val ruleType = firstData.peilvData?.minSelected ?: 0
                if (ruleType > selectDatas.size) {
                    sendMessage(0.0, 0f, 0, true, emptyList())
                    return
                }
                val number = selectDatas.joinToString(",") { it.number.trim() }
                // The odds entry is looked up by how many numbers are selected; when none matches,
                // a toast appears and nothing is sent, so the bottom bar keeps its earlier values.
                val peilvData = UsualMethod.getPeilvData(context, cpBianHao, selectedPlay.code, selectDatas.size, firstData)
                if (peilvData == null) {
                    showToast("所选号码请勿大于8位")
                    return
                }
                // The bet count comes from the comma-joined numbers, the entry's minimum selection
                // and its play code; the count and the entry's odds describe the whole combined
                // bet.
                totalZhushu = PeilvZhushuCalculator.buyZhuShuValidate(number, peilvData.minSelected, peilvData.playCode)!!
                singlePeilv = peilvData.odds
                //返点模式下更新赔率提示
                val fragment = this@BasePeilvV3Fragment
                // Only PeilvV3SimpleFragment shows the odds text here, and only for play codes
                // where dontShowPeilvWhenTouzhu is false.
                if (fragment is PeilvV3SimpleFragment) {
                    val peilvList = listOf(peilvData)
                    if (!UsualMethod.dontShowPeilvWhenTouzhu(selectedPlay.code)) {
                        fragment.updatePeilvTxt(peilvList, totalZhushu, selectedPlay.code)
                    }
                }
                // Money stays 0 here because showZhushuMoney recomputes it as the unified stake
                // times the bet count.
                totalMoney = 0.0
            } else {
                // In normal mode each cell is counted on its own. For example, cells staked 10 and
                // 5 with one bet each give a count of 2 and a total of 15.
                selectDatas.forEach {
                    val zhushu = PeilvZhushuCalculator.buyZhuShuValidate(it.number, it.peilvData.minSelected, it.peilvData.playCode)!!
                    totalZhushu += zhushu
                    totalMoney += it.money
                }
            }

            sendMessage(totalMoney, singlePeilv, totalZhushu, firstData.isCheckbox, selectDatas)
        }

        /**
         * Packs the result into a CalcPeilvOrder and applies it straight away through
         * showZhushuMoney.
         */
        private fun sendMessage(totalMoney: Double, peilvWhenMultiselect: Float, finalZhuShu: Int, isMultiSelect: Boolean, selectDatas: List<PeilvPlayData>) {
            val peilvOrder = CalcPeilvOrder()
            peilvOrder.totalMoney = totalMoney
            peilvOrder.peilvWhenMultiselect = peilvWhenMultiselect
            peilvOrder.zhushu = finalZhuShu
            peilvOrder.isMultiSelect = isMultiSelect
            peilvOrder.selectDatas = selectDatas
            showZhushuMoney(peilvOrder)
        }
    }

    //是否是六合的类型
    private fun isXGLHCServerTime(lotCode: String): Long = if (UsualMethod.isSixMark(context, lotCode)) lhcServerTime else 0L

    //每个彩种都有的
    protected val normalTouzhuListener = object : NormalTouzhuListener {
        override fun onItemClicked(tablePos: Int, cellIndex: Int, withSound: Boolean) {
            if (isFengPan) {
                showToast(R.string.result_not_open_now)
                return
            }
            // Every cell's itemName is reset to its table's tagName before the toggle; the
            // calculation task may then replace it with postTagName.
            listDatas.forEach {
                val tagName = it.tagName
                it.subData.forEach {
                    it.itemName = tagName
                }
            }
            val data = listDatas[tablePos].subData[cellIndex]
            // For direct-selection plays a number already picked elsewhere is refused with a
            // toast, and nothing changes.
            if (gameManager.isZhixuanDuplicate(lotteryData.czCode, data, listDatas)) {
                showToast("直选玩法不能同时选择相同的号码")
                return
            }
            // Deselecting also clears the cell's money, so a deselected cell never adds to the
            // total.
            if (data.isSelected) {
                data.money = 0f
                data.isSelected = false
            } else {
                // The limit is checked against selectNumList, which holds the selection from the
                // last finished calculation.
                var pair = gameManager.checkBetItemCount(requireActivity(), cpBianHao, lotteryData.czCode, selectedPlay.code,selectedSubPlay.code,selectedSubPlay.maxBetNum, selectNumList)
                if (!pair.first) {
                    showToast(pair.second)     //投注项超过规定的数，则弹出提示
                    return
                }
                data.isSelected = true
                val moneyText = getMoneyText()
                // Only a numeric unified stake is copied into the cell; otherwise the cell keeps
                // its current money.
                if (moneyText.isNumeric()) {
                    data.money = moneyText.toFloat()
                }
            }
            playSound()
            updateListView(null, null)
            TouzhuThreadPool.getInstance().addTask(CalcZhushuAndMoney(listDatas))   //任务线程
        }

        override fun onMoneyTextChanged(tablePos: Int, cellPos: Int, moneyString: String) {
            if (isFengPan) {
                showToast(R.string.result_not_open_now)
                return
            }
            val data = listDatas[tablePos].subData[cellPos]
            // A non-empty amount selects the cell with that money, and an empty amount deselects
            // it and sets it to 0.
            if (moneyString.isNotEmpty()) {
                data.money = moneyString.toFloat()
                data.isSelected = true
            } else {
                data.money = 0f
                data.isSelected = false
            }
            TouzhuThreadPool.getInstance().addTask(CalcZhushuAndMoney(listDatas))   //任务线程
        }
    }

    //金额输入变化后，列表中内容也需要变化
    protected val moneyTextWatcher = object : TextWatcher {
        // Inputs longer than 7 characters only trigger a warning; the text itself is kept.
        override fun afterTextChanged(s: Editable) {
            if (s.length > 7)
                showToast(String.format("当前允许输入最大投注额长度为%d位", 7))
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Non-numeric text shows a toast and changes nothing. With no selection the stake is just
        // kept for the next click.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!s.toString().isNumeric()) {
                showToast(R.string.input_peilv_money)
                return
            }
            if (selectNumList.isEmpty())
                return
            val money = ifNullOrEmpty(s.toString()) { "0" }.toFloat()
            // Gives the new stake to every selected item; these objects are the cells in
            // listDatas, so the redraw and the new calculation see it.
            selectNumList.forEach {
                if (it.isSelected)
                    it.money = money
            }
            updateListView(null, null)
            TouzhuThreadPool.getInstance().addTask(CalcZhushuAndMoney(listDatas))   //任务线程
        }
    }

    /**
     * The SoundPool, with one stream, is created and the click sound loaded on the first allowed
     * play, and again whenever buttonAudioID is 0.
     */
    private fun playSound() {
        if (YiboPreference.instance(activity).isButtonSoundAllow) {
            if (buttonPool == null || buttonAudioID == 0) {
                buttonPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5)       //创建按钮声音
                buttonAudioID = buttonPool!!.load(activity, R.raw.bet_select, 1)
            }
            buttonPool!!.play(buttonAudioID, 1f, 1f, 0, 0, 1f)            //播放声音
        }
    }

    //更新金额和注数
    protected fun showZhushuMoney(peilvOrder: CalcPeilvOrder) {
        // In multi-select mode money is the unified stake times the bet count; for example, a
        // stake of 2 with 10 bets gives 20. A non-numeric stake leaves the incoming total, which
        // is 0 on the checkbox path.
        var money: Double = peilvOrder.totalMoney
        var peilvMultiSelect: Float = peilvOrder.peilvWhenMultiselect
        val zhushuWhenCheckBox: Int = peilvOrder.zhushu
        val peilvDataSelected: List<PeilvPlayData>? = peilvOrder.selectDatas

        // A null selection keeps the previous selectNumList.
        if (peilvDataSelected != null) {
            selectNumList.clear()
            selectNumList.addAll(peilvDataSelected)
        }

        if (peilvOrder.isMultiSelect) {
            val moneyText = getMoneyText()
            if (moneyText.isNumeric()) {
                money = moneyText.toDouble()
            }
            showPeilv("赔率:" + peilvMultiSelect)
            money *= zhushuWhenCheckBox.toDouble()
        }
        // Stored so numbersToOrders, calculateSingleWinMoney and postTouzhu work from the last
        // computed result.
        totalMoney = money
        calcPeilv = peilvMultiSelect
        calcOutZhushu = zhushuWhenCheckBox
        updateBottom(zhushuWhenCheckBox, money)
    }

    /**
     * Resets each item and empties the list while locked on the fragment, then restores the
     * subclass UI and zeroes every total. The toast is skipped after a successful bet.
     */
    protected fun clearSelectedItems(datas: MutableList<PeilvPlayData>, clearAfterBetSuccess: Boolean) {
        synchronized(this) {
            datas.forEach {
                it.isSelected = false
                it.money = 0f
            }
            datas.clear()
        }
        if (!clearAfterBetSuccess)
            showToast(R.string.clean_success)
        actionRestore()
        calcPeilv = 0f
        totalMoney = 0.0
        calcOutZhushu = 0
        updateBottom(0, 0.0)
    }

    /**
     * 预期中奖: 以所选号码中的最低赔率乘以单注金额, 再减去单注金额
     * */
    private fun calculateSingleWinMoney(): String {
        // Uses the lowest odds of all orders and the average stake per bet. For example, a
        // combined order at 1.9 with money 20 over 10 bets gives a single stake of 2, and 1.9 × 2
        // − 2 = 1.8, shown as "1.8元".
        var minOdds = Float.MAX_VALUE
        var singleMoney = 0.0
        var zhuShu = 0
        val orderInfoList = numbersToOrders(selectNumList)
        orderInfoList.forEach {
            minOdds = min(minOdds, it.rate)
            singleMoney += it.money
            zhuShu += it.zhushu
        }
        if (zhuShu > 1) {
            singleMoney /= zhuShu.toDouble()
        }
        // The odds pass through their string form, so BigDecimal works with the printed float
        // value rather than its binary expansion.
        return BigDecimal(minOdds.toString()).multiply(BigDecimal(singleMoney)).subtract(BigDecimal(singleMoney)).toFloat().toString() + "元"
    }

    /**
     * 投注
     * */
    protected fun postTouzhu(selectedItems: List<PeilvPlayData>?) {
       // Null or empty selections are refused with a toast before any mode is checked.
       if (selectedItems == null|| selectedItems.isEmpty()) {
           showToast(R.string.please_touzhu_first)
           return
       }
        val moneyStr = getMoneyText()
        // The first item decides whether this is a checkbox (return) bet.
        val isReturnMode: Boolean = selectedItems[0].isCheckbox
        //PeilvV3Fragment非返点模式下无需统一填写金额
        if (!(this is PeilvV3Fragment && !isReturnMode) && moneyStr.isEmpty()) {
            showToast(R.string.please_tapin_bet_money)
            return
        }
        // A PeilvV3Fragment always sends "0" as the expected win; other screens send the computed
        // single-bet profit.
        val expectNumbers = if (this is PeilvV3Fragment) "0" else calculateSingleWinMoney()
        // The bet count and total come from the last calculation, not from selectedItems.
        peilvListener?.onBetPost(selectedItems, isReturnMode, moneyStr, calcOutZhushu, totalMoney, getPlayRuleText(), expectNumbers)
    }

    /**
     * 显示注单
     * */
    protected fun showZhudangWindow() {
        // The popup is created on first use and then reused; its data is refreshed on every call,
        // and it is shown only when it is not already showing.
        if (selectNumList.isEmpty()) {
            showToast(R.string.havent_touzhu_anymore)
            return
        }
        val orders = numbersToOrders(selectNumList)
        if (popWindow == null) {
            popWindow = PeilvZhudangPopWindow(requireActivity())
            popWindow!!.animationStyle = R.style.adjust_window_anim
        }
        popWindow!!.setData(orders, currentQihao)
        if (!popWindow!!.isShowing) {
            popWindow!!.showWindow(requireActivity().findViewById(R.id.item))
        }
    }

    /**
     * In checkbox mode one order carries all numbers, sorted and joined, with rate, count and
     * money taken from the stored fields. Otherwise each cell becomes one order with a count of 1
     * and its own odds and money. The caller must pass a non-empty list.
     */
    private fun numbersToOrders(selectedNumbers: List<PeilvPlayData>): List<OrderDataInfo> {
        val list = mutableListOf<OrderDataInfo>()
        val isRebate = selectedNumbers[0].isCheckbox
        val postedNumbers = if (isRebate) selectedNumbers.map { it.number }.sorted().joinToString(",") else null
        for (data in selectedNumbers) {
            // Any item that is not selected makes the whole result an empty list.
            if (!data.isSelected) return emptyList()
            val order = OrderDataInfo()
            if (isRebate) {
                order.rate = calcPeilv
                order.zhushu = calcOutZhushu
                order.money = totalMoney
                order.numbers = postedNumbers
            } else {
                order.rate = data.peilvData.odds
                order.zhushu = 1
                order.money = data.money.toDouble()
                order.numbers = UsualMethod.getPeilvPostNumbers(data)
            }
            order.playData = data
            order.saveTime = System.currentTimeMillis()
            order.mode = 100
            order.lotcode = lotteryData.czCode
            order.playCode = selectedPlay.code
            order.subPlayCode = selectedSubPlay.code
            order.playName = selectedPlay.name
            order.subPlayName = selectedSubPlay.name
            list.add(order)
            //返点模式下所有号码合为一个注单
            if (isRebate) break
        }
        return list
    }

    /**
     * True only for these eleven play codes; the empty-selection path uses it to set the
     * multi-select flag.
     */
    protected fun isMulSelectMode(playCode: String): Boolean {
        return "zuxuansan" == playCode
                || "zuxuanliu" == playCode
                || "lianma" == playCode
                || "lm" == playCode
                || "hx" == playCode
                || "qbz" == playCode
                || "wsl" == playCode
                || "renxuan" == playCode
                || "lx" == playCode
                || "zuxuan" == playCode
                || "zhixuan" == playCode
    }

    /**
     * True only for these four play codes.
     */
    protected fun isBigDataPlayCode(code: String): Boolean {
        return listOf("sanzidingwei", "erzidingwei", "erzizuhe", "sanzizuhe").contains(code)
    }

    protected inner class EmptyViewClickListener : EmptyListView.EmptyListviewListener {
        override fun onEmptyListviewClick() {
            // Tapping the empty list asks the listener to fetch odds again for the current
            // sub-play.
            peilvListener?.onPeilvAcquire(selectedSubPlay.code, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.logd(TAG, "onCreate()")
    }

    /**
     * Table data is dropped on detach, so a later attach starts from an empty list.
     */
    override fun onDetach() {
        super.onDetach()
        listDatas.clear()
    }
}
