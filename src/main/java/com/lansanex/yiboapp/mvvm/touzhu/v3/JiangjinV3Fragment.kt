/*
 * Draws the bonus-mode pane from state held in BaseJiangjinV3Fragment, such as ballonDatas,
 * playRules, calcOutZhushu and the selected play. It shows what the base class computes through
 * the overridden update methods. Rules arrive through updatePlayRules, a tapped rule goes through
 * selectRule to ruleSelectCallback, and typing a multiple reprices the bottom bar. onCreateView
 * must have run before updatePlayRules or updateFengPan, since both can touch binding.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.PlayPaneSimpleAdapter
import com.lansanex.yiboapp.adapter.PlayRuleSimpleExpandAdapter
import com.lansanex.yiboapp.databinding.JiangjinFragmentBinding
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.mvvm.isNumeric

/**
 * Bonus-mode betting pane of TouzhuV3Activity: the play rules, the ball rows of the selected rule,
 * the multiple, the 元/角/分 mode and the bottom bar with bets and money.
 */
class JiangjinV3Fragment : BaseJiangjinV3Fragment() {

    private lateinit var binding: JiangjinFragmentBinding
    private var playAdapter: PlayPaneSimpleAdapter? = null
    private var ruleExpandAdapter: PlayRuleSimpleExpandAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JiangjinFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initKeySound()
        // The adapter works on the base class's ballonDatas list, so refreshPaneAndClean only has
        // to notify it.
        playAdapter = PlayPaneSimpleAdapter(requireActivity(), ballonDatas, R.layout.play_pane_item_simple)
        playAdapter!!.setPlayItemSelectListener(this)
        binding.xlistview.adapter = playAdapter

        ruleExpandAdapter = PlayRuleSimpleExpandAdapter(activity, playRules)
        binding.expandList.setAdapter(ruleExpandAdapter)
        // Returning false lets the list open or close the group as usual, after any selection.
        binding.expandList.setOnGroupClickListener { _, _, groupPosition, _ ->
            // A group with one rule is a rule itself; other groups only open their rules.
            val rules = playRules[groupPosition].rules
            if (rules.size == 1) selectRule(playRules[groupPosition], 0)
            false
        }
        binding.expandList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            selectRule(playRules[groupPosition], childPosition)
            false
        }

        binding.modeBtn.setOnClickListener { showChooseModeList() }
        binding.confirm.setOnClickListener { onClickTouzhu() }
        binding.clearJixuan.setOnClickListener {
            // With numbers picked the button clears them, otherwise it picks at random.
            if (calcOutZhushu > 0) {
                calcOutZhushu = 0
                selectedNumbers = null
                clearViewAfterBetSuccess()
                clearZhushuBottonView()
            } else {
                clearZhushuBottonView()
                responseTouzhu(ballonDatas, cpVersion, lotteryData.czCode, selectedPlay.code, selectedSubPlay.code, true)
            }
        }
        binding.beishuInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Input that is too long stays in the box; the toast shows and the bottom bar
                // keeps its last values.
                if (s.length > MAX_BEISHU_LENGTH) {
                    showToast(String.format("当前允许输入最大倍数长度为%d位", MAX_BEISHU_LENGTH))
                    return
                }
                val text = s.toString()
                // Anything not numeric or not above zero counts as multiple 1, so empty text or
                // "0" gives 1 and "12" gives 12.
                updateBottomOnBeishuChange(if (text.isNumeric() && text.toInt() > 0) text.toInt() else 1)
            }
        })
        updateBottomClearBtn()
    }

    private fun selectRule(playItem: PlayItem, index: Int) {
        // Every group and rule is cleared first, so afterwards only the chosen group and its one
        // rule are marked.
        playRules.forEach { group ->
            group.activated = false
            group.rules.forEach { it.activated = false }
        }
        playItem.activated = true
        playItem.rules[index].activated = true
        ruleExpandAdapter?.notifyDataSetChanged()
        ruleSelectCallback?.onRuleCallback(playItem, playItem.rules[index], playItem.rules[index].playId)
    }

    fun updatePlayRules(items: List<PlayItem>?) {
        // A null or empty list keeps the rules already shown.
        if (items.isNullOrEmpty()) return
        // The list is refilled in place, so the adapter that holds playRules sees the new rules.
        playRules.clear()
        playRules.addAll(items)
        // A first group with at most one rule is marked itself; otherwise its first rule is marked
        // and the group is opened. ruleSelectCallback is not called here.
        if (playRules[0].rules.size <= 1) {
            playRules[0].activated = true
        } else {
            playRules[0].rules[0].activated = true
            binding.expandList.expandGroup(0, true)
        }
        ruleExpandAdapter?.notifyDataSetChanged()
    }

    fun updateFengPan(fengPan: Boolean) {
        isFengPan = fengPan
        // Only the confirm background changes. The button stays clickable, and the flag is kept in
        // isFengPan for the base class.
        binding.confirm.setBackgroundResource(
            if (fengPan) R.drawable.red_corner_btn_bg_press_unenable else R.drawable.v7_bg_btn_gradient_orange_corner
        )
    }

    override fun showSelectedRuleName(name: String) {
        binding.playRule.text = name
    }

    override fun updateBottom(zhushu: Int, totalMoney: Double, minRate: Float) {
        binding.zhushuTxt.text = String.format("共选中%d注", zhushu)
        // Example: 3 bets costing 6 with minRate 1.95 show 共选中3注 and 共6.00元，奖金1.950元; money has
        // two decimals, the bonus three.
        binding.moneyTxt.text = String.format("共%.2f元，奖金%.3f元", totalMoney, minRate)
    }

    override fun updateModeText(mode: String) {
        binding.modeBtn.text = mode
    }

    override fun updateBottomClearBtn() {
        binding.clearJixuan.text = if (calcOutZhushu > 0) "清空" else "机选"
    }

    override fun clearZhushuBottonView() {
        // Zero bets and zero money, but the bonus still shows selectedMinBounds.
        updateBottom(0, 0.0, selectedMinBounds)
    }

    override fun refreshPaneAndClean() {
        playAdapter?.notifyDataSetChanged()
    }
}
