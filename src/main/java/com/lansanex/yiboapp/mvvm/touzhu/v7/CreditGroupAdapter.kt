/*
 * Binds a list of bet groups (PeilvData). Each row shows a title, an optional odds range and a
 * nested grid driven by its own CreditItemAdapter. updateInfo stores the lottery code and rule
 * names that every later bind reads, so it must run before binding for those values to take
 * effect, and it does not refresh rows itself. For the 三字定位, 三字 and 三字组合 rules a row can be
 * folded: the row index is kept in the fold view's tag, and onClick flips the group's
 * isBetItemsVisible and rebinds that row. The lottery type and rule name decide the grid's column
 * count and whether the odds range is shown.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.databinding.ItemCreditGroupAdapterBinding
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty

class CreditGroupAdapter(private val pdList: List<PeilvData>) :
    RecyclerView.Adapter<CreditGroupAdapter.GroupViewHolder>(), View.OnClickListener {

    /**
     * Set only through updateInfo; the gameManager checks in checkShowPeilv and checkGridColumn
     * read it on every bind.
     */
    private var czCode: String = ""

    /**
     * ruleName picks fold mode, odds display and column count. subRuleName is the last fallback in
     * the title chain.
     */
    private var ruleName: String = ""
    private var subRuleName: String = ""

    fun updateInfo(
        code: String,
        ruleName: String,
        subRuleName: String
    ) {
        this.czCode = code
        this.ruleName = ruleName
        this.subRuleName = subRuleName
    }

    inner class GroupViewHolder(val binding: ItemCreditGroupAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on this holder's first bind and reused afterwards, so its column count and span
         * lookup stay from that first bind unless both rule names are 骰宝.
         */
        private var itemAdapter: CreditItemAdapter? = null

        /** Group from the latest bind; the span lookup reads its items. */
        private var boundPd: PeilvData? = null


        /**
         * Refreshes one cell of this group's grid; it does nothing before the first bind has
         * created itemAdapter.
         */
        fun updateViewAtPos(itemPos: Int) {
            itemAdapter?.notifyItemChanged(itemPos)
        }

        fun bindPeilvData(pd: PeilvData, groupPosition: Int) {
            boundPd = pd
            val ruleNameOfData: String
            // Only these three rule names get the fold arrow and click handler. Other rules clear
            // the listener, so a recycled holder does not keep it.
            if (listOf("三字定位", "三字", "三字组合").contains(this@CreditGroupAdapter.ruleName)) {
                // 判断后，加入折叠布局，

                binding.imageArrow.visibility = View.VISIBLE
                binding.viewFolding.setOnClickListener(this@CreditGroupAdapter)
                if (pd.isBetItemsVisible) {
                    binding.imageArrow.setImageResource(R.drawable.v7_touzhu_arrow_down)
                    binding.recyclerItems.visibility = View.VISIBLE
                    binding.viewMarginBottom.visibility = View.VISIBLE
                } else {
                    binding.imageArrow.setImageResource(R.drawable.v7_touzhu_arrow_right)
                    binding.recyclerItems.visibility = View.GONE
                    binding.viewMarginBottom.visibility = View.GONE
                }
                // 折叠分组显示号码范围
                ruleNameOfData = "${pd.subData.first().number}~${pd.subData.last().number}"
            } else {
                binding.imageArrow.visibility = View.GONE
                binding.viewFolding.setOnClickListener(null)
                binding.recyclerItems.visibility = View.VISIBLE
                binding.viewMarginBottom.visibility = View.VISIBLE
                // The title falls back from postTagName to tagName, then to subRuleName.
                ruleNameOfData = pd.postTagName.ifNullOrEmpty {
                    pd.tagName ?: ""
                }.ifNullOrEmpty { subRuleName }
            }

            // 最终规则显示名称
            binding.textRuleName.text = ruleNameOfData

            // 暂存分组位置，折叠点击时用到
            binding.viewFolding.tag = groupPosition

            // 处理V7版本赔率显示
            if (checkShowPeilv(pd.tagName ?: "")) {
                binding.linearPeilv.visibility = View.VISIBLE
                // The odds list is sorted ascending, so its ends are the minimum and maximum. When
                // the first entry is a checkbox, the odds of its allDatas are used; otherwise each
                // entry's peilv is used as a Float.
                val peilvList = if (pd.subData[0].isCheckbox) {
                    (pd.subData[0].allDatas ?: emptyList()).map { it.odds }.sorted()
                } else {
                    pd.subData.map { it.peilv.toFloat() }.sorted()
                }
                val min = peilvList.firstOrNull().toString()
                val max = peilvList.lastOrNull().toString()
                // Equal ends show a single value: odds 1.95 and 1.95 give "1.95", while 1.95 and
                // 2.1 give "1.95~2.1".
                binding.textPeilv.text = if (min == max) min else "$min~$max"
            } else {
                binding.linearPeilv.visibility = View.GONE
            }

            // 正式填充内容
            val showName = ruleNameOfData
            // A new grid is built only on the holder's first bind, or on every bind when both rule
            // names are 骰宝. Otherwise the existing adapter receives the new entries and info.
            if (itemAdapter == null || (ruleName == "骰宝" && subRuleName == "骰宝")) {
                // 个别玩法单独处理列数
                // 全不中，连码，合肖，连肖，尾数连 每行6个
                // 特码半波按12列排列
                val gridColumn = checkGridColumn(showName)
                val layoutManager = GridLayoutManager(itemView.context, gridColumn)
                when (gridColumn) {
                    12 -> {
                        // With 12 columns, labels three characters long take 3 spans (four per
                        // row) and all others take 4 spans (three per row). Reading boundPd keeps
                        // the lookup on the group bound now, not the one captured when the lookup
                        // was created.
                        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if ((boundPd ?: pd).subData[position].displayNumberV7.length == 3) 3 else 4
                            }
                        }
                    }
                    15 -> {
                        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // With 15 columns, the first 20 entries take 3 spans (five per
                                // row) and the rest take 5 spans (three per row).
                                return if (position < 20) 3 else 5
                            }
                        }
                    }
                }
                binding.recyclerItems.layoutManager = layoutManager
                itemAdapter = CreditItemAdapter(pd.subData)
                itemAdapter!!.updateInfo(czCode, groupPosition, ruleName, showName)
                // The callback is copied only when the item adapter is created, so setting
                // betAdapterCallback later does not reach existing grids.
                itemAdapter!!.betAdapterCallback = betAdapterCallback

                binding.recyclerItems.adapter = itemAdapter
            } else {
                // On the reuse path the layout manager is kept, so a group whose rule would need a
                // different column count still uses the count from the holder's first bind.
                itemAdapter!!.updatePpdList(pd.subData)
                itemAdapter!!.updateInfo(
                    czCode,
                    groupPosition,
                    ruleName,
                    showName
                )
                itemAdapter!!.notifyDataSetChanged()
            }
        }

        /**
         * Branches are tried in order, and the first matching lottery type decides. Only the 28
         * branch tests the group's tagName; the others test ruleName. Any unlisted type returns
         * false.
         */
        private fun checkShowPeilv(pdName: String): Boolean {
            return when {
                gameManager.isSSC(czCode) -> {
                    if (ruleName == "组选三" || ruleName == "组选六") {
                        true
                    } else {
                        // 默认情况下不显示赔率
                        false
                    }
                }
                gameManager.isLhc(czCode) -> {
                    if (listOf("全不中", "连码", "合肖", "连肖", "尾数连").contains(ruleName)) {
                        true
                    } else {
                        false
                    }
                }

                gameManager.is11x5(czCode) -> {
                    when (ruleName) {
                        "任选", "组选", "直选" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                gameManager.isKuaileCai(czCode) -> {
                    when (ruleName) {
                        "连码", "组选", "直选" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                gameManager.isFC3D(czCode) -> {
                    when (ruleName) {
                        "组选三", "组选六" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                gameManager.is28(czCode) -> {
                    listOf("特码包三").contains(pdName)
                }

                else -> {
                    false
                }
            }
        }

        /**
         * Returns the grid's column count using the same branch order as checkShowPeilv. The
         * values 12 and 15 get custom span lookups in bindPeilvData, and every other count gives
         * each cell one span. The 快三 and 28 branches test the displayed title instead of ruleName,
         * e.g. a title containing both 围骰 and 全骰 gives 3 columns.
         */
        private fun checkGridColumn(showName: String): Int {
            return when {
                gameManager.isLhc(czCode) -> {
                    when {
                        listOf("全不中", "连码", "合肖", "连肖", "尾数连").contains(ruleName) -> {
                            6
                        }
                        ruleName == "特码半波" -> {
                            12
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.isSaiche(czCode) -> {
                    when {
                        ruleName == "冠.亚军" -> {
                            15
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.isKuaiSan(czCode) -> {
                    when {
                        listOf("长牌", "短牌").contains(showName) -> {
                            4
                        }
                        showName.contains("围骰") && showName.contains("全骰") -> {
                            3
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.is11x5(czCode) -> {
                    when (ruleName) {
                        "任选", "组选", "直选" -> {
                            6
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.isKuaileCai(czCode) -> {
                    when (ruleName) {
                        "连码", "组选", "直选" -> {
                            6
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.isFC3D(czCode) -> {
                    when (ruleName) {
                        "组选三", "组选六" -> {
                            6
                        }
                        "主势盘" -> {
                            3
                        }
                        else -> {
                            5
                        }
                    }
                }

                gameManager.is28(czCode) -> {
                    when {
                        listOf("特码包三").contains(showName) -> {
                            1
                        }
                        else -> {
                            5
                        }
                    }
                }

                else -> {
                    5
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return pdList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // The view is inflated without a parent, so the layout params are set here: full width,
        // wrapped height and an 8dp top gap.
        val binding = ItemCreditGroupAdapterBinding.inflate(LayoutInflater.from(parent.context))
        val lp = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 8.getDp(), 0, 0)
        binding.root.layoutParams = lp
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bindPeilvData(pdList[position], position)
    }

    /**
     * Only the fold view under the three-digit rules has this listener, and its tag holds the
     * group index set during bind. Toggling isBetItemsVisible and notifying that row makes
     * bindPeilvData redraw the arrow and grid visibility, e.g. a folded group 2 becomes expanded.
     */
    override fun onClick(v: View) {
        val groupPos = v.tag as Int
        pdList[groupPos].isBetItemsVisible = !pdList[groupPos].isBetItemsVisible
        notifyItemChanged(groupPos)
    }

    /**
     * Handed to each item adapter only when that adapter is created.
     */
    var betAdapterCallback: BetAdapterCallback? = null

    /**
     * Resolved on first use; GroupViewHolder reads it through the outer instance.
     */
    private val gameManager by lazy { ManagerFactory.getGameManager() }
}
