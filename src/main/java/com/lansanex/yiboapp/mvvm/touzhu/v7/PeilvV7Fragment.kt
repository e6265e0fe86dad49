/*
 * Loads the odds for a chosen lottery sub-play and shows them as grouped, selectable bet items.
 * Selecting a rule starts an odds request and, for some lottery codes, a server-time request. The
 * odds response is turned into PeilvData groups off the main thread, stored in pdList and rendered
 * by a CreditGroupAdapter that is rebuilt on each load. Item clicks pass duplicate and count
 * checks before they toggle a selection, and the new state is reported to betItemListener together
 * with a TouzhuInfo snapshot. pdList is shared by the network coroutines, the adapter callbacks
 * and the clear action.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryAlgorithm
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.LhcServerTimeWrapper
import com.lansanex.yiboapp.entify.PeilvWebResult
import com.lansanex.yiboapp.entify.PeilvWebResultWraper
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.mvvm.hideLoading
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.showLoading
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.views.TemaBao3WheelCallback
import com.lansanex.yiboapp.views.TemaBao3WheelDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PeilvV7Fragment: BaseTouzhuV7Fragment() {
    /**
     * Filled in by startSyncLhcServerTime and left at 0 until that request succeeds;
     * figurePlayDatas passes it on only for six-mark lotteries.
     */
    private var lhcServerTime = 0L
    internal var pdList: MutableList<PeilvData> = ArrayList()
    internal var creditGroupAdapter: CreditGroupAdapter? = null

    override fun onRuleSelected(rule: PlayItem, subrule: SubPlayItem) {
        val subPlayCode = subrule.code
        // The two requests run in separate coroutines with no ordering between them, so the odds
        // are figured with whatever value lhcServerTime holds at that moment.
        fetchPeilvs(subPlayCode)
        val lotCode = lotteryData.code
        startSyncLhcServerTime(lotCode)
    }

    override fun onClickClear() {
        lifecycleScope.launch {
            // The items are reset on the Default dispatcher and the adapter is refreshed on Main
            // afterwards; betItemListener is not told about this reset.
            withContext(Dispatchers.Default) {
                pdList.forEach { pd ->
                    pd.subData.forEach { sd ->
                        sd.isSelected = false
                        sd.money = 0F
                    }
                }
            }
            withContext(Dispatchers.Main) {
                creditGroupAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun fetchPeilvs(subPlayCode: String) {
        // Uses newCzCode and falls back to czCode when newCzCode is null or empty.
        val lotCode = ifNullOrEmpty(lotteryData.newCzCode) { lotteryData.czCode }
        activity?.showLoading(true)
        lifecycleScope.launch {
            when (val result = httpRequest { gameManager.fetchPlayOdds(lotCode, subPlayCode) }) {
                is HttpResult.Success -> {
                    var wrapper = result.data as PeilvWebResultWraper
                    if (wrapper.isSuccess) {
                        updatePlayArea(wrapper.content)
                    } else {
                        val msg = wrapper.msg
                        // An empty message or the known no-odds string counts as "no data" and
                        // shows the empty area; any other message is shown and its code goes to
                        // checkSessionValidity.
                        if (msg.isNullOrEmpty() || msg == getString(R.string.no_peilv_data)) {
                            showToast("没有赔率数据，请联系客服")
                            updatePlayArea()
                        } else {
                            showToast(ifNullOrEmpty(wrapper.msg) {getString(R.string.acquire_peilv_fail)})
                            checkSessionValidity(wrapper.code)
                        }
                    }
                }
                is HttpResult.Error -> {
                    showToast(ifNullOrEmpty(result.message) {getString(R.string.acquire_peilv_fail)})
                }
            }
            activity?.hideLoading()
        }
    }

    private fun startSyncLhcServerTime(cpBianHao: String) {
        // Only six-mark codes trigger the sync. Errors are ignored, so lhcServerTime keeps its
        // previous value.
        if (UsualMethod.isXGSixMark(cpBianHao)) {
            lifecycleScope.launch {
                when (val result = httpRequest { gameManager.syncServerLHCTime(lotteryData.code) }) {
                    is HttpResult.Success -> {
                        val wrapper = result.data as LhcServerTimeWrapper
                        lhcServerTime = wrapper.content
                    }
                    is HttpResult.Error -> {
                    }
                }
            }
        }
    }

    private fun updatePlayArea(results: List<PeilvWebResult>? = null) {
        // pdList is not cleared on this path, so the listener still receives the groups from the
        // last successful load.
        if (results.isNullOrEmpty()) {
            binding.textNoBetItems.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            betItemListener?.onPeilvItemsChanged(wrapTouzhuInfo(), pdList)
            return
        }

        binding.textNoBetItems.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        lifecycleScope.launch {
            // The parsing runs off the main thread; pdList and the views are changed only in the
            // Main block that follows.
            val figured = withContext(Dispatchers.Default) {
                figurePlayDatas(cpVersion, lotteryData.czCode, selectedPlay.code, selectedSubPlay.code, results)
            }
            withContext(Dispatchers.Main) {
                pdList.clear()
                figured?.let { pdList.addAll(figured) }

                // For these three-digit plays a single parsed group is split into numeric ranges
                // so that it can be shown as several groups.
                if (listOf("三字定位", "三字", "三字组合").contains(selectedPlay.name) && pdList.size == 1) {
                    organizePDList(selectedPlay.name)
                }
                // A new layout manager and adapter are installed on every load, which replaces the
                // callbacks of the previous adapter.
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                creditGroupAdapter = CreditGroupAdapter(pdList)
                creditGroupAdapter!!.updateInfo(lotteryData.czCode, selectedPlay.name, selectedSubPlay.name)
                creditGroupAdapter!!.betAdapterCallback = (object : BetAdapterCallback {
                    override fun onBetItemClicked(groupPos: Int, itemPos: Int) {
                        val clickedItem = pdList[groupPos].subData[itemPos]
                        // Both checks run against the selections as they stand before the clicked
                        // item is toggled.
                        if (gameManager.isZhixuanDuplicate(lotteryData.czCode, clickedItem, pdList)) {
                            showToast("直选玩法不能同时选择相同的号码")
                            return
                        }
                        val selectedNumberMap = gameManager.filterSelectedPPD(pdList)
                        val checkResult = gameManager.checkBetItemCount(
                            requireActivity(),
                            lotteryData.code,
                            lotteryData.czCode,
                            selectedPlay.code,
                            selectedSubPlay.code,
                            selectedSubPlay.maxBetNum,
                            selectedNumberMap
                        )
                        if (!checkResult.first) {
                            showToast(checkResult.second)
                            return
                        }
                        // After the toggle only the clicked cell is redrawn, through the view
                        // holder of its group row.
                        pdList[groupPos].subData[itemPos].isSelected = !pdList[groupPos].subData[itemPos].isSelected
                        val vh = binding.recyclerView.findViewHolderForAdapterPosition(groupPos)!! as CreditGroupAdapter.GroupViewHolder
                        vh.updateViewAtPos(itemPos)
                        betItemListener?.onPeilvItemsChanged(wrapTouzhuInfo(), pdList)
                    }

                    override fun onGroupItemChanged(groupPos: Int) {}
                    override fun onChooseTemaBao3() {
                        val temaWheelDialog = TemaBao3WheelDialog(requireActivity()).apply {
                            callback = (object : TemaBao3WheelCallback {
                                override fun onNumberSelected(number: String) {
                                    // Marks the first item of the group tagged 特码包三 as selected
                                    // and stores the chosen number there; nothing happens if no
                                    // such group exists.
                                    pdList.find { it.tagName == "特码包三" }?.let {
                                        val item = it.subData[0]
                                        item.isSelected = true
                                        item.bao3Number = number
                                        creditGroupAdapter!!.notifyDataSetChanged()
                                        betItemListener?.onPeilvItemsChanged(wrapTouzhuInfo(), pdList)
                                    }
                                }
                            })
                        }
                        temaWheelDialog.show()
                    }
                })
                binding.recyclerView.adapter = creditGroupAdapter

                betItemListener?.onPeilvItemsChanged(wrapTouzhuInfo(), pdList)
            }
        }
    }



    internal fun organizePDList(ruleName: String) {
        // 三字定位 uses the boundaries 0,100,…,1000, which give ten groups of 100 numbers each; the
        // other plays get six groups: 0–99, 100–199, 200–299, 300–399, 400–499 and 500–999.
        val newList = when(ruleName) {
            "三字定位" -> newPDList((0..10).map { it*100 }, pdList[0])
            else -> newPDList(listOf(0, 100, 200, 300, 400, 500, 1000), pdList[0])
        }
        pdList.clear()
        pdList.addAll(newList)
        // Only the first new group starts with its bet items visible.
        pdList.forEachIndexed { index, data -> data.betItemsVisible = index == 0 }
    }

    private fun newPDList(numbers: List<Int>, oldPD: PeilvData): List<PeilvData> {
        val newPDList = ArrayList<PeilvData>()
        // Each pair of neighbouring boundaries forms a half-open range. For example, [0,100,200]
        // gives 0–99 for i=1 and 100–199 for i=2. Numbers below the first boundary or at or above
        // the last one fall into no group.
        for (i in 1..numbers.lastIndex) {
            val newPD = PeilvData().apply{
                tagName = oldPD.tagName
                postTagName = oldPD.postTagName
                isAppendTag = oldPD.isAppendTag
                isAppendTagToTail = oldPD.isAppendTagToTail
                // Each group gets a fresh list, but it holds the same PeilvPlayData objects as
                // oldPD, so selection state stays on those objects.
                subData = ArrayList<PeilvPlayData>()
            }
            for (j in oldPD.subData.indices) {
                val rangeMin = numbers[i - 1]
                val rangeMax = numbers[i]
                // number is parsed with toInt, so a value that is not an integer throws here.
                if (oldPD.subData[j].number.toInt() in rangeMin until rangeMax) {
                    newPD.subData.add(oldPD.subData[j])
                }
            }
            newPDList.add(newPD)
        }
        return newPDList
    }

    /**
     * This snapshot is sent with every listener update and reflects the lottery, play and sub-play
     * that are current at the time of the call.
     */
    internal fun wrapTouzhuInfo() = TouzhuInfo(
        lotteryData.czCode,
        lotteryData.code,
        lotteryData.name,
        cpVersion,
        selectedPlay.code,
        selectedSubPlay.code,
        selectedPlay.name,
        selectedSubPlay.name,
        "",
        selectedSubPlay.maxBetNum)

    internal fun figurePlayDatas(cpVersion: String, lotCode: String, firstPlay: String, secondPlay: String, jsonParams: List<PeilvWebResult>): List<PeilvData>? {
        // This uses isSixMark, while the sync itself runs only for isXGSixMark codes; in other
        // cases the server time passed is 0.
        val serverTime = if (UsualMethod.isSixMark(context, lotteryData.code)) lhcServerTime else 0L
        // Returns null when the algorithm gives no output, and pdList then stays empty after the
        // clear.
        val output = LotteryAlgorithm.figurePeilvOutPlayInfo(
            activity,
            cpVersion,
            lotCode,
            firstPlay,
            secondPlay,
            1,
            1,
            jsonParams,
            false,
            serverTime,
            selectedSubPlay.name
        ) ?: return null
        val result = ArrayList<PeilvData>()
        // Groups that have no sub-items are dropped, so the adapter never receives an empty group
        // from this path.
        output.forEach { peilvData ->
            if (peilvData.subData.isNotEmpty()) {
                result.add(peilvData)
            }
        }
        return result
    }

}
