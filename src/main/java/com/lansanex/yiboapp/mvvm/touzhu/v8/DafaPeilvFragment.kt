/*
 * Shows the odds items for one selected play as rows of selectable items, keeps the user's picks
 * and stake, and passes bets on to a PeilvListener. The host sets the play with
 * onPlayRuleSelected, which calls peilvListener.onPeilvAcquire with the sub-play code.
 * updatePlayArea then turns a list of PeilvWebResult into rows through LotteryAlgorithm and
 * PeilvRowItem and fills listDatas and the adapter. Item clicks and stake edits change the
 * PeilvPlayData objects in place. Each change then runs gameManager.calculateZhushuAndMoney over
 * listDatas, and showZhushuAndMoney rebuilds selectNumList and the summary from that result. The
 * bet button and the 补投 popup both read selectNumList, the calc fields and info, and isFengPan
 * blocks selecting and betting.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryAlgorithm
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.data.ZhushuMoneyInfo
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.interfaces.PeilvListener
import com.lansanex.yiboapp.manager.BankingManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isNumeric
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.ui.EmptyListView
import com.lansanex.yiboapp.ui.PeilvZhudangPopWindow
import com.lansanex.yiboapp.utils.Utils

import crazy_wrapper.Crazy.dialog.ActionSheetDialog

import java.util.Collections
import java.util.Locale

class DafaPeilvFragment : BaseFragmentKotlin() {

    private var recyclerView: RecyclerView? = null
    private var emptyListView: EmptyListView? = null
    private var peilvRowAdapter: PeilvRowAdapter? = null
    /**
     * Number of characters in the stake field above which afterTextChanged shows a warning toast.
     */
    private val MAX_MONEY_WEISHU = 7
    /**
     * Rows currently shown in the adapter; every count, money and duplicate check in gameManager
     * is run against this list.
     */
    private val listDatas = mutableListOf<PeilvData>()

    private var textYue: TextView? = null
    private var imageShowYue: ImageView? = null
    private var imageUpdateYue: ImageView? = null
    private var linearBetItems: LinearLayout? = null
    private var textBetItems: TextView? = null
    private var linearBetMoney: LinearLayout? = null
    private var textBetMoney: TextView? = null
    private var editBetMoney: EditText? = null
    private var textTotalZhushuMoney: TextView? = null
    private var buttonBet: Button? = null
    private var popWindow: PeilvZhudangPopWindow? = null
    /**
     * Closed-market flag set by setFengPan; while true, item clicks and the bet button only show a
     * toast, and the flag is passed to the adapter on every refresh.
     */
    private var isFengPan = false
    private var buttonPool: SoundPool? = null
    private var buttonAudioID = 0
    private var peilvListener: PeilvListener? = null
    /**
     * Not a click log: showZhushuAndMoney clears it and refills it from
     * ZhushuMoneyInfo.selectedData, so it always mirrors the last calculation result.
     */
    private val selectNumList = Collections.synchronizedList(mutableListOf<PeilvPlayData>())
    var info: TouzhuInfo? = null // 用户选择的玩法信息
    private var totalMoney = 0.0 // 总投注金额
    private var calcOutZhushu = 0 // 计算出来的注数
    private var calcPeilv = 0.0f // 计算出来的赔率
    private val gameManager = ManagerFactory.getGameManager()
    /**
     * Server time supplied by the host; it reaches LotteryAlgorithm only for lottery codes that
     * UsualMethod.isSixMark accepts, and 0 is passed otherwise.
     */
    private var lhcServerTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.v8_peilv_simple_fragment, container, false)
    }


    /**
     * initView has to run first, because initYueBlock and initPeilvListView dereference the views
     * it looks up with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initYueBlock()
        initPeilvListView() //初始化号码...
    }

    private fun initView(view: View) {
        recyclerView= view.findViewById(R.id.recyclerView)
        emptyListView=view.findViewById(R.id.empty)
        textYue = view.findViewById(R.id.textYue)
        imageShowYue = view.findViewById(R.id.imageShowYue)
        imageUpdateYue = view.findViewById(R.id.imageUpdateYue)
        linearBetItems = view.findViewById(R.id.linearBetItems)
        textBetItems = view.findViewById(R.id.textBetItems)
        linearBetMoney = view.findViewById(R.id.linearBetMoney)
        textBetMoney = view.findViewById(R.id.textBetMoney)
        editBetMoney = view.findViewById(R.id.editBetMoney)
        textTotalZhushuMoney = view.findViewById(R.id.textTotalZhushuMoney)
        //清空按钮
        view.findViewById<View>(R.id.buttonClear).setOnClickListener { clearAllBets() }
        buttonBet = view.findViewById(R.id.buttonBet)
        buttonBet!!.setOnClickListener { onBetClicked() }

        // 投注金额
        editBetMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // With nothing picked, typing only changes the field, and the stake is applied
                // later when an item is selected.
                if (selectNumList.isEmpty()) {
                    return
                }
                // An empty field counts as "0", so clearing it zeroes the stake on picked items;
                // text that doesn't parse, such as a lone ".", leaves everything unchanged.
                val money = ifNullOrEmpty(charSequence.toString()) { "0" }.toFloatOrNull() ?: return
                // Only entries still flagged selected get the new stake, and the list is then
                // refreshed and recalculated so the summary follows each keystroke.
                for (peilv in selectNumList!!) {
                    if (peilv.isSelected) {
                        peilv?.let {
                            it.money = money
                        }
                    }
                }
                updateListView()
                val zhushuMoneyInfo = gameManager.calculateZhushuAndMoney(activity!!, info!!, listDatas)
                showZhushuAndMoney(zhushuMoneyInfo)
            }

            override fun afterTextChanged(editable: Editable) {
                // This only warns; the text is not shortened here.
                if (editable.length > MAX_MONEY_WEISHU) {
                    showToast(requireActivity(),String.format("当前允许输入最大投注额长度为%d位",MAX_MONEY_WEISHU))
                }
            }
        })
    }

    /**
     * 余额
     */
    private fun initYueBlock() {
        val bankingManager: BankingManager = ManagerFactory.getBankingManager()
        // Refresh callback: it leaves the text alone while the balance is masked with "***", so a
        // refresh never reveals a hidden balance.
        val showBalance = object : BankingManager.UpdateMemberInfoCallback {
            override fun onComplete() {
                if (!textYue!!.text.toString()
                        .contains("***")) {
                    textYue!!.text = String.format("余额: %s元", bankingManager!!.loadBalanceString())
                }
            }

        }
        textYue!!.text=String.format("余额: %s元",bankingManager.loadBalanceString())
        // The member's balance is fetched on opening, as the refresh icon fetches it.
        bankingManager.updateBalance(showBalance)
        // The "***" in the text doubles as the hidden/shown state, so the icon and the text are
        // switched together.
        imageShowYue!!.setOnClickListener {
            textYue!!.apply {
                if (text.toString().contains("***")) {
                    imageShowYue!!.setImageResource(R.drawable.v8_svg_show)
                    text = String.format("余额: %s元",bankingManager.loadBalanceString())
                } else {
                    imageShowYue!!.setImageResource(R.drawable.v8_svg_hide)
                    text = String.format("余额: %s元", "***")
                }
            }
        }
        imageUpdateYue!!.setOnClickListener {
            imageUpdateYue!!.apply {
                if (it.getAnimation() == null) {
                    // Spins the icon one more full turn over 600 ms on each tap and requests a
                    // fresh balance through the same callback.
                    imageUpdateYue!!.animate()
                        .rotation((imageUpdateYue!!.getRotation() + 360)!!).setDuration(600).start()
                    bankingManager.updateBalance(showBalance)
                }
            }
        }
    }


    private fun initPeilvListView() {
        val itemListener: PeilvItemListener = object : PeilvItemListener {
            // Click flow: reject when closed or on a duplicate 直选 number, then toggle the item,
            // then play the sound, repaint and recalculate the summary.
            override fun onItemClicked(subPeilv: PeilvPlayData, withSound: Boolean) {
                if (isFengPan) {
                    showToast(requireActivity(),R.string.result_not_open_now)
                    return
                }

                if (gameManager.isZhixuanDuplicate(info!!.czCode, subPeilv, listDatas)) {
                    showToast(requireActivity(),"直选玩法不能同时选择相同的号码");
                    return;
                }
                // Deselecting also sets money back to 0, so the stake of a dropped item is not
                // counted again.
                if (subPeilv.isSelected) {
                    subPeilv.isSelected = false
                    subPeilv.money = 0.0f
                } else {
                    // Checked before the item is flagged, so the count it sees in selectNumList
                    // excludes this item; the first value of the pair allows the pick, and the
                    // second is the message shown when it doesn't.
                    val result =  gameManager.checkBetItemCount(requireActivity(),info!!.cpBianHao, info!!.czCode, info!!.playCode, info!!.subPlayCode, info!!.maxBetNumber, selectNumList)
                    if (!result.first) {
                        showToast(result.second)
                        return
                    }
                    subPeilv.isSelected=true
                    // A new pick takes the stake already typed, and if the field is not numeric
                    // the item's money is left as it was.
                    val money = editBetMoney!!.text.toString().trim()
                    if (isNumeric(money)) {
                        subPeilv.money=money.toFloat()
                    }
                }
                playSound(withSound)
                updateListView()
                val zhushuMoneyInfo = gameManager.calculateZhushuAndMoney(activity!!,info!!,listDatas)
                showZhushuAndMoney(zhushuMoneyInfo)
            }
        }
        recyclerView!!.apply {
            layoutManager=LinearLayoutManager(this@DafaPeilvFragment.context)
            peilvRowAdapter= PeilvRowAdapter()
            peilvRowAdapter!!.peilvItemListener = itemListener
            adapter = peilvRowAdapter
        }
        emptyListView!!.setShowText(requireActivity().getString(R.string.temp_not_support))
        emptyListView!!.setListener(EmptyViewClickListener())
    }

    /**
     * A tap on the empty view asks the listener again for the current sub-play, with false where
     * onPlayRuleSelected passes true.
     */
    private inner class EmptyViewClickListener : EmptyListView.EmptyListviewListener{
        override fun onEmptyListviewClick() {
            peilvListener?.let {
                it.onPeilvAcquire(info!!.subPlayCode,false)
            }
        }
    }

    fun setCurrentQihao(currentQihao: String?) {
        info?.setCurrentQihao(currentQihao)
    }

    /**
     * 玩法发生改变,切换情况。
     * @param info
     */
    fun onPlayRuleSelected(info: TouzhuInfo) {
        // Because info is replaced first and the text cleared before selectNumList, the watcher
        // fires while the old picks are still listed; it zeroes their money and recalculates with
        // the new info against the old listDatas.
        this.info = info
        editBetMoney!!.setText("")
        selectNumList.clear()
        peilvListener?.let {
            it.onPeilvAcquire(info.subPlayCode,true)
        }
    }

    /**
     * 赔率项填充
     * @param webResults 填充数据
     */
    fun updatePlayArea(webResults: List<PeilvWebResult>?) {
        // Both lists are cleared before any check, so old picks are dropped even when the new data
        // ends up empty.
        selectNumList.clear()
        listDatas.clear()

        // Without results or any of the four play codes, the empty view is shown and the adapter
        // keeps its previous items.
        if (webResults == null || webResults.isEmpty() || info?.cpVersion.isNullOrEmpty()
            || info?.czCode.isNullOrEmpty() || info?.playCode.isNullOrEmpty()
            || info?.subPlayCode.isNullOrEmpty()) {
            recyclerView!!.visibility = View.GONE
            emptyListView!!.visibility = View.VISIBLE
            return
        }
        val peilvData = figurePlayDatas(info!!.cpVersion,info!!.czCode, info!!.playCode, info!!.subPlayCode, webResults)
        val items: MutableList<PeilvRowItem> = PeilvRowItem.peilvsToRowItems(peilvData)
        if (peilvData == null || peilvData.isEmpty()) {
            recyclerView!!.visibility = View.GONE
            emptyListView!!.visibility = View.VISIBLE
            peilvRowAdapter!!.updateItems(null)
            updateListView()
        }else {
            recyclerView!!.visibility = View.VISIBLE
            emptyListView!!.visibility = View.GONE
            listDatas.addAll(peilvData)
            // The column count is taken from the first row alone, so every row is laid out with
            // that row's width.
            peilvRowAdapter!!.updateSpanCount(PeilvRowItem.columnCount(peilvData[0]))
            peilvRowAdapter!!.updateItems(items)
            updateListView()
            // A fresh ZhushuMoneyInfo resets the summary and selectNumList from its default
            // values.
            showZhushuAndMoney(ZhushuMoneyInfo())
        }
    }

    /**
     * 显示快速投注面板
     */
    private fun showFastAmountDialog() {
        val config: SysConfig = UsualMethod.getConfigFromJson(context)
        val ss = if(!TextUtils.isEmpty(config.fast_bet_money)) config.fast_bet_money!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() else "10,20,50,100,200,500,1000,2000,5000".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val dialog = ActionSheetDialog(activity, ss, null)
        dialog.isTitleShow(false).show()
        dialog.setOnOperItemClickL { parent, view, position, id ->
            dialog.dismiss()
            try {
                val monney = ss[position]
                editBetMoney!!.setText(monney)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun setPeilvListener(peilvListener: PeilvListener?) {
        this.peilvListener = peilvListener
    }

    /**
     * Copies the calculation result into the fields the bet button and order builder read, then
     * shows the picks and totals. Example: picks with itemName "A" and number "1", and a blank
     * itemName with number "2", give "A-1 2"; 3 bets totalling 30 give "共3注,30.0元".
     */
    private fun showZhushuAndMoney(zmi: ZhushuMoneyInfo) {
        //记录数据
        selectNumList.clear()
        if (zmi.selectedData != null) {
            selectNumList.addAll(zmi.selectedData!!)
        }
        totalMoney = zmi.totalMoney
        calcPeilv = zmi.calPeilv.toFloat()
        calcOutZhushu = zmi.zhushu
        if (!selectNumList.isEmpty()) {
            linearBetItems!!.visibility = View.VISIBLE
            linearBetMoney!!.visibility = View.VISIBLE
            val sb = StringBuilder()
            for (peilvPlayData in selectNumList) {
                if (!TextUtils.isEmpty(peilvPlayData.itemName)) {
                    sb.append(peilvPlayData.itemName).append("-")
                }
                sb.append(peilvPlayData.number).append(" ")
            }
            textBetItems!!.text = sb.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(editBetMoney!!.text)) {
                textBetMoney!!.text = "请输入要投注的金额"
            } else {
                // Only reached with a non-empty selectNumList, which calculateTotalMaxWinMoney
                // needs.
                textBetMoney!!.text = Html.fromHtml(String.format(getString(R.string.max_win_money), calculateTotalMaxWinMoney()))
            }
        } else {
            linearBetItems!!.visibility = View.GONE
            linearBetMoney!!.visibility = View.GONE
        }
        if (zmi.zhushu == 0) {
            textTotalZhushuMoney!!.text = "共0注"
        } else {
            val contents = String.format(Locale.CHINA, "共%d注,%.1f元", zmi.zhushu, zmi.totalMoney)
            textTotalZhushuMoney!!.text = contents
        }
    }

    /**
     * 更新项上显示的金额
     */
    private fun updateListView() {
        // Passes the current codes and closed flag to the adapter, then redraws every row, since
        // selection state lives in the shared PeilvPlayData objects.
        peilvRowAdapter!!.updateInfo(info?.czCode,info?.cpBianHao,isFengPan)
        peilvRowAdapter!!.notifyDataSetChanged()
    }

    /**
     * 若是六合彩 则使用其服务器时间
     * @param lotCode 彩种标识
     * @return 六合彩服务器时间
     */
    private fun isXGLHCServerTime(lotCode: String): Long {
        return if (UsualMethod.isSixMark(context, lotCode)) {
            lhcServerTime
        } else 0
    }

    fun setLhcServerTime(lhcServerTime: Long) {
        this.lhcServerTime = lhcServerTime
    }

    /**
     * Returns null when there are no results or LotteryAlgorithm returns null, and removes rows
     * whose subData is empty so no blank rows reach the adapter or the column count.
     */
    private fun figurePlayDatas(cpVersion: String, cpCode: String, playCode: String, subPlayCode: String, peilvWebResults: List<PeilvWebResult>?): MutableList<PeilvData>? {
        if (peilvWebResults == null) {return null}
        val list = LotteryAlgorithm.figurePeilvOutPlayInfo(getActivity(), cpVersion, cpCode, playCode, subPlayCode, peilvWebResults, isXGLHCServerTime(info!!.cpBianHao))
        if (list == null) return null

        val iterator = list.iterator()
        while(iterator.hasNext()) {
            if(iterator.next().subData.isEmpty()){
                iterator.remove()
            }
        }
        return list
    }

    /**
     * Greys the bet button while closed and sets it to orange otherwise, then repaints the items
     * so they show the new state.
     */
    fun setFengPan(fengPan: Boolean) {
        isFengPan = fengPan
        if (isFengPan) {
            buttonBet!!.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.lightgrey))
        } else {
            buttonBet!!.setBackgroundColor(Color.parseColor("#FFAF36"))
        }
        updateListView()
    }

    /**
     * 清除所有投注项
     */
    fun clearAllBets() {
        // Clearing the text first fires the watcher, which already zeroes the stake on picked
        // items; the loop below also drops their selected flag before the summary is reset.
        editBetMoney!!.setText("")
        hideSoftInput(requireActivity())
        for (peilv in selectNumList) {
            peilv.isSelected=false
            peilv.money=0.0f
        }
        selectNumList.clear()
        updateListView()
        val zhushuMoneyInfo = ZhushuMoneyInfo()
        showZhushuAndMoney(zhushuMoneyInfo)
    }

    /**
     * 下注投注
     */
    private fun onBetClicked() {
        // Checked in order: closed, nothing picked, empty stake. The typed stake goes to the
        // listener as text, while the count and total come from the last calculation.
        if (isFengPan) {
            showToast(requireActivity(),R.string.result_not_open_now)
            return
        }

        if (selectNumList.isEmpty()) {
            showToast(requireActivity(),R.string.please_pick_numbers_first)
            return
        }
        val money = editBetMoney!!.text.toString().trim { it <= ' ' }
        if (Utils.isEmptyString(money)) {
            showToast(requireActivity(),R.string.input_peilv_money)
            return
        }

        val peilv = selectNumList[0]
        peilvListener?.apply {
            // isCheckbox is read from the first pick only, and the last argument is the per-bet
            // win from calculateSingleMaxWinMoney with "元" appended.
            onBetPost(selectNumList, peilv.isCheckbox,money, calcOutZhushu, totalMoney, "", calculateSingleMaxWinMoney() + "元")
        }
    }

    //投注时,成功选中的声音
    private fun playSound(withSound: Boolean) {
        // The SoundPool holds one stream and is built once, then reused for every later click.
        if (withSound && YiboPreference.instance(activity).isButtonSoundAllow) {
            if (buttonPool == null || buttonAudioID == 0) {
                buttonPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
                buttonAudioID = buttonPool!!.load(activity, R.raw.bet_select, 1)
            }
            buttonPool!!.play(buttonAudioID, 1.0f, 1.0f, 0, 0, 1.0f)
        }
    }

    //补投逻辑开始-----------------------------------------------------------------------------------
    //点击"补投"的响应事件，显示补投的弹窗
    fun showZhudangWindow() {
        // Requires at least one pick, because selectedNumbersToOrders reads selectNumList[0].
        if (selectNumList.isEmpty()) {
            showToast(requireActivity(), R.string.havent_touzhu_anymore)
            return
        }

        val orders = selectedNumbersToOrders()?:return

        // The popup is created once and reused; each call resets its data with the current issue
        // number and shows it, anchored to R.id.item, only when it is not already on screen.
        if (popWindow == null) {
            popWindow = PeilvZhudangPopWindow(activity)
            popWindow!!.animationStyle = R.style.adjust_window_anim
        }
        popWindow!!.setData(orders, info!!.currentQihao)
        if (!popWindow!!.isShowing) {
            popWindow!!.showWindow(requireActivity().findViewById(R.id.item))
        }
    }

    //获取用户选择的数据列表,若有未选中的项则返回空
    private fun selectedNumbersToOrders(): MutableList<OrderDataInfo>? {
        // Callers must ensure selectNumList is not empty. In checkbox mode all picks become one
        // order, using the sorted, comma-joined numbers and the calculated odds, count and total.
        // Otherwise each pick becomes its own order with its own odds, one bet and its own stake.
        val isCheckBox = selectNumList[0].isCheckbox
        var numbers: String? = null
        if (isCheckBox) {
            val list = selectNumList.map { it.getNumber() }.toMutableList()
            list.sort()
            numbers = list.joinToString(",")
        }

        val orders = mutableListOf<OrderDataInfo>() //转换成补投数据的结构
        for (peilv in selectNumList) {
            // A single unselected entry makes the whole conversion fail, and callers then return
            // "" or do nothing.
            if (!peilv.isSelected) {
                return null
            }
            //筛选所有选中的,整理好数据填进去
            val info = OrderDataInfo()
            if (isCheckBox) {
                info.rate = calcPeilv
                info.zhushu = calcOutZhushu
                info.money = totalMoney
                info.numbers = numbers
            } else {
                info.rate = peilv.getPeilvData().odds
                info.zhushu = 1
                info.money=peilv.money.toDouble()
                info.numbers = UsualMethod.getPeilvPostNumbers(peilv)
            }
            info.playData = peilv
            info.saveTime = System.currentTimeMillis()
            info.mode = 100
            info.lotcode = this@DafaPeilvFragment.info!!.cpBianHao
            info.playCode = this@DafaPeilvFragment.info!!.playCode
            info.subPlayCode = this@DafaPeilvFragment.info!!.subPlayCode
            info.playName = this@DafaPeilvFragment.info!!.playName
            info.subPlayName = this@DafaPeilvFragment.info!!.subPlayName
            orders.add(info)
            // In checkbox mode the loop stops after the first order, because that order already
            // covers every pick.
            if (isCheckBox) {
                break
            }
        }
        return orders
    }

    //如果用户选择的是头部赔率,那么我们就需要在每一个选中的列表中,选择最高的赔率来计算单码和总码
    private fun calculateSingleMaxWinMoney(): String {
        if (selectNumList.isEmpty()) {
            showToast(requireActivity(), R.string.havent_touzhu_anymore)
            return ""
        }
        val orders = selectedNumbersToOrders()?:return ""
        var calcPeilv = 0f
        var money = 0f
        var count = 0f
        val maxWinMoney: String
        for (info in orders) {
            calcPeilv = Math.max(calcPeilv, info.rate)
            money += info.money.toFloat()
            count += info.zhushu.toFloat()
        }
        // Guards the average against zero bets; the stake total is then used as it is.
        if (count != 0f) money /= count
        // The values go through toString before BigDecimal, so a float such as 1.98f enters as
        // "1.98" and not as its long binary expansion.
        maxWinMoney = java.math.BigDecimal(calcPeilv.toString()).multiply(java.math.BigDecimal(money.toString())).subtract(java.math.BigDecimal(money.toString())).toString()
        return maxWinMoney
    }

    //计算总的最大盈利
    private fun calculateTotalMaxWinMoney(): String {
        if (selectNumList.isEmpty()) {
            showToast(requireActivity(), R.string.havent_touzhu_anymore)
            return ""
        }
        val orders = selectedNumbersToOrders()?:return ""
        var maxWinMoney = java.math.BigDecimal("0.0")
        for (info in orders) {
            maxWinMoney = maxWinMoney.add(java.math.BigDecimal(info.rate.toString()).multiply(java.math.BigDecimal.valueOf(info.money)))
        }
        return maxWinMoney.toString()
    }
}
