/*
 * Shows an odds-based betting pane: an expandable list for picking play rules, an odds list, a
 * stake input, a bet and amount summary, and a bet button. Odds normally appear in an XListView
 * through PeilvAdapter; play codes that isBigDataPlayCode accepts instead use a two-column
 * RecyclerView grid that is paged through pull-to-load. onPlayRuleSelected stores the selection,
 * clears the stake and picks, then notifies peilvListener; updatePlayArea takes the odds results
 * and refreshes the pane, and updateListView decides which of the two views is visible. Base-class
 * state is shared across these steps: listDatas, playRules, selectNumList, mCurrentPosition and
 * pageIndexWhenLargePeilvs. onViewCreated must run before any method that reaches the adapters
 * through `!!`.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.PlayRuleSimpleExpandAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UpdateListener
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.PeilvSimpleFragmentBinding
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.interfaces.RuleSelectCallback
import com.lansanex.yiboapp.mvvm.hideSoftInput
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.showSoftInput
import com.lansanex.yiboapp.ui.XListView
import crazy_wrapper.Crazy.dialog.ActionSheetDialog

/**
 * Open for subclassing; onViewCreated checks at runtime whether the instance is a PeilvV3Fragment.
 */
open class PeilvV3SimpleFragment : BasePeilvV3Fragment() {

    /**
     * Adapter for the grid used by big-data play codes; it is null until onViewCreated builds it.
     */
    private var peilvSimpleBigDataAdapterKt: PeilvSimpleBigDataAdapterKt? = null
    /**
     * Adapter for the XListView. While it is null, refreshPaneAndClean returns early, but
     * updateListView dereferences it with `!!`.
     */
    private var playAdapter: PeilvAdapter? = null
    private var ruleExpandAdapter: PlayRuleSimpleExpandAdapter? = null

    /**
     * Assigned in onCreateView; any getter called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PeilvSimpleFragmentBinding
    override fun getMoneyText(): String {
        return binding.inputMoney.text.toString().trim()
    }
    override fun getPlayRuleText(): String {
        return binding.playRule.text.toString()
    }

    /**
     * Refreshes first and then resets paging, so the next big-data load starts again from page 1.
     */
    override fun actionRestore() {
        refreshPaneAndClean()
        pageIndexWhenLargePeilvs = 1
    }

    /**
     * Does nothing until onViewCreated has created playAdapter. The host activity must implement
     * UpdateListener, or the cast throws ClassCastException.
     */
    override fun refreshPaneAndClean() {
        if (playAdapter == null) return
        updateListView()
        (requireActivity() as UpdateListener).onClearView()
    }

    /**
     * Both position arguments are ignored. A big-data code with an empty listDatas falls through
     * to the XListView branch.
     */
    override fun updateListView(tablePos: Int?, cellPos: Int?) {
        val currentPlayCode = selectedPlay.code
        val bigData: Boolean = isBigDataPlayCode(currentPlayCode)
        if (bigData && listDatas.isNotEmpty()) {
            binding.listview.xlistview.visibility = View.GONE
            binding.peilvRecyclerView.visibility = View.VISIBLE
            // The grid only ever shows the sub-items of the first entry in listDatas.
            peilvSimpleBigDataAdapterKt!!.list = listDatas[0].subData
            peilvSimpleBigDataAdapterKt!!.setFengpan(isFengPan)
            peilvSimpleBigDataAdapterKt!!.cpCode = lotteryData.czCode
            peilvSimpleBigDataAdapterKt!!.notifyDataSetChanged()
        } else {
            binding.listview.xlistview.visibility = View.VISIBLE
            binding.peilvRecyclerView.visibility = View.GONE
            playAdapter!!.updateCzCode(lotteryData.czCode)
            playAdapter!!.updateFengpang(isFengPan)
            playAdapter!!.notifyDataSetChanged()
        }
    }

    override fun updateBottom(zhushu: Int, totalMoney: Double) {
        // For example, zhushu 3 and totalMoney 12.5 show "已选中3注" and "共计12.50元".
        binding.zhushuTxt.text = String.format("已选中%d注", zhushu)
        binding.moneyTxt.text =
            String.format("共计%.2f元", totalMoney)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PeilvSimpleFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        // The second argument is true only when the runtime object is a PeilvV3Fragment or one of
        // its subclasses.
        playAdapter = PeilvAdapter(listDatas, this is PeilvV3Fragment)
        playAdapter!!.setNormalTouzhuListener(normalTouzhuListener)
        binding.listview.xlistview.adapter = playAdapter
        val layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        binding.peilvRecyclerView.layoutManager = layoutManager
        peilvSimpleBigDataAdapterKt = PeilvSimpleBigDataAdapterKt(requireActivity(), 0)
        peilvSimpleBigDataAdapterKt!!.setNormalTouzhuListener(normalTouzhuListener)
        binding.peilvRecyclerView.adapter = peilvSimpleBigDataAdapterKt

        binding.expandList.setGroupIndicator(null)
        // Works as an accordion with at most one group expanded. mCurrentPosition holds the
        // expanded group, or -1 when none is expanded. Clicking the expanded group again collapses
        // it and returns true, which consumes the click.
        binding.expandList.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (ruleSelectCallback == null) return@setOnGroupClickListener false
            if (mCurrentPosition == -1) {
                binding.expandList.expandGroup(groupPosition, true)
                mCurrentPosition = groupPosition
                // 设置最新一个被选中的idx
            } else if (mCurrentPosition != groupPosition) {
                binding.expandList.collapseGroup(mCurrentPosition)
                binding.expandList.expandGroup(groupPosition, true)
                mCurrentPosition = groupPosition
                // 将最新一个点击的置为点中状态
            } else {
                binding.expandList.collapseGroup(mCurrentPosition)
                // 如果下次点击的还是这个，就收起它
                mCurrentPosition = -1
                return@setOnGroupClickListener true
            }
            // 只有一个规则时，直接选中并回调该规则
            if (playRules[groupPosition].rules.size == 1) {
                setAllUnActivated()
            }
            playRules[groupPosition].activated = true
            ruleExpandAdapter!!.notifyDataSetChanged()
            val rules = playRules[groupPosition].rules
            if (!rules.isNullOrEmpty() && rules.size == 1) {
                ruleSelectCallback!!.onRuleCallback(
                    playRules[groupPosition],
                    rules[0],
                    rules[0].playId
                )
            }
            false
        }

        // A child click clears every group and rule flag, activates only the tapped rule, and
        // reports it with its group and playId.
        binding.expandList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            if (ruleSelectCallback == null) return@setOnChildClickListener false
            setAllUnActivated()
            playRules[groupPosition].rules[childPosition].activated = true
            ruleExpandAdapter!!.notifyDataSetChanged()
            val rules = playRules[groupPosition].rules
            if (!rules.isNullOrEmpty()) {
                ruleSelectCallback!!.onRuleCallback(
                    playRules[groupPosition],
                    rules[childPosition],
                    rules[childPosition].playId
                )
            }
            false
        }

        ruleExpandAdapter =
            PlayRuleSimpleExpandAdapter(activity, playRules)
        binding.expandList.setAdapter(ruleExpandAdapter)
    }

    /**
     * Pull-refresh and pull-load start disabled. updatePlayArea turns pull-load back on for
     * big-data codes, and ListviewListener.onLoadMore then loads the next page.
     */
    private fun initView(view: View) {
        binding.listview.xlistview.setDividerHeight(1)
        binding.listview.xlistview.visibility = View.VISIBLE
        binding.listview.xlistview.isVerticalScrollBarEnabled = false
        binding.listview.xlistview.isVerticalFadingEdgeEnabled = false
        binding.listview.xlistview.isFastScrollEnabled = true
        binding.listview.xlistview.setPullLoadEnable(false)
        binding.listview.xlistview.setPullRefreshEnable(false)
        binding.listview.xlistview.setXListViewListener(ListviewListener())

        // The `empty` view is for an empty result list; `empty1` below is for null results and has
        // its refresh button hidden.
        binding.empty.item.setShowText(requireActivity().getString(R.string.temp_not_support))
        binding.empty.item.setListener(EmptyViewClickListener())

        binding.empty1.item.setShowText("没有赔率数据,请联系客服")
        (binding.empty1.item.findViewById<View>(R.id.click_refresh) as TextView).visibility = View.GONE

        view.findViewById<View>(R.id.iv_fast_bet_money)
            .setOnClickListener { showFastAmountDialog() }

        // The confirm button and the ok button both run the same validation and submission.
        binding.confirm.setOnClickListener { onPlayTouzhu() }
        binding.clearBtn.setOnClickListener { onClickClean(false) }
        binding.inputMoney.addTextChangedListener(moneyTextWatcher)
        binding.ok.setOnClickListener { onPlayTouzhu() }
    }

    /**
     * Clears the activated flag on every group and on every rule inside each group.
     */
    private fun setAllUnActivated() {
        for (i in playRules.indices) {
            playRules[i].activated = false
            for (m in playRules[i].rules.indices) {
                playRules[i].rules[m].activated = false
            }
        }
    }

    fun updateRuleSelectCallback(ruleSelectCallback: RuleSelectCallback?) {
        this.ruleSelectCallback = ruleSelectCallback
    }

    /**
     * Redraws the list so the adapters receive the closed-market flag, then swaps the confirm
     * button background. The view must already exist, because updateListView uses `!!` on the
     * adapters.
     */
    fun updateFengPan(fengPan: Boolean) {
        isFengPan = fengPan
        updateListView()
        if (isFengPan) { //封盘,投注按钮显示不可用背景
            binding.confirm.setBackgroundResource(R.drawable.red_corner_btn_bg_press_unenable)
        } else {
            binding.confirm.setBackgroundResource(R.drawable.v7_bg_btn_gradient_orange_corner)
        }
    }

    private fun showFastAmountDialog() {
        // Falls back to a preset list when the configured amounts are null or empty. dropLastWhile
        // removes trailing blanks, e.g. "10,20," splits to ["10","20",""] and ends as ["10","20"].
        val t = sysConfig.fast_bet_money.ifNullOrEmpty { "10,20,50,100,200,500,1000,2000,5000" }
            .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val dialog = ActionSheetDialog(activity, t, null)
        dialog.isTitleShow(false).show()
        dialog.setOnOperItemClickL { _, _, position, _ ->
            dialog.dismiss()
            try {
                // The clicked position indexes the same array the sheet displays. setText fires
                // moneyTextWatcher, so the chosen amount is handled like typed input.
                binding.inputMoney.setText(t[position])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null or empty list is ignored and the previous rules stay. If the first group has one rule
     * or none, the group itself is activated. Otherwise its first rule is activated, the group is
     * expanded, and mCurrentPosition is synced to 0.
     */
    fun updatePlayRules(items: List<PlayItem>?) {
        if (items.isNullOrEmpty()) return
        playRules.clear()
        playRules.addAll(items)
        if (playRules[0].rules.size <= 1) { // 只有一个，展开状态保持激活
            playRules[0].activated = true
        } else {
            playRules[0].rules[0].activated = true
            binding.expandList.expandGroup(0, true)
            mCurrentPosition = 0
        }
        ruleExpandAdapter!!.notifyDataSetChanged()
    }

    /**
     * The odds text is only set in multi-select mode; for other modes it is left as
     * onPlayRuleSelected hid it. An empty result list always hides it.
     */
    fun updatePeilvTxt(results: List<PeilvWebResult>, zhushu: Int, playCode: String) {
        if (results.isEmpty()) {
            binding.peilvView.visibility = View.GONE
            return
        }
        // Copies the list so that sorting does not reorder the caller's list.
        val webList = results.toMutableList()
        if (isMulSelectMode(playCode)) {
            if (UsualMethod.isSixMark(context, cpBianHao)) {
                // Sorted ascending, so the text shows max/min: odds 1.9 and 2.1 give "赔率:
                // 2.1/1.9".
                webList.sortBy { it.odds }
                val minPeilv = webList[0].odds.toString()
                val maxPeilv = webList.last().odds.toString()
                binding.peilvView.visibility = View.VISIBLE
                binding.peilvView.text = String.format("赔率: %s/%s", maxPeilv, minPeilv)
            } else {
                binding.peilvView.visibility = View.VISIBLE
                val txt =
                    if (zhushu > 0) String.format("赔率:%.3f", webList[0].odds) else "请选择号码"
                binding.peilvView.text = txt
            }

        }
    }

    /**
     * Resets all per-selection state: the page index, the stake input and selectNumList. It then
     * notifies peilvListener with the sub-play code and true.
     */
    override fun onPlayRuleSelected(
        cpVersion: String,
        lotteryData: LotteryData,
        selectedPlay: PlayItem,
        selectedSubPlay: SubPlayItem,
        playNameToShow: String,
        currentQiHao: String
    ) {
        this.cpVersion = cpVersion
        this.lotteryData = lotteryData
        this.selectedPlay = selectedPlay
        this.selectedSubPlay = selectedSubPlay
        currentQihao = currentQiHao
        pageIndexWhenLargePeilvs = 1
        // The watcher is detached while the input is cleared, so the reset is not handled as user
        // input; the same pattern appears in onClickClean.
        binding.inputMoney.removeTextChangedListener(moneyTextWatcher)
        binding.inputMoney.setText("")
        binding.inputMoney.addTextChangedListener(moneyTextWatcher)
        binding.playRule.text = selectedSubPlay.name
        val currentPlayCode = selectedPlay.code
        if (isMulSelectMode(currentPlayCode)) {
            binding.toast.visibility = View.GONE
        } else {
            binding.toast.visibility = View.VISIBLE
            binding.peilvView.visibility = View.GONE
        }

        selectNumList.clear()
        peilvListener?.onPeilvAcquire(selectedSubPlay.code, true)
    }

    /**
     * Left empty; odds text is driven by updatePeilvTxt instead.
     */
    override fun showPeilv(content: String) {}

    /**
     * onLoadMore reuses the stored webResults; because the page index has advanced,
     * figurePlayDatas is called with the next page.
     */
    private inner class ListviewListener : XListView.IXListViewListener {
        override fun onRefresh() {}
        override fun onLoadMore() {
            updatePlayArea(webResults)
        }

    }

    /**
     * Null results show the "no odds" view. An empty list clears listDatas and attaches the empty
     * view. Otherwise the results are stored for later paging before any further checks.
     */
    fun updatePlayArea(results: List<PeilvWebResult>? = null) {
        if (results == null) {
            binding.empty1.item.visibility = View.VISIBLE
            binding.listview.xlistview.visibility = View.GONE
            return
        }
        binding.empty1.item.visibility = View.GONE
        binding.listview.xlistview.visibility = View.VISIBLE
        if (results.isEmpty()) {
            listDatas.clear()
            playAdapter?.notifyDataSetChanged()
            binding.listview.xlistview.emptyView = binding.empty.item
            return
        }
        webResults = results
        binding.listview.xlistview.setPullLoadEnable(isBigDataPlayCode(selectedPlay.code))
        // Stops before the odds text and list are refreshed while any of the four codes is empty,
        // for example before a rule has been selected.
        if (cpVersion.isEmpty() || lotteryData.czCode.isEmpty() ||
            selectedPlay.code.isEmpty() || selectedSubPlay.code.isEmpty()
        ) return
        updatePeilvTxt(results, 0, selectedPlay.code)
        val largeData = isBigDataPlayCode(selectedPlay.code)
        val datas = figurePlayDatas(
            cpVersion,
            lotteryData.czCode,
            selectedPlay.code,
            selectedSubPlay.code,
            pageIndexWhenLargePeilvs,
            pageSize,
            largeData,
            results
        )
        // When no data is produced, listDatas is cleared and the list is redrawn empty but kept
        // visible.
        if (datas == null) {
            listDatas.clear()
            updateListView()
            binding.listview.xlistview.visibility = View.VISIBLE
            return
        }

        refreshPaneAndClean()
        if (largeData) {
            // Advances only after a successful big-data load. actionRestore and onPlayRuleSelected
            // reset it to 1.
            pageIndexWhenLargePeilvs++
            if (binding.listview.xlistview.isPullLoading) {
                binding.listview.xlistview.stopLoadMore()
            }
        }

    }

    /**
     * Clears the stake without triggering the watcher, hides the keyboard, then clears selections
     * through the base class.
     */
    override fun onClickClean(clearAfterSuccess: Boolean) {
        binding.inputMoney.removeTextChangedListener(moneyTextWatcher)
        binding.inputMoney.setText("")
        binding.inputMoney.addTextChangedListener(moneyTextWatcher)
        hideSoftInput(requireActivity())
        clearSelectedItems(selectNumList, clearAfterSuccess)
    }

    /**
     * Checks run in order: market closed, nothing picked, then stake. Multi-select mode needs the
     * shared stake input to be filled. Other modes need a stake on each picked item.
     */
    private fun onPlayTouzhu() {
        if (isFengPan) {
            ToastUtils.showShort(R.string.result_not_open_now)
            return
        }
        if (selectNumList.isEmpty()) {
            showToast(R.string.please_pick_numbers_first)
            return
        }
        if (isMulSelectMode(selectedPlay.code)) {
            if (binding.inputMoney.text.toString().trim().isEmpty()) {
                showToast(R.string.input_peilv_money)
                binding.inputMoney.isFocusable = true
                binding.inputMoney.requestFocus()
                showSoftInput(requireActivity())
                return
            }
        } else {
            // Uses an exact float compare, so only items whose money is exactly 0 count as
            // missing.
            val moneyEmptyList = selectNumList.filter { it.money == 0F }
            if (moneyEmptyList.size == selectNumList.size) {
                showToast(R.string.input_peilv_money)
                binding.inputMoney.isFocusable = true
                binding.inputMoney.requestFocus()
                showSoftInput(requireActivity())
                return
            }
            if (moneyEmptyList.isNotEmpty()) {
                // Each item without a stake is quoted as "name-number", or as just "number" when
                // itemName is empty, e.g. "\"大-5\",\"7\"".
                val txt = moneyEmptyList.joinToString(",") {
                    val name = if (it.itemName.isEmpty()) "" else "${it.itemName}-"
                    "\"${name}${it.number}\""
                }
                showToast("$txt 号码未输入金额,请输入后再投注")
                return
            }
        }
        postTouzhu(selectNumList)
    }
}
