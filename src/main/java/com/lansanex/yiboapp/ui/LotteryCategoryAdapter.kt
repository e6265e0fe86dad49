/*
 * Shows lottery category names as cards in a RecyclerView, with the card at selectedIndex drawn in
 * a distinct background and white text. A click rebinds the old and new selected rows, stores the
 * new index, passes that category's lottery list to onSelectedEvent, and only then updates
 * isDpcCategory. A reader of that flag inside the callback therefore still sees the previous
 * value.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemLotteryCategoryBinding
import com.lansanex.yiboapp.utils.ThemeUtil

class LotteryCategoryAdapter(
    private val categoryNamePairList: List<Pair<String, List<LotteryData>>>,
    private var selectedIndex: Int,
    private val onSelectedEvent: (selectedIndex: Int, categoryLotteryDataList: List<LotteryData>) -> Unit
) : RecyclerView.Adapter<LotteryCategoryViewHolder>() {

    var isDpcCategory = false
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls
     * on holders it has already created.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryCategoryViewHolder {
        context = parent.context
        return LotteryCategoryViewHolder(
            ItemLotteryCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LotteryCategoryViewHolder, position: Int) {
        val binding = holder.binding
        val categoryItemView = binding.root
        categoryItemView.setCardBackgroundColor(ThemeUtil.getThemeColor(context, if (position == selectedIndex) R.attr.colorV7BG1 else R.attr.colorV7BG3))
        with(binding.lotteryCategoryName) {
            text = categoryNamePairList[position].first
            setTextColor(if (position == selectedIndex) Color.WHITE else ThemeUtil.getThemeColor(this@LotteryCategoryAdapter.context, R.attr.colorV7Text1))
        }
        binding.root.setOnClickListener {
            //更新选中位置，重新绑定立即生效
            notifyItemChanged(selectedIndex)
            notifyItemChanged(position)
            //更新选中的下标，事件回调返回给上级
            selectedIndex = position

            onSelectedEvent(position, categoryNamePairList[position].second)
            // A title that matches no category makes indexOf return -1, which equals no valid
            // position, so the flag stays false.
            isDpcCategory = selectedIndex == categoryNamePairList.map { it.first }.indexOf("低频彩")
        }
    }

    override fun getItemCount(): Int {
        return categoryNamePairList.size
    }

}
