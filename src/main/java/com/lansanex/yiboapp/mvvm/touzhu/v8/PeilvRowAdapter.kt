/*
 * Binds rows of betting-odds entries to a RecyclerView, each row showing an optional tag and up to
 * four clickable slots, or a divider line in place of the row. Callers set the lottery codes and
 * the column count through updateInfo and updateSpanCount, then hand over rows with updateItems;
 * onBindViewHolder reads these fields on each bind. Every bind first rebuilds the slot list for
 * the current column count, then fills each slot from the row's PeilvPlayData and stores that
 * object in the slot's tag. A click on a visible slot reads the tag back and passes it to
 * peilvItemListener.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.manager.ManagerFactory

class PeilvRowAdapter : RecyclerView.Adapter<PeilvRowAdapter.PeilvRowViewHolder>(){
    private val items = arrayListOf<PeilvRowItem>()
    /**
     * Zero until updateSpanCount runs; any value other than 3 gives four slots per row, see
     * adjustColumns.
     */
    private var spanCount = 0
    /**
     * Lottery code checked by the game manager to decide whether numbers 1 to 6 are drawn as dice
     * images.
     */
    private var cpCode = ""
    /**
     * Code passed to UsualMethod.isSixMark to decide whether help numbers are shown.
     */
    private var cpBianHao = ""
    var peilvItemListener: PeilvItemListener? = null
    private var isFengPan = false

    fun updateInfo(cpCode: String?, cpBianHao: String?, isFengPan: Boolean){
        this.cpCode = cpCode ?: ""
        this.cpBianHao = cpBianHao ?: ""
        this.isFengPan = isFengPan
    }

    fun updateSpanCount(spanCount: Int){
        this.spanCount = spanCount
    }

    /**
     * Replaces the whole list, and null leaves it empty; the adapter keeps its own list, so later
     * changes to the caller's list are not seen.
     */
    fun updateItems(items: List<PeilvRowItem>?){
        this.items.clear()
        items?.apply {
            this@PeilvRowAdapter.items.addAll(this)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PeilvRowViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeilvRowViewHolder {
        val v = View.inflate(parent.context, R.layout.item_peilv_row, null)
        return PeilvRowViewHolder(v)
    }

    inner class PeilvRowViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        private val linearParentRow: LinearLayout = itemView.findViewById(R.id.linearRowParent)

        private val linearItem1 = itemView.findViewById<LinearLayout>(R.id.linearItem1)
        private val linearItem2 = itemView.findViewById<LinearLayout>(R.id.linearItem2)
        private val linearItem3 = itemView.findViewById<LinearLayout>(R.id.linearItem3)
        private val linearItem4 = itemView.findViewById<LinearLayout>(R.id.linearItem4)

        /**
         * Every slot shares this holder as its click listener; onClick tells them apart by the tag
         * that bindItem sets.
         */
        init {
            linearItem1.setOnClickListener(this)
            linearItem2.setOnClickListener(this)
            linearItem3.setOnClickListener(this)
            linearItem4.setOnClickListener(this)
        }

        private val textTag = itemView.findViewById<TextView>(R.id.textTag)
        private val viewDivider = itemView.findViewById<View>(R.id.viewDivider)
        /**
         * The slots that bindItem fills in order, rebuilt by adjustColumns on every bind to hold
         * three or four of them.
         */
        private val linearItems = arrayListOf<LinearLayout>()

        fun bindItem(item: PeilvRowItem){
            // Runs first because a recycled holder may have been laid out for a different column
            // count.
            adjustColumns()
            // A row with no PeilvData and no sub-entries is drawn only as the divider line.
            if (item.isDivider()){
                linearParentRow.visibility = GONE
                viewDivider.visibility = VISIBLE
                return
            }
            linearParentRow.visibility = VISIBLE
            viewDivider.visibility = GONE

            if (item.peilvTag.isNullOrEmpty()) {
                textTag.visibility = GONE
            } else {
                // Rows after the first in a group carry no PeilvData, and INVISIBLE keeps the
                // tag's space so their slots line up under the first row's. For example, seven
                // sub-entries at four columns give a tagged row of four and an untagged row of
                // three.
                if (item.peilv == null) {
                    textTag.visibility = INVISIBLE
                } else {
                    textTag.visibility = VISIBLE
                    textTag.text = item.peilvTag?:""
                }
            }
            // Slots beyond the row's sub-entries become INVISIBLE, so they still take up space but
            // cannot be clicked, since onClick ignores views that are not VISIBLE.
            linearItems.forEachIndexed { index, linearLayout ->
                if (index < item.subPeilvList.size) {
                    linearLayout.visibility = VISIBLE
                    val subPeilvData = item.subPeilvList[index]
                    // Read back by onClick.
                    linearLayout.tag = subPeilvData
                    // Child views by position: 0 holds the number, 1 the odds, and 2 and 3 are
                    // shown only with a help number, whose text goes in 3.
                    if (UsualMethod.isSixMark(linearLayout.context, cpBianHao) && subPeilvData.toShowHelpNumber()) {
                        (linearLayout.getChildAt(0) as TextView).text = subPeilvData.number
                        linearLayout.getChildAt(2).visibility = VISIBLE
                        (linearLayout.getChildAt(3) as TextView).visibility = VISIBLE
                        (linearLayout.getChildAt(3) as TextView).text = subPeilvData.helpNumber
                    } else {
                        // On a KuaiSan lottery, number strings 1 to 6 go through
                        // UsualMethod.setKuai3NumImage. Any other text clears the background,
                        // which a recycled slot may keep from an earlier bind.
                        if (ManagerFactory.getGameManager().isKuaiSan(cpCode) && listOf("1", "2", "3", "4", "5", "6").contains(subPeilvData.displayNumber)) {
                            UsualMethod.setKuai3NumImage(subPeilvData.displayNumber, linearLayout.getChildAt(0) as TextView, 0)
                        } else {
                            (linearLayout.getChildAt(0) as TextView).text = subPeilvData.displayNumber
                            (linearLayout.getChildAt(0) as TextView).background = null
                        }
                        linearLayout.getChildAt(2).visibility = GONE
                        (linearLayout.getChildAt(3) as TextView).visibility = GONE
                    }

                    // The odds text falls back from peilv to the odds of the first allDatas entry,
                    // and to the literal text null when both are empty; it is shown after a fixed
                    // prefix.
                    val peilv = if (subPeilvData.peilv.isNullOrEmpty()) {
                        if (subPeilvData.allDatas.isNullOrEmpty()) {
                            "null"
                        } else {
                            "${subPeilvData.allDatas[0].odds}"
                        }
                    } else {
                        subPeilvData.peilv
                    }
                    (linearLayout.getChildAt(1) as TextView).text = "赔${peilv}"
                    // Selection swaps the background and text colours, and both branches set all
                    // three texts so a recycled slot never keeps the other state's colours.
                    if (subPeilvData.isSelected) {
                        linearLayout.setBackgroundResource(R.drawable.bg_sub_peilv_selected)
                        (linearLayout.getChildAt(0) as TextView).setTextColor(Color.parseColor("#ffffff"))
                        (linearLayout.getChildAt(1) as TextView).setTextColor(Color.parseColor("#ffffff"))

                        (linearLayout.getChildAt(3) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.bg_sub_peilv)
                        (linearLayout.getChildAt(0) as TextView).setTextColor(Color.parseColor("#53555A"))
                        (linearLayout.getChildAt(1) as TextView).setTextColor(Color.parseColor("#53555A"))

                        (linearLayout.getChildAt(3) as TextView).setTextColor(Color.parseColor("#53555A"))

                    }

                } else {
                    //助记数字之类的gone
                    linearLayout.getChildAt(2).visibility = GONE
                    (linearLayout.getChildAt(3) as TextView).visibility = GONE
                    linearLayout.visibility = INVISIBLE
                }
            }
        }

        /**
         * With spanCount 3 the fourth slot is detached from the row view; otherwise it is
         * re-attached at the end of the row. The parent check ensures it is never added or removed
         * twice.
         */
        private fun adjustColumns(){
            linearItems.clear()
            linearItems.add(linearItem1)
            linearItems.add(linearItem2)
            linearItems.add(linearItem3)
            if (spanCount == 3){
                if (linearItem4.parent != null){
                    linearParentRow.removeView(linearItem4)
                }
            }else{
                linearItems.add(linearItem4)
                if (linearItem4.parent == null){
                    linearParentRow.addView(linearItem4)

                }
            }
        }

        /**
         * Only VISIBLE slots react, so INVISIBLE filler slots holding a stale tag from an earlier
         * bind send nothing; the listener always receives true as its second argument.
         */
        override fun onClick(v: View?) {
            if (v?.visibility == VISIBLE){
                val subPeilvData = v.tag as PeilvPlayData?
                subPeilvData?:return
                peilvItemListener?.onItemClicked(subPeilvData, true)
            }

        }
    }
}
