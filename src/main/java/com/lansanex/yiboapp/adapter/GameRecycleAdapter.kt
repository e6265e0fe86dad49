/*
 * Feeds a RecyclerView grid of game entries by turning each LotteryData into one of three row
 * layouts, chosen from its moduleCode and the app version. getItemViewType picks the layout.
 * onCreateViewHolder inflates and styles that layout once per holder. onBindViewHolder fills in
 * the text, the images and a click handler that passes the entry to the GameEventDelegate. Images
 * load through updateLocImage, the list is replaced wholesale through setDataList, and the config
 * and version are read once when the adapter is built.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.CaipaioRecyclerItemBinding
import com.lansanex.yiboapp.databinding.NotCaipaioRecyclerItemBinding
import com.lansanex.yiboapp.databinding.V7CaipaioRecyclerItemBinding
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.extension.getDp
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.Utils

class GameRecycleAdapter(val context: Context, val delegate: GameEventDelegate) :
    RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Holds the entries shown; it changes only through setDataList, which sends the notifications
     * for each replacement.
     */
    private val dataList = mutableListOf<LotteryData>()
    /**
     * Read once at construction, so later config changes do not reach rows bound by this adapter.
     */
    private val sysConfig: SysConfig = UsualMethod.getConfigFromJson(context)
    /**
     * Cached once; the version checks in view typing, creation and binding all compare against
     * this value.
     */
    private val version = GeneralManager.getAppVersion()

    /**
     * Module codes 3 and 10 both give the lottery row. Code 0 gives the sport banner row only on
     * V11. Everything else uses the third-party game row, for example code 0 on V7 or code 4 on
     * any version.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when {
            data.moduleCode == 3 || data.moduleCode == 10 -> LOTTERY_TYPE
            data.moduleCode == 0 && version == Version.V11 -> MAIN_SPORT_TYPE
            else -> THIRD_GAME_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewBinding = when (viewType) {
            LOTTERY_TYPE-> {
                val viewBinding = V7CaipaioRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // V11 styling is applied at creation, so a recycled holder keeps it without any
                // work in onBindViewHolder.
                if (version == Version.V11){
                    viewBinding.item.background = ContextCompat.getDrawable(parent.context, R.drawable.v10_item_bg_rounded)
                    viewBinding.item.elevation = 4f
                }
                viewBinding
            }

            THIRD_GAME_TYPE-> {
                val viewBinding = NotCaipaioRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                if (version == Version.V11){
                    // Clears the row background so that only the rounded image card and the name
                    // show raised.
                    viewBinding.root.background = null
                    viewBinding.img.background = ContextCompat.getDrawable(parent.context, R.drawable.v10_item_bg_rounded)
                    viewBinding.img.elevation = 4f
                    viewBinding.name.elevation = 4f
                }
                viewBinding
            }

            MAIN_SPORT_TYPE-> {
                val viewBinding = NotCaipaioRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Sport banner layout: the height follows the content, the image keeps a 16:12
                // ratio and the name is hidden, so only the picture shows.
                viewBinding.root.background = null
                viewBinding.img.background = ContextCompat.getDrawable(parent.context, R.drawable.v10_item_bg_rounded)
                viewBinding.img.elevation = 4f
                viewBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val constraintLayoutParams = viewBinding.img.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.dimensionRatio = "16:12"
                viewBinding.name.visibility = View.GONE
                viewBinding
            }

            else -> {
                // Fallback for a view type outside the three constants; getItemViewType returns
                // only those three.
                V7CaipaioRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

        }

        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        val data = dataList[position]
        // Rewrites the shared entry in place. A code-10 entry with a nonzero ballonNums is treated
        // as code 3 from here on, so its click sends data.code and its imgUrl is used without the
        // base URL. Both codes map to the lottery row, so the view type does not change.
        if (data.moduleCode == 10 && data.ballonNums != 0) data.moduleCode = 3
        binding.root.setOnClickListener {
            // Code-3 entries are identified by code; all others by czCode.
            val code = if (data.moduleCode == 3) data.code else data.czCode
            delegate.onGameEvent(code, data.moduleCode, data.name,data)
        }
        when (binding) {
            is V7CaipaioRecyclerItemBinding -> {
                // The name shows only when the show-mode switch reports on through isOn.
                binding.name.visibility =
                    if (sysConfig.onoff_show_mode.isOn()) View.VISIBLE else View.GONE
                binding.name.text = data.name ?: "暂无名称"
                // The animated icon loads as a GIF when present; otherwise it is cleared so a
                // recycled holder does not keep the previous row's icon.
                if (!Utils.isEmptyString(data.dynamicIcon)) {
                    Glide.with(context).asGif()
                        .load(data.dynamicIcon)
                        .into(binding.icDynamic)
                } else {
                    binding.icDynamic.setImageBitmap(null)
                }
                if (!Utils.isEmptyString(data.imgUrl)) {
                    // For codes other than 3, imgUrl is treated as a path and gets BASE_URL
                    // prefixed; code-3 entries use imgUrl unchanged.
                    if (data.moduleCode != 3) {
                        updateLocImage(
                            binding.img,
                            Urls.BASE_URL + data.imgUrl
                        )
                    } else {
                        updateLocImage(
                            binding.img,
                            data.imgUrl
                        )
                    }
                } else {
                    // Without imgUrl the path is built from code. Example: with show mode "on" and
                    // code "ycp", finalCode becomes "native_ycp" and the URL ends in
                    // /native/resources/images/native_ycp.png. With show mode not "on", code "abc"
                    // gives /common/lotImg/abc.png.
                    var finalCode = data.code
                    val url = if ("on" == sysConfig.onoff_show_mode) {
                        if (data.code.equals("ycp", ignoreCase = true)) finalCode =
                            "native_" + data.code
                        Urls.BASE_URL + "/native/resources/images/" + finalCode + ".png"
                    } else {
                        Urls.BASE_URL + "/common/lotImg/" + finalCode + ".png"
                    }
                    updateLocImage(
                        binding.img,
                        url
                    )
                }

            }

            is CaipaioRecyclerItemBinding -> {
                binding.name.visibility =
                    if (sysConfig.onoff_show_mode.isOn()) View.VISIBLE else View.GONE
                binding.name.text = data.name ?: "暂无名称"
                if (!Utils.isEmptyString(data.dynamicIcon)) {
                    Glide.with(context).asGif()
                        .load(data.dynamicIcon)
                        .into(binding.icDynamic)
                } else {
                    binding.icDynamic.setImageBitmap(null)
                }

                // A null or empty pinLv hides the badge; otherwise the badge shows pinLv followed
                // by the fixed suffix.
                if (data.pinLv?.isNotEmpty() == true) {
                    binding.pinLv.visibility = View.VISIBLE
                    binding.pinLv.text = data.pinLv + "一期"
                } else {
                    binding.pinLv.visibility = View.GONE
                }

                if (!Utils.isEmptyString(data.imgUrl)) {
                    if (data.moduleCode != 3) {
                        updateLocImage(
                            binding.img,
                            Urls.BASE_URL + data.imgUrl
                        )
                    } else {
                        updateLocImage(
                            binding.img,
                            data.imgUrl
                        )
                    }
                } else {
                    var finalCode = data.code
                    val url = if ("on" == sysConfig.onoff_show_mode) {
                        if (data.code.equals("ycp", ignoreCase = true)) finalCode =
                            "native_" + data.code
                        Urls.BASE_URL + "/native/resources/images/" + finalCode + ".png"
                    } else {
                        Urls.BASE_URL + "/common/lotImg/" + finalCode + ".png"
                    }
                    updateLocImage(
                        binding.img,
                        url
                    )
                }

                // On V3 the row gets a bordered selector background and the icon params are set to
                // getDp of 90. That same params object is assigned to both img and icDynamic, so
                // the two views share one size. The badge is hidden even if it was shown above.
                if (version == Version.V3) {
                    binding.root.background = ContextCompat.getDrawable(context, R.drawable.light_gred_border_middle_segment_selector)
                    val layoutParams = binding.icDynamic.layoutParams
                    layoutParams.width = 90.getDp()
                    layoutParams.height = 90.getDp()
                    binding.img.layoutParams = layoutParams
                    binding.icDynamic.layoutParams = layoutParams
                    binding.pinLv.isVisible = false
                }

            }

            is NotCaipaioRecyclerItemBinding -> {
                binding.name.text = data.name ?: ""
                // The image path sits under a v11 or v7 folder, chosen by version, then under a
                // category folder chosen by module code. Example: code 1 on V11 gives BASE_URL
                // plus /mobile/v11/images/third/real/ plus czCode plus .png. Codes without a
                // folder give an empty path.
                val versionDir = if (version == Version.V11) "v11" else "v7"
                val imgUrl = when (data.moduleCode) {
                    0 -> "/mobile/${versionDir}/images/third/sport/" + data.czCode + ".png"
                    1 -> "/mobile/${versionDir}/images/third/real/" + data.czCode + ".png"
                    2 -> "/mobile/${versionDir}/images/third/egame/" + data.czCode + ".png"
                    4 -> "/mobile/${versionDir}/images/third/chess/" + data.czCode + ".png"
                    6 -> "/mobile/${versionDir}/images/third/esport/" + data.czCode + ".png"
                    7 -> "/mobile/${versionDir}/images/third/hunter/" + data.czCode + ".png"
                    else -> ""
                }
                if (imgUrl.isNotEmpty()) {
                    updateLocImage(
                        binding.img,
                        Urls.BASE_URL + imgUrl
                    )
                } else {
                    when (data.moduleCode) {
                        0 -> binding.img.setBackgroundResource(R.drawable.icon_ft)
                        1 -> binding.img.setBackgroundResource(R.drawable.icon_real)
                        2 -> binding.img.setBackgroundResource(R.drawable.icon_game)
                    }
                }

            }
        }

    }

    /**
     * 加载彩票图片
     */
    private fun updateLocImage(lotImageView: ImageView, imgUrl: String) {
        // An empty URL returns early, leaving whatever the view already shows.
        if (Utils.isEmptyString(imgUrl)) return
        // The string is wrapped as a GlideUrl by UsualMethod.getGlide before it is handed to
        // Glide.
        val url: GlideUrl = UsualMethod.getGlide(context, imgUrl)
        // The same default drawable shows while loading and when the load fails.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.default_lottery)
            .error(R.drawable.default_lottery)
        Glide.with(context).load(url)
            .apply(requestOptions).into(lotImageView)
    }

    /**
     * Replaces the entries with the elements of list and tells the RecyclerView about the size
     * change and about every row.
     */
    fun setDataList(list: List<LotteryData>) {
        // Compares by content, so a list with the same elements in the same order skips all work
        // and notifications.
        if (this.dataList == list) return
        // The size difference is reported first, as a removal or insertion at the tail. Example: 5
        // old and 3 new entries remove positions 3 and 4; 3 old and 5 new insert 2 at position 3;
        // equal sizes insert a range of 0.
        if (this.dataList.size > list.size) {
            notifyItemRangeRemoved(list.size, this.dataList.size - list.size)
        } else {
            notifyItemRangeInserted(dataList.size, list.size - dataList.size)
        }
        this.dataList.clear()
        this.dataList.addAll(list)
        // Every remaining row is then marked changed, so all visible rows rebind with the new
        // entries.
        notifyItemRangeChanged(0, this.dataList.size)
    }

    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val LOTTERY_TYPE = 0
        const val THIRD_GAME_TYPE = 1
        const val MAIN_SPORT_TYPE = 2
    }
}
