/*
 * Drives the bonus-mode bet screen. When a rule and sub-rule are picked, it builds that rule's
 * ball groups with LotteryAlgorithm and requests odds and rakeback for the sub-play. It then shows
 * either a fixed position-and-number layout (任三组三/任三组六) or a RecyclerView of groups through
 * JiangjinGroupAdapter. balloonList is the shared selection state: each click flips isSelected on
 * one item, then notifyBalloonChanged sends a TouzhuInfo and the whole list to betItemListener.
 * minBounds and rakeback arrive asynchronously, so earlier notifications carry whatever values
 * those fields held before.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryAlgorithm
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.entify.BallListItemInfo
import com.lansanex.yiboapp.entify.BallonRules
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ThemeUtil

import kotlinx.coroutines.launch

/**
 * 奖金投注模式
 */
class JiangjinV7Fragment : BaseTouzhuV7Fragment() {

    /**
     * Replaced on each updateRecyclerView call and null until a non-任三 rule has been shown, hence
     * the safe call in onClickClear.
     */
    private var groupAdapter:JiangjinGroupAdapter ?= null

    /**
     * Only mutated in place (clear/addAll), so the adapter built from it and the list handed to
     * betItemListener are this same object.
     */
    private val balloonList = mutableListOf<BallonRules> ()


    override fun onRuleSelected(
        rule: PlayItem,
        subrule: SubPlayItem
    ) {
        // Null when either code is empty or the algorithm has no data for the rule; balloonList is
        // then left as is and the previous rule's balls are drawn again.
        val codeList = generateBetItemByPlayRule(cpVersion, lotteryData.czCode, rule.code, subrule.code)
        // The odds request is launched and not awaited, so the layout below is built before
        // minBounds and rakeback are updated.
        fetchPlayInfo(subrule.playId)
        codeList?.let {
            balloonList.clear()
            balloonList.addAll(it)
        }


        // Rule and sub-rule names must both match exactly; every other 任选玩法 sub-rule uses the
        // RecyclerView.
        if (rule.name == "任选玩法" && listOf("任三组三","任三组六").contains(subrule.name)){
            // 任三组三、任三组六 使用单独的选位选号布局
            binding.linearRenXuan.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            showRenXuanBlock(subrule, balloonList)
        }
        else{
            binding.linearRenXuan.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            updateRecyclerView(balloonList)
        }
    }

    override fun onClickClear() {
        // 清除所有号码的选中状态
        balloonList.forEach {
            it.weishuInfo?.forEach { it2 ->
                it2.isSelected = false
            }
            it.ballonsInfo.forEach {  it2 ->
                it2.isSelected = false
            }
        }
        // Uses the same name test as onRuleSelected to pick which layout to redraw, so it matches
        // the layout currently visible.
        if (selectedPlay.name == "任选玩法" && listOf("任三组三","任三组六").contains(selectedSubPlay.name)){
            // 任三
            refreshWeishuViews()
            refreshWeishuNumberViews()
        }else{
            // A full refresh, because every group may have had selections cleared.
            groupAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * 根据玩法生成投注号码
     */
    private fun generateBetItemByPlayRule(cpVersion:String, czCode:String, playCode:String, subPlayCode:String): List<BallonRules>? {
        // An empty play or sub-play code means no rule is chosen, so no groups are built.
        if (playCode.isEmpty() || subPlayCode.isEmpty())
            return null
        // Each group is assigned a ballonsInfo list built from its nums and postNums before the
        // list is returned.
        val betItems = LotteryAlgorithm.figureOutPlayInfo(cpVersion, czCode, playCode, subPlayCode)?: return null
        betItems.forEach { balloon ->
            balloon.ballonsInfo = LotteryAlgorithm.convertNumListToEntifyList(balloon.nums, balloon.postNums)
        }
        return betItems
    }

    /**
     * 任选玩法 - 配置UI
     * 任选 - 选一个组选玩法专用
     */
        private fun showRenXuanBlock(subRule: SubPlayItem, balloons: List<BallonRules>) {
        // The 任三 layout drives exactly one group; zero or several groups count as bad data and the
        // views keep their earlier content.
        if (balloons.isEmpty() || balloons.size > 1) {
            showToast("${subRule.name} 玩法数据出错，请联系客服")
            return
        }
        val balloon = balloons[0]
        if (subRule.name == "任三组三"){
            binding.textPlayName1.text = "组三选位"
            binding.textPlayName2.text = "组三选号"
        }
        else{
            binding.textPlayName1.text = "组六选位"
            binding.textPlayName2.text = "组六选号"
        }
        // The fixed layout needs one position TextView per weishuInfo entry and exactly 10 balls,
        // because both refresh methods index views by entry index.
        if (binding.linearWeishu.childCount != balloon.weishuInfo.size ||
            balloon.ballonsInfo.size != 10
        ) {
            showToast("${subRule.name} 玩法数据出错，请联系客服!!!")
            return
        }
        refreshWeishuViews()
        refreshWeishuNumberViews()
    }

    /**
     * Redraws every position toggle from balloonList[0].weishuInfo; entry i is drawn on the i-th
     * child of linearWeishu.
     */
    private fun refreshWeishuViews() {
        val tvColorNormal = ThemeUtil.getThemeColor(
            requireActivity(),
            R.attr.colorV7Text1
        )
        val tvColorChecked = ThemeUtil.getThemeColor(
            requireActivity(),
            R.attr.colorV7BG1
        )
        val viewList = mutableListOf<TextView>()
        for (i in 0 until binding.linearWeishu.childCount) {
            viewList.add(binding.linearWeishu[i] as TextView)
        }
        // One listener shared by all position views; the tag set below to each view's index tells
        // it which entry to flip before redrawing and notifying.
        val clickListener = View.OnClickListener {
            val position = it.tag as Int
            balloonList[0].weishuInfo[position].isSelected =
                !balloonList[0].weishuInfo[position].isSelected
            refreshWeishuViews()
            this@JiangjinV7Fragment.notifyBalloonChanged()
        }
        balloonList[0].weishuInfo.forEachIndexed { index, weishuInfo ->
            val textView = viewList[index]
            textView.text = weishuInfo.num
            // Selected shows white text on a theme-tinted background; unselected removes the tint.
            if(weishuInfo.isSelected){
                textView.setTextColor(Color.WHITE)
                textView.backgroundTintList =
                    ColorStateList.valueOf(tvColorChecked)
            }
            else{
                textView.setTextColor(tvColorNormal)
                textView.backgroundTintList = null
            }
            textView.tag = index
            textView.setOnClickListener(clickListener)
        }
    }

    private fun refreshWeishuNumberViews() {
        val tvColorNormal = ThemeUtil.getThemeColor(
            context,
            R.attr.colorV7Text1
        )
        val tvColorChecked = ThemeUtil.getThemeColor(
            context, R.attr.colorV7BG1
        )
        // Both rows are joined into one list, so ball index k maps across linearNumbers1 then
        // linearNumbers2; if the first row held 5 children, ball 6 would be the second child of
        // linearNumbers2.
        val viewList = mutableListOf<TextView>()
        for (i in 0 until binding.linearNumbers1.childCount) {
            viewList.add(binding.linearNumbers1[i] as TextView)
        }
        for (i in 0 until binding.linearNumbers2.childCount) {
            viewList.add(binding.linearNumbers2[i] as TextView)
        }
        // Works like the position listener: flip the ball named by the tag, redraw all balls, then
        // notify.
        val clickListener = View.OnClickListener {
            val position = it.tag as Int
            balloonList[0].ballonsInfo[position].isSelected =
                !balloonList[0].ballonsInfo[position].isSelected
            refreshWeishuNumberViews()
            this@JiangjinV7Fragment.notifyBalloonChanged()
        }
        balloonList[0].ballonsInfo.forEachIndexed { index, ballInfo ->
            val textView = viewList[index]
            textView.tag = index
            textView.text = ballInfo.num
            if (ballInfo.isSelected) {
                textView.setBackgroundResource(R.drawable.bg_item_credit_item_circle_selected)
                textView.setTextColor(tvColorChecked)
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.setBackgroundResource(R.drawable.bg_item_credit_item_circle)
                textView.setTextColor(tvColorNormal)
                textView.typeface = Typeface.DEFAULT
            }
            textView.setOnClickListener(clickListener)
        }
    }

    /**
     * UI 普通号码 更新
     */
    private fun updateRecyclerView(balloons: List<BallonRules>) {
        // A new layout manager and adapter are made on every rule change; groupAdapter always
        // points to the latest one.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        groupAdapter = JiangjinGroupAdapter(balloons)
        // 传入彩种与玩法信息
        groupAdapter?.updateInfo(lotteryData.czCode, selectedPlay.name, selectedSubPlay.name)
        groupAdapter?.betAdapterCallback = (object :
            BetAdapterCallback {
            override fun onGroupItemChanged(groupPos: Int) {
                this@JiangjinV7Fragment.notifyBalloonChanged()
            }

            override fun onBetItemClicked(groupPos: Int, itemPos: Int) {
                // Set to null on the first click and left null for the rest of this RecyclerView's
                // life.
                binding.recyclerView.itemAnimator = null
                // The model is flipped first, then only the clicked item is redrawn through its
                // group's view holder rather than notifying the adapter.
                balloons[groupPos].ballonsInfo[itemPos].isSelected =
                    !balloons[groupPos].ballonsInfo[itemPos].isSelected
                val holder: JiangjinGroupAdapter.GroupViewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(groupPos)!! as JiangjinGroupAdapter.GroupViewHolder
                holder.updateViewAtPos(itemPos)
                this@JiangjinV7Fragment.notifyBalloonChanged()
            }

            override fun onChooseTemaBao3() {

            }

        })

        binding.recyclerView.adapter = groupAdapter
        // update listeners
        notifyBalloonChanged()
    }

    /**
     * 获取赔率以及返点率
     */
    private fun fetchPlayInfo(playId: Long) {
        // Runs in the fragment's lifecycleScope; on failure or null data, minBounds and rakeback
        // keep their current values.
        lifecycleScope.launch {
            val result = httpRequest { gameManager.fetchPlayInfo(playId) }
            if (result is HttpResult.Success && result.data.data != null) {
                // bonusOdds is converted to Float to fit minBounds.
                minBounds = result.data.data!!.bonusOdds.toFloat()
                rakeback = result.data.data!!.rakeback
            }
        }
    }

    private fun notifyBalloonChanged() {
        // A fresh snapshot of lottery, play, sub-play, odds and rakeback is built for each
        // notification.
        val playData = TouzhuInfo(
            lotteryData.name, lotteryData.czCode,
            selectedPlay.code,
            selectedSubPlay.code,
            selectedPlay.name,
            selectedSubPlay.name,
            minBounds, rakeback
        )

        // Nothing is sent when betItemListener is null; otherwise the full balloonList goes out,
        // not only the changed group.
        betItemListener?.onJiangjinItemsChanged(playData, balloonList)
    }
}
