/*
 * Abstract base fragment for a v7 betting screen that shows a two-level picker of play items and
 * their sub-plays, and passes the chosen pair to subclasses through onRuleSelected. Data enters
 * through updateLotteryData, which rebuilds a list adapter for rules and a two-column grid adapter
 * for sub-plays and links their callbacks. Picking a rule refreshes the sub-play grid. Picking a
 * sub-play updates the selection flags, the header texts and the selected fields. Tapping the
 * header row toggles the full picker panel and restyles the header to match.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.FragmentTouzhuV7Binding
import com.lansanex.yiboapp.entify.PlayItem
import com.lansanex.yiboapp.entify.SubPlayItem
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.utils.ThemeUtil

abstract class BaseTouzhuV7Fragment : BaseFragmentKotlin() {

    protected lateinit var binding: FragmentTouzhuV7Binding
    protected val gameManager: GameManager by lazy { ManagerFactory.gameManager }
    /**
     * Stored by updateLotteryData; nothing else in this class reads it.
     */
    protected var cpVersion: String = ""
    protected var lotteryData: LotteryData = LotteryData()
    protected var ruleAdapter: V7RuleAdapter?=null
    protected var subruleAdapter: V7SubruleAdapter?=null
    /**
     * Reset to null when the default sub-play is applied.
     */
    protected var rakeback: Double?=null
    /**
     * Taken from the default sub-play's minBonusOdds; sub-play clicks do not update it.
     */
    protected var minBounds: Float = 0f
    protected var selectedPlay = PlayItem()
    protected var selectedSubPlay = SubPlayItem()
    var betItemListener: BetItemListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTouzhuV7Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.linearSelectedRow.setOnClickListener {
            // Toggles the panel from its current visibility, so every tap flips it between shown
            // and hidden.
            showAllRules(!(binding.relativeAllRules.visibility == View.VISIBLE))
        }

        binding.viewAllRules.setOnClickListener {
            // Clicking viewAllRules only ever hides the panel.
            showAllRules(false)
        }
    }

    /**
     * Call only after the view is created. Empty data.rules only shows a toast. Both adapters and
     * callbacks are rebuilt on every call.
     */
    fun updateLotteryData(cpVersion: String, data: LotteryData) {
        this.cpVersion = cpVersion
        lotteryData = data
        // With no rules, the toast's Unit is returned early, but cpVersion and lotteryData have
        // already been replaced and the old adapters stay in place.
        val defaultRule = data.rules.firstOrNull() ?: return showToast("没有玩法，请检查平台是否开启玩法")

        binding.recyclerRules.layoutManager = LinearLayoutManager(requireActivity())
        ruleAdapter = V7RuleAdapter(data.rules)
        binding.recyclerRules.adapter = ruleAdapter
        // The non-null assertions in this callback are safe only because subruleAdapter is
        // assigned further down in this method before the user can tap a rule.
        ruleAdapter!!.callback = (object : RuleSelectCallback{
            override fun onRuleSelected(rule: PlayItem) {
                ruleAdapter!!.updateRuleStatus(rule)
                ruleAdapter!!.notifyDataSetChanged()

                subruleAdapter!!.updateSubrules(rule)
                subruleAdapter!!.notifyDataSetChanged()
            }
        })

        binding.recyclerSubRules.layoutManager = GridLayoutManager(context, 2)
        // The grid starts on the first rule's sub-plays, matching the default selection applied
        // below.
        subruleAdapter = V7SubruleAdapter(defaultRule, defaultRule.rules)
        binding.recyclerSubRules.adapter = subruleAdapter
        subruleAdapter!!.callback = (object : SubruleSelectCallback{
            override fun onSubruleSelected(rule: PlayItem, subrule:SubPlayItem) {
                lotteryData.rules.forEach { playItem ->
                    playItem.rules.forEach {
                        // Marks as selected every sub-play in every play item whose code equals
                        // the clicked code, and clears all the others. Only the sub-play adapter
                        // is refreshed afterwards.
                        it.isSelected = it.code == subrule.code
                    }
                }

                subruleAdapter!!.notifyDataSetChanged()


                selectedPlay = rule
                selectedSubPlay = subrule

                binding.textSelectedRule.text = rule.name
                binding.textSelectedSubRule.text = subrule.name

                // Subclasses get the same pair that is now stored in selectedPlay and
                // selectedSubPlay.
                onRuleSelected(rule, subrule)
            }
        })

        // When the first rule has no sub-plays, the adapters are still built but nothing is
        // selected. The previous selection fields and header texts stay as they were, and
        // onRuleSelected is not called.
        if (!defaultRule.rules.isNullOrEmpty()) {
            val defaultSubrule = defaultRule.rules[0]

            selectedPlay = defaultRule
            selectedSubPlay = defaultSubrule
            minBounds = defaultSubrule.minBonusOdds
            rakeback=null

            binding.textSelectedRule.text = defaultRule.name
            binding.textSelectedSubRule.text = defaultSubrule.name

            onRuleSelected(defaultRule, defaultSubrule)
        }
    }

    /**
     * Called for the default sub-play during updateLotteryData and again on every sub-play click.
     */
    abstract fun onRuleSelected(rule: PlayItem, subrule:SubPlayItem)

    abstract fun onClickClear()

    /**
     * Theme colours are resolved again on each call. Shown state uses the theme colour as the
     * background with white bold text; hidden state reverses this.
     */
    private fun showAllRules(toShowRules: Boolean) {
        val siteColor = ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)
        val v7Text1 = ThemeUtil.getThemeColor(context, R.attr.colorV7Text1)
        if (toShowRules) {
            binding.relativeAllRules.visibility = View.VISIBLE
            binding.linearSelectedRule.backgroundTintList = ColorStateList.valueOf(siteColor)
            binding.imageSelectedRule.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.textSelectedRule.setTextColor(Color.WHITE)
            binding.textSelectedRule.typeface = Typeface.DEFAULT_BOLD
            binding.textSelectedSubRule.backgroundTintList = ColorStateList.valueOf(siteColor)
            binding.textSelectedSubRule.setTextColor(Color.WHITE)
            binding.textSelectedSubRule.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.relativeAllRules.visibility = View.GONE
            binding.linearSelectedRule.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            binding.imageSelectedRule.imageTintList = ColorStateList.valueOf(siteColor)
            binding.textSelectedRule.setTextColor(v7Text1)
            binding.textSelectedRule.typeface = Typeface.DEFAULT
            binding.textSelectedSubRule.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            binding.textSelectedSubRule.setTextColor(v7Text1)
            binding.textSelectedSubRule.typeface = Typeface.DEFAULT
        }
    }
}
