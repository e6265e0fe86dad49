/*
 * Builds the rows of a side drawer menu in a RecyclerView: each known label gets an icon and a
 * click action, and the "版本切换" row expands to show a block of theme rows directly below it. One
 * flag, isSubItemsVisible, is read by getItemCount, getItem and bind, so that adapter positions
 * map either to the fixed labels or to the theme keys. Theme and night-mode choices are saved to
 * YiboPreference, and then V7MainActivity.createIntent is called with true.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.V7DrawMenuItemBinding
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.mvvm.main.v7.V7MainActivity
import com.lansanex.yiboapp.ui.V7ActiveStationActivity
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.views.RouteUrlChooseDialog

/**
 * menuItems sets the order of the fixed rows; when expanded, the theme rows are placed right after
 * the "版本切换" entry.
 */
class V7DrawLayoutAdapter(private val context: Context?, private val menuItems: List<String>, private val config: SysConfig) : RecyclerView.Adapter<V7DrawLayoutAdapter.ViewHolder>() {

    private val userManager: UserManager = ManagerFactory.getUserManager()
    private lateinit var chooseDialog: RouteUrlChooseDialog
    /**
     * Only the "版本切换" row click flips this flag, and the row count and position mapping depend on
     * it.
     */
    private var isSubItemsVisible = false // 主题子项是否展开
    /**
     * mapOf keeps insertion order, and getItem reads keys by index with elementAt, so this order
     * is the on-screen order of the theme rows; each colour string must parse with
     * Color.parseColor.
     */
    private val subItems = mapOf(
        "皇帝金" to ThemeData("皇帝金", "0", "#F59C08", "#D14124"),
        "尊爵蓝" to ThemeData("尊爵蓝", "1", "#00C6E6", "#095CDA"),
        "璧玉绿" to ThemeData("璧玉绿", "2", "#4BCE50", "#075F0B"),
        "福气红" to ThemeData("福气红", "3", "#FF4747", "#7C0000"),
        "富贵紫" to ThemeData("富贵紫", "4", "#5570FC", "#5400B0"),
        "地球蓝" to ThemeData("地球蓝", "5", "#4BCE50", "#095CDA"),
        "向阳绿" to ThemeData("向阳绿", "6", "#F59C08", "#075F0B"),
        "蜜桃红" to ThemeData("蜜桃红", "7", "#FF4747", "#F59C08"),
        "帝王紫" to ThemeData("帝王紫", "8", "#F59C08", "#5400B0"),
        "夜幕紫" to ThemeData("夜幕紫", "9", "#00C6E6", "#5400B0"),
        "耶诞绿" to ThemeData("耶诞绿", "10", "#FF4747", "#075F0B"),
        "星辉粉" to ThemeData("星辉粉", "11", "#FF4747", "#5570FC"),
        "蝴蝶紫" to ThemeData("蝴蝶紫", "12", "#FF4747", "#5400B0")
    )

    /**
     * Saves the chosen style code first, so the main screen reads the new value when createIntent
     * is called with true.
     */
    private fun onClick(styleMode: String) {
        YiboPreference.instance(context!!).themeStyleMode = styleMode
        V7MainActivity.createIntent(context, true)
    }

    inner class ViewHolder(private val binding: V7DrawMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemName: String) {
            binding.v7LotteryDraw.text = itemName
            // The listener is cleared and the switch hidden because holders are recycled;
            // otherwise a reused row could show the switch or fire the old handler.
            binding.v7SwitchAbove.setOnCheckedChangeListener(null)
            binding.v7SwitchAbove.visibility = View.GONE

            when (itemName) {
                "开奖网" -> {
                    binding.v7LotteryDrawImage.setImageResource(R.drawable.v7_lottery_draw)
                    binding.v7MenuItem.setOnClickListener {
                        ManagerFactory.getRoutesManager().openKJWPage(context!!)
                    }
                }
                "app下载" -> {
                    binding.v7LotteryDrawImage.setImageResource(R.drawable.v7_app_download)
                    binding.v7MenuItem.setOnClickListener {
                        ManagerFactory.getRoutesManager().openAppDownload(context!!)
                    }
                }
                "线路切换" -> {
                    binding.v7LotteryDrawImage.setImageResource(R.drawable.v7_switch_domain)
                    binding.v7MenuItem.setOnClickListener {
                        // Each click builds a new dialog, and both listener callbacks are empty
                        // here.
                        chooseDialog = RouteUrlChooseDialog(context!!)
                        chooseDialog.setChooseListener(object : RouteUrlChooseDialog.OnRouteChooseListener{
                            override fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int) {
                            }

                            override fun onAutoRouteFailed() {

                            }

                        })
                        chooseDialog.show()
                    }
                }
                "活动大厅" -> {
                    binding.v7LotteryDrawImage.setImageResource(R.drawable.v7_games_lobby)
                    binding.v7MenuItem.setOnClickListener {
                        // Login state is checked at click time, not at bind time.
                        if (userManager.isLogin) {
                            context?.startActivity(Intent(context, V7ActiveStationActivity::class.java))
                        } else {
                            Toast.makeText(context, R.string.please_login_first, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                "版本切换" -> {
                    binding.v7LotteryDrawImage.setImageResource(R.drawable.v7_theme_color)
                    binding.v7SwitchAbove.let { switch ->
                        val isNightMode = YiboPreference.instance(switch.context).isNightMode
                        switch.isChecked = isNightMode
                        switch.trackDrawable.setTint(if (isNightMode) Color.WHITE else Color.BLACK)
                        ContextCompat.getDrawable(switch.context, if (isNightMode) R.drawable.ic_switch_theme_night else R.drawable.ic_switch_theme_day)?.let {
                            switch.thumbDrawable = it
                        }
                        switch.visibility = View.VISIBLE
                        // Each toggle stores night mode, marks a mode change, then calls
                        // createIntent.
                        switch.setOnCheckedChangeListener { _, isChecked ->
                            YiboPreference.instance(switch.context).setIsNightMode(isChecked)
                            YiboPreference.instance(switch.context).setChangeMode(true)
                            V7MainActivity.createIntent(switch.context, true)
                        }
                    }
                    binding.v7MenuItem.setOnClickListener {
                        // The position is read at click time. The theme rows start one row after
                        // this one; with this row at 2, the 13 rows fill positions 3 to 15.
                        val position = bindingAdapterPosition
                        if (isSubItemsVisible) {
                            notifyItemRangeRemoved(position + 1, subItems.size)
                        } else {
                            notifyItemRangeInserted(position + 1, subItems.size)
                        }
                        // The flag is flipped right after the notify call, so getItemCount and
                        // getItem give the new layout on the next layout pass.
                        isSubItemsVisible = !isSubItemsVisible
                    }
                }
                else -> {
                    // A label that is neither one of the fixed cases nor a theme key gets only its
                    // text.
                    subItems[itemName]?.let { themeData ->
                        binding.v7LotteryDrawImage.apply {
                            // The tint is cleared so the gradient preview shows its own colours,
                            // even where onCreateViewHolder applied a tint.
                            imageTintList = null
                            // The resource is cast to GradientDrawable so its two colours can be
                            // replaced with this theme's start and end colours.
                            val drawable = ContextCompat.getDrawable(context, R.drawable.img_theme_preview) as GradientDrawable
                            drawable.colors = intArrayOf(
                                Color.parseColor(themeData.startColor), Color.parseColor(themeData.endColor)
                            )
                            setImageDrawable(drawable)
                        }
                        binding.v7MenuItem.apply {
                            // Theme rows are shown only while expanded.
                            visibility = if (isSubItemsVisible) View.VISIBLE else View.GONE
                            setOnClickListener {
                                onClick(themeData.styleCode)
                                // The change-mode flag is set after the style is stored in
                                // onClick.
                                YiboPreference.instance(this@V7DrawLayoutAdapter.context).setChangeMode(true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = V7DrawMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // For V10 and V11, icons get a tint from the colorV7BG1 theme attribute; theme rows clear
        // it again in bind.
        if (GeneralManager.getAppVersion() === Version.V10 || GeneralManager.getAppVersion() === Version.V11) {
            binding.v7LotteryDrawImage.setImageTintList(ColorStateList.valueOf(ThemeUtil.getThemeColor(context, R.attr.colorV7BG1)))
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        // For example, 5 fixed items give 5 rows when collapsed and 5 + 13 = 18 when expanded.
        return menuItems.size + if (isSubItemsVisible) subItems.size else 0
    }

    private fun getItem(position: Int): String {
        val versionIndex = menuItems.indexOf("版本切换")
        // Example with 5 items and "版本切换" at index 2, expanded: positions 0 to 2 are fixed items,
        // 3 to 15 are theme keys 0 to 12, and 16 and 17 subtract 13 to give menuItems[3] and
        // menuItems[4].
        return if (!isSubItemsVisible || position <= versionIndex) menuItems[position] else if (position <= versionIndex + subItems.size) {
            subItems.keys.elementAt(position - versionIndex - 1)
        } else menuItems[position - subItems.size]
    }
}
