/*
 * A popup for switching lotteries. It parses the saved lottery list from JSON, groups it into
 * named categories, and shows two linked lists: categories, and the lotteries of the chosen
 * category. Choosing a category refills the lottery list through updateLotteryData. Choosing a
 * lottery dismisses the popup and reports it together with the category adapter's "低频彩" flag.
 * showAsDropDown scrolls the category list to the starting category.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethodKt
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ViewLotteryGamePopupWindowBinding
import com.lansanex.yiboapp.extension.lotteryType

class LotteryGameSwitchPopupWindow(context: Context, private val currentLotteryData: LotteryData, private var isSelectedDpcCategory: Boolean, private val onLotteryDataSelectedEvent: (lotteryData: LotteryData, isDpcCategory: Boolean) -> Unit) : PopupWindow() {

    private val lotteryList = Gson().fromJson<ArrayList<LotteryData>>(YiboPreference.instance(context).lotterys, object : TypeToken<ArrayList<LotteryData>>() {}.type)
    private val categoryNamePairList = ArrayList<Pair<String, List<LotteryData>>>()
    /**
     * Holds -1 only until init finishes; after that it is clamped to at least 0.
     */
    private var selectedCategoryPosition = -1

    init {
        for ((key, value) in UsualMethodKt.getLotteryGroupSortPairList(context)) {
            // Order follows getLotteryGroupSortPairList. Keys without a filter are skipped by
            // continue, so list indices can differ from the group order. A lottery matching
            // several filters appears in each matching category.
            categoryNamePairList.add(Pair(value, when (key) {
                "1" -> lotteryList.filter { it.lotteryType.isSsc }
                "2" -> lotteryList.filter { it.isDpLottery() }
                "3" -> lotteryList.filter { it.lotteryType.isPk10 }
                "5" -> lotteryList.filter { it.lotteryType.isX115 }
                "6" -> lotteryList.filter { it.lotteryType.isLhc }
                "7" -> lotteryList.filter { it.lotteryType.isK3 }
                "8" -> lotteryList.filter { it.lotteryType.isHappy }
                "9" -> lotteryList.filter { it.lotteryType.isPcEgg }
                "20" -> lotteryList.filter { it.lotteryType.isPk6 }
                else -> continue
            }))
        }
        // Picks "低频彩" by title when the caller says it was active. Otherwise it picks the first
        // category holding the current lottery's code, since a lottery can match more than one
        // filter. When none is found, the first category is picked.
        selectedCategoryPosition = (if (isSelectedDpcCategory) {
            categoryNamePairList.map { it.first }.indexOf("低频彩")
        } else {
            categoryNamePairList.indexOfFirst { pair -> pair.second.any { it.code == currentLotteryData.code } }
        }).coerceAtLeast(0)

        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindowBinding = ViewLotteryGamePopupWindowBinding.inflate(LayoutInflater.from(context), null, false).apply {
            lotteryCategoryRecycleView.adapter = LotteryCategoryAdapter(categoryNamePairList, selectedCategoryPosition) { selectedIndex, selectedCategoryLotteryList ->
                (lotteryNameRecycleView.adapter as? LotteryNameAdapter)?.updateLotteryData(selectedCategoryLotteryList)
            }
            // Requires at least one category. With an empty list the clamped index 0 is still out
            // of range.
            lotteryNameRecycleView.adapter = LotteryNameAdapter(categoryNamePairList[selectedCategoryPosition].second, currentLotteryData) { position, lotteryData ->
                dismiss()
                (lotteryCategoryRecycleView.adapter as? LotteryCategoryAdapter)?.let { isSelectedDpcCategory = it.isDpcCategory }
                onLotteryDataSelectedEvent(lotteryData, isSelectedDpcCategory)
            }
            // A tap on the mask closes the popup without reporting a choice.
            mask.setOnClickListener { dismiss() }
        }
        contentView = popupWindowBinding.root
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        // Binds to the content view that already exists, so no new views are inflated.
        ViewLotteryGamePopupWindowBinding.bind(contentView).apply {
            // Posted so the scroll runs after the list has been laid out inside the shown window.
            lotteryCategoryRecycleView.post { lotteryCategoryRecycleView.scrollToPosition(selectedCategoryPosition) }

        }
    }
}
