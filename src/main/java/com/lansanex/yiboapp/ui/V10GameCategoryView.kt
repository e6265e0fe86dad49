/*
 * Shows one game-category tab as an image whose drawable depends on the tab's title and on whether
 * it is selected. A caller sets the title once with initTab, then calls setViewSelected whenever
 * the selection changes; that call maps the stored title to a theme attribute and swaps in the
 * drawable it resolves to.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewV10GameCategoryBinding
import com.lansanex.yiboapp.utils.ThemeUtil

class V10GameCategoryView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the init block must add the root as this layout's child for
     * anything to appear.
     */
    private val binding: ViewV10GameCategoryBinding = ViewV10GameCategoryBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Stays empty until initTab runs; an empty title takes the fallback branch and shows the
     * lottery icon.
     */
    private var title: String = ""

    fun initTab(title: String) {
        this.title = title
    }

    fun setViewSelected(isSelected: Boolean) {
        binding.imageCategory.setImageDrawable(getTabDrawable(title, isSelected))
    }

    /**
     * Uses its own title argument rather than the stored field, so it works for any title. A title
     * outside the nine known ones gets the lottery icon, whether selected or not.
     */
    fun getTabDrawable(title: String, isSelected: Boolean = false):Drawable{
        val context: Context = this.context
        val resID: Int
        if(isSelected){
            when (title) {
                "彩票" -> resID = R.attr.drawableV10TabLotteryChecked
                "真人" -> resID = R.attr.drawableV10TabRealChecked
                "电子" -> resID = R.attr.drawableV10TabElectricChecked
                "体育" -> resID = R.attr.drawableV10TabSportChecked
                "电竞" -> resID = R.attr.drawableV10TabEsportChecked
                "棋牌" -> resID = R.attr.drawableV10TabChessChecked
                "捕鱼" -> resID = R.attr.drawableV10TabFishChecked
                "互动" -> resID = R.attr.drawableV10TabInteractChecked
                "热门" -> resID = R.attr.drawableV10TabHotChecked
                else -> resID = R.attr.drawableV10TabLotteryChecked
            }
        } else {
            when (title) {
                "彩票" -> resID = R.attr.drawableV10TabLottery
                "真人" -> resID = R.attr.drawableV10TabReal
                "电子" -> resID = R.attr.drawableV10TabElectric
                "体育" -> resID = R.attr.drawableV10TabSport
                "电竞" -> resID = R.attr.drawableV10TabEsport
                "棋牌" -> resID = R.attr.drawableV10TabChess
                "捕鱼" -> resID = R.attr.drawableV10TabFish
                "互动" -> resID = R.attr.drawableV10TabInteract
                "热门" -> resID = R.attr.drawableV10TabHot
                else -> resID = R.attr.drawableV10TabLottery
            }
        }
        // resID is a theme attribute, not a drawable id, so the image is whatever the current
        // theme assigns to it.
        return ThemeUtil.getThemeDrawable(context, resID)
    }
}
