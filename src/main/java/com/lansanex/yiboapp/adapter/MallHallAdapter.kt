/*
 * Shows game entries in a grouped RecyclerView: each group has a title header, up to eight
 * children while collapsed, and a toggle footer when it holds more than eight games. The
 * isShowMore flag on each MallHallData is the shared expand state. getChildrenCount reads it, and
 * the footer's click listener flips it after telling the grouped adapter which child range was
 * inserted or removed. Child binding picks the text and icon source by moduleCode and loads images
 * through Glide with a session cookie header. Taps on a child are passed to the GameEventDelegate.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ViewGameFooterBinding
import com.lansanex.yiboapp.databinding.ViewGameGroupTitleBinding
import com.lansanex.yiboapp.databinding.ViewGameItemBinding
import com.lansanex.yiboapp.entify.MallHallData
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.mvvm.main.BaseMainActivity
import com.lansanex.yiboapp.mvvm.main.TabType
import com.lansanex.yiboapp.utils.Utils

/**
 * Groups are read by position, and isShowMore is changed in place on these objects, so the list
 * itself holds each group's expand state.
 */
class MallHallAdapter(
    private val context: Context,
    private val gameData: List<MallHallData>,
    private val gameEvent: GameEventDelegate
) : GroupedRecyclerViewAdapter(context) {

    companion object {
        // Number of children shown while a group is collapsed
        private const val COLLAPSED_CHILD_COUNT = 8
    }

    override fun getGroupCount(): Int {
        return gameData.size
    }

    /**
     * For example, 12 games collapsed gives 8 and expanded gives 12, while a group of 5 gives 5
     * either way.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val games = gameData[groupPosition].lotteryData
        return if (games.size > COLLAPSED_CHILD_COUNT && !gameData[groupPosition].isShowMore) {
            COLLAPSED_CHILD_COUNT
        } else {
            games.size
        }
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    /**
     * A group of exactly eight games gets no footer, because collapsing would hide nothing.
     */
    override fun hasFooter(groupPosition: Int): Boolean {
        return gameData[groupPosition].lotteryData.size > COLLAPSED_CHILD_COUNT
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.view_game_group_title
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.view_game_footer
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.view_game_item
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (holder == null) {
            return
        }

        val binding = ViewGameGroupTitleBinding.bind(holder.itemView)
        val group = gameData[groupPosition]

        binding.tvPcGroupTitle.text = group.title

        // The "more" label depends on the first game's moduleCode, so a group's lotteryData must
        // not be empty here.
        binding.tvPcGroupMore.visibility = if (group.lotteryData.first().moduleCode == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The header switches the host to the lottery hall tab only when the context is a
        // BaseMainActivity; otherwise the tap does nothing.
        binding.groupItem.setOnClickListener {
            if (context is BaseMainActivity) {
                context.onTabItemSelected(TabType.LOTTERY_HALL)
            }
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        if (holder == null) {
            return
        }
        val binding = ViewGameFooterBinding.bind(holder.itemView)
        val toggleImageView = binding.btnToggle

        // The arrow is set from the current flag on every bind, because a recycled footer may
        // still show another group's arrow.
        toggleImageView.setImageResource(
            if (gameData[groupPosition].isShowMore) {
                R.drawable.arrow_up
            } else {
                R.drawable.arrow_down
            }
        )

        // The old flag picks which notification to send, and the flag is flipped afterwards. For
        // example, 12 games collapsed inserts 4 children from index 8, and getChildrenCount then
        // returns 12.
        toggleImageView.setOnClickListener {
            val listData = gameData[groupPosition]
            if (listData.isShowMore) {
                toggleImageView.setImageResource(R.drawable.arrow_down)
                notifyChildRangeRemoved(groupPosition, COLLAPSED_CHILD_COUNT, listData.lotteryData.size - COLLAPSED_CHILD_COUNT)
            } else {
                toggleImageView.setImageResource(R.drawable.arrow_up)
                notifyChildRangeInserted(groupPosition, COLLAPSED_CHILD_COUNT, listData.lotteryData.size - COLLAPSED_CHILD_COUNT)
            }
            listData.isShowMore = !listData.isShowMore
        }
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        if (holder == null) {
            return
        }
        val binding = ViewGameItemBinding.bind(holder.itemView)
        val data = gameData[groupPosition].lotteryData[childPosition]

        // Shows a placeholder name when the name is empty or "---".
        binding.tvTitle.text = if (data.name.isEmpty() || data.name == "---") "暂无名称" else data.name

        // Only moduleCode 3 entries show how often a draw opens, with pinLv in red; all other
        // modules show a generic enter-game label.
        binding.tvContent.text = if (data.moduleCode == 3) {
            if (data.pinLv.isNotEmpty()) {
                HtmlCompat.fromHtml("每<font color= red >${data.pinLv}</font> 开一期", HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                "暂无开奖时间"
            }
        } else {
            "进入游戏"
        }
        // Clearing the view when there is no GIF stops a recycled row from keeping the previous
        // animation.
        if (data.dynamicIcon.isNotEmpty()) {
            Glide.with(context)
                .asGif()
                .load(data.dynamicIcon)
                .into(binding.ivDecy)
        } else {
            Glide.with(context).clear(binding.ivDecy)
        }

        // For moduleCode 3, imgUrl is used as given; if it is empty, a path is built from code,
        // and "ycp" in any case gets a native_ prefix, so "YCP" gives native_YCP.png. Other
        // modules prefix imgUrl with BASE_URL. If imgUrl is empty, they fall back to a local
        // background drawable for codes 0 to 2.
        if (data.moduleCode == 3) {
            if (data.imgUrl.isNotEmpty()) {
                updateLocImage(binding.ivIcon, data.imgUrl)
            } else {
                val code = if (data.code.equals("ycp", true)) "native_${data.code}" else data.code
                val lotLogoUrl = "${Urls.BASE_URL}/native/resources/images/${code}.png"
                updateLocImage(binding.ivIcon, lotLogoUrl)
            }
        } else {
            if (data.imgUrl.isNotEmpty()) {
                val lotLogoUrl = "${Urls.BASE_URL}${data.imgUrl}"
                updateLocImage(binding.ivIcon, lotLogoUrl)
            } else {
                Glide.with(context).clear(binding.ivIcon)
                when (data.moduleCode) {
                    0 -> binding.ivIcon.setBackgroundResource(R.drawable.icon_ft)
                    1 -> binding.ivIcon.setBackgroundResource(R.drawable.icon_real)
                    2 -> binding.ivIcon.setBackgroundResource(R.drawable.icon_game)
                }
            }
        }

        binding.root.setOnClickListener {
            // Module 3 games are identified by code, and other modules by czCode.
            val lotCode = if (data.moduleCode == 3) data.code else data.czCode
            gameEvent.onGameEvent(lotCode, data.moduleCode, data.name, data)
        }
    }

    /**
     * Skips empty URLs and trims leading and trailing characters up to space. It sends the stored
     * token as a SESSION cookie and shows the same drawable while loading and on error.
     */
    private fun updateLocImage(lotImageView: ImageView, imgUrl: String) {
        if (Utils.isEmptyString(imgUrl)) return
        val processedUrl = imgUrl.trim { it <= ' ' }
        val glideUrl = GlideUrl(
            processedUrl,
            LazyHeaders.Builder()
                .addHeader("Cookie", "SESSION=${YiboPreference.instance(context).token}")
                .build()
        )
        val options = RequestOptions()
            .placeholder(R.drawable.t8_lottery_hall_selected)
            .error(R.drawable.t8_lottery_hall_selected)

        Glide.with(context)
            .load(glideUrl)
            .apply(options)
            .into(lotImageView)
    }
}
