/*
 * Shows a group of betting options as a grid of selectable items and reports taps through
 * betAdapterCallback. Every item gets the same view holder type, which getVHByCz picks from the
 * game code and rule or display names set by updateInfo. Each row root uses this adapter as its
 * click listener. onClick forwards groupPosition together with the Int tag that the holder's
 * bindData stores on the root.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterBao3Binding
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterCircleBinding
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterDiceBinding
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterRoundedBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory

/**
 * One instance serves one group. Nothing is keyed per item, so a single layout is used for every
 * row.
 */
class CreditItemAdapter(private var ppdList: List<PeilvPlayData>): RecyclerView.Adapter<ItemViewHolder>(), View.OnClickListener {

    private val gameManager: GameManager by lazy {
        ManagerFactory.gameManager
    }

    var betAdapterCallback: BetAdapterCallback? = null
    /**
     * Index of this group among its siblings. It is passed back unchanged with every click, so the
     * receiver can tell which group's list was tapped.
     */
    private var groupPosition = 0
    private var czCode = ""
    private var ruleName = ""
    private var showName = ""

    /**
     * Must run before the RecyclerView creates holders. The layout choice is made once per holder
     * in onCreateViewHolder, so holders created earlier keep their old layout after the values
     * change.
     */
    fun updateInfo(code: String, pos: Int, ruleName: String, showName: String) {
        this.czCode = code
        this.groupPosition = pos
        this.ruleName = ruleName
        this.showName = showName
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must request a
     * refresh for the rows to show the new list.
     */
    fun updatePpdList(newList: List<PeilvPlayData>) {
        ppdList = newList
    }

    override fun getItemCount(): Int {
        return ppdList.size
    }

    /**
     * viewType is ignored because getItemViewType is not overridden. The holder kind depends only
     * on the fields set by updateInfo.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return getVHByCz(inflater)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(ppdList[position])
    }

    /**
     * The tag must be an Int set during bind, otherwise the cast throws. The cast reads the value
     * from the most recent bind of that root.
     */
    override fun onClick(v: View) {
        betAdapterCallback?.onBetItemClicked(groupPosition, v.tag as Int)
    }

    /**
     * Checks the game code in a fixed order and uses the first branch that matches. Inside that
     * branch, the rule name picks the layout (for code 28 it is showName). If nothing matched, the
     * rounded fallback is used. For example, an isLhc code with ruleName "特码" gives
     * RoundedLHCViewHolder, "合肖" gives a circle, and any other rule falls back to
     * RoundedViewHolder.
     */
    private fun getVHByCz(inflater: LayoutInflater): ItemViewHolder {
        // A new LayoutParams is built for every holder, so changing one row's params does not
        // affect another. Margins are 4dp left and right, 12dp top, and none at the bottom.
        var lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        lp.setMargins(4.getDp(), 12.getDp(), 4.getDp(), 0)
        var vh: ItemViewHolder? = null
        if(gameManager.isSSC(czCode)) { //时时彩
            if (ruleName == "组选三" || ruleName == "组选六") {
                vh = createCircleVH(inflater, lp)
            }
        } else if(gameManager.isLhc(czCode)) { //六合彩
            if (ruleName in listOf("全不中","连码")) {
                //圆形选择框
                val binding  = ItemCreditItemAdapterCircleBinding.inflate(inflater)
                binding.root.layoutParams = lp
                binding.root.setOnClickListener(this)
                vh = CircleLHCViewHolder(binding)
            } else if (ruleName in listOf("特码","正特码","正码")) {
                //方形选择框
                val binding = ItemCreditItemAdapterRoundedBinding.inflate(inflater)
                binding.root.layoutParams = lp
                binding.root.setOnClickListener(this)
                vh = RoundedLHCViewHolder(binding)
            } else if (ruleName in listOf("合肖","连肖","尾数连")) {
                vh = createCircleVH(inflater, lp)
            }
        } else if(gameManager.isKuaiSan(czCode)) {
            val diceBinding = ItemCreditItemAdapterDiceBinding.inflate(inflater)
            diceBinding.root.layoutParams = lp
            diceBinding.root.setOnClickListener(this)
            vh = DiceViewHolder(diceBinding)
        } else if(gameManager.is11x5(czCode)) {
            //01 05 08
            if (ruleName in listOf("任选", "组选", "直选")) {
                vh = createCircleVH(inflater, lp)
            }
        } else if (gameManager.isKuaileCai(czCode)) {
            if (ruleName == "连码") {
                vh = createCircleVH(inflater, lp)
            }
        } else if (gameManager.isFC3D(czCode)) {
            if (ruleName in listOf("组选三","组选六")) {
                vh = createCircleVH(inflater, lp)
            }
        } else if (gameManager.is28(czCode)) {
            if (showName == "特码") {
                val rounddBinding = ItemCreditItemAdapterRoundedBinding.inflate(inflater)
                rounddBinding.root.layoutParams = lp
                rounddBinding.root.setOnClickListener(this)
                vh = RoundedPC28ViewHolder(rounddBinding)
            } else if (showName == "特码包三"){
                val bao3Binding = ItemCreditItemAdapterBao3Binding.inflate(inflater)
                bao3Binding.root.layoutParams = lp
                bao3Binding.root.setOnClickListener(this)
                // The choose button has its own listener. It calls onChooseTemaBao3 instead of
                // reporting an item position, and that click is not passed to the root.
                bao3Binding.buttonChoose.setOnClickListener {
                    betAdapterCallback?.onChooseTemaBao3()
                }
                vh = TemaBao3ViewHolder(bao3Binding)
            }

        }
        // Any case that no branch above covered, including unmatched rule names under a matched
        // code, ends up here. This means the method never returns null.
        if (vh == null) {
            //方形选择框
            val binding = ItemCreditItemAdapterRoundedBinding.inflate(inflater)
            binding.root.layoutParams = lp
            binding.root.setOnClickListener(this)
            vh = RoundedViewHolder(binding)
        }
        return vh
    }

    private fun createCircleVH(
        inflater: LayoutInflater,
        lp: RecyclerView.LayoutParams
    ): CircleViewHolder {
        val binding = ItemCreditItemAdapterCircleBinding.inflate(inflater)
        binding.root.layoutParams = lp
        binding.root.setOnClickListener(this)
        return CircleViewHolder(binding)
    }

}
