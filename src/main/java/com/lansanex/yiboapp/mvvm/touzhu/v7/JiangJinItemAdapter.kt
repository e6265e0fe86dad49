/*
 * Shows a list of BallListItemInfo as selectable number circles. Every row uses the same circle
 * layout with 4dp side margins and a 12dp top margin. A tap reports this adapter's groupPosition
 * and the row's position, stored as a tag in bindData, through betAdapterCallback.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemCreditItemAdapterCircleBinding
import com.lansanex.yiboapp.entify.BallListItemInfo
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.utils.ThemeUtil

class JiangJinItemAdapter(private var balloonInfos: List<BallListItemInfo>)
    : RecyclerView.Adapter<JiangJinItemAdapter.CircleViewHolder>(), View.OnClickListener {

    var betAdapterCallback: BetAdapterCallback? = null

    /**
     * Only replaces the list without notifying the adapter, so the caller must trigger a refresh
     * for the rows to change.
     */
    fun updateData(infos: List<BallListItemInfo>) {
        balloonInfos = infos
    }

    private var groupPosition = 0
    fun updateInfo(groupPosition: Int) {
        this.groupPosition = groupPosition
    }

    override fun getItemCount(): Int {
        return balloonInfos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        lp.setMargins(4.getDp(), 12.getDp(), 4.getDp(), 0)
        //圆形选择框
        val binding  = ItemCreditItemAdapterCircleBinding.inflate(inflater)
        binding.root.layoutParams = lp
        binding.root.setOnClickListener(this)
        return CircleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CircleViewHolder, position: Int) {
        holder.bindData(balloonInfos[position])
    }

    /**
     * v.tag is the bindingAdapterPosition written in bindData, so the reported index matches the
     * most recent bind of that row.
     */
    override fun onClick(v: View) {
        betAdapterCallback?.onBetItemClicked(groupPosition, v.tag as Int)
    }

    /**
     * The two colors are resolved once per holder from theme attributes and reused on every bind.
     */
    inner class CircleViewHolder(
        val binding: ItemCreditItemAdapterCircleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val colorTextDefault = ThemeUtil.getThemeColor(
            binding.root.context,
            R.attr.colorV7Text1
        )

        private val colorTheme = ThemeUtil.getThemeColor(
            binding.root.context,
            R.attr.colorV7BG1
        )

        /**
         * Both the selected and unselected branches set the background, color and typeface, so a
         * recycled circle never keeps the previous item's selected look.
         */
        fun bindData(info: BallListItemInfo) {
            binding.root.tag = bindingAdapterPosition
            binding.textNumber.text = info.num
            if (info.isSelected) {
                binding.textNumber.setBackgroundResource(R.drawable.bg_item_credit_item_circle_selected)
                binding.textNumber.setTextColor(colorTheme)
                binding.textNumber.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.textNumber.setBackgroundResource(R.drawable.bg_item_credit_item_circle)
                binding.textNumber.setTextColor(colorTextDefault)
                binding.textNumber.setTypeface(Typeface.DEFAULT)
            }
        }
    }

}
