/*
 * Feeds a RecyclerView with game entries from LotteryData, plus an optional header row at position
 * 0 that shifts every data index by one. setHeaderEnabled and setHeaderView change the header
 * state and tell RecyclerView about it, and setDataList replaces every entry. onBindViewHolder
 * picks each entry's name visibility, GIF overlay and icon from its moduleCode and from the
 * show-mode switch, which is read from config once when the adapter is built. A row click passes a
 * code, the moduleCode, the name and the entry to the delegate set through setDelegate. A header
 * view must be supplied before a header row is created.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.V7CaipaioRecyclerItemBinding
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.Utils

import java.util.ArrayList

@Deprecated("改用GameRecycleAdapter")
class V7GameRecycleAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives row clicks; while it is null, clicks are ignored.
     */
    private var delegate: GameEventDelegate? = null
    private val dataList: MutableList<LotteryData> = ArrayList()
    private var headerView: View? = null
    private var hasHeader = false
    /**
     * Read once at construction, so a later change to onoff_show_mode only reaches a new adapter;
     * it drives name visibility and the lottery icon path in onBindViewHolder.
     */
    private val sysConfig = UsualMethod.getConfigFromJson(context)
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_SPORT = 2 // 体育
    }

    /**
     * Ids follow the adapter position with the header counted, so an entry's id shifts when the
     * header is toggled or the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns early when nothing changes, so RecyclerView is never told about an insert or removal
     * that did not happen and its row count stays in step with getItemCount.
     */
    fun setHeaderEnabled(enabled: Boolean) {
        if (hasHeader == enabled) return
        hasHeader = enabled
        // 头部项插入或移除
        if (enabled) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    fun setHeaderView(header: View) {
        headerView = header
        // 行数不变，只更新已显示的头部项
        if (hasHeader) notifyItemChanged(0)
    }

    /**
     * Position 0 is the header only while hasHeader is true. When the app version is V11 and the
     * first entry has moduleCode 0, every non-header row reports TYPE_SPORT, and
     * onCreateViewHolder builds the same V7GameViewHolder for it as for TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && hasHeader) {
            TYPE_HEADER
        } else if (GeneralManager.getAppVersion() == Version.V11 && dataList.isNotEmpty() && dataList.first().moduleCode == 0) {
            TYPE_SPORT
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 创建不同类型的视图持有者
        return when (viewType) {
            // headerView is force-unwrapped, so setHeaderView must run before a header row is
            // created, or this throws.
            TYPE_HEADER -> HeaderViewHolder(
                headerView!!
            )

            else -> {
                val binding = V7CaipaioRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                V7GameViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        // The header adds one row, e.g. 5 entries with a header give 6.
        return if (hasHeader) dataList.size + 1 else dataList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // 绑定数据到不同类型的视图持有者
        if (holder is HeaderViewHolder) {
            // 头部视图无需绑定
        } else if (holder is V7GameViewHolder) {
            // Undoes the header offset: with a header, position 1 maps to dataList[0].
            val index = if (hasHeader) position - 1 else position
            val data = dataList[index]
            with(holder.binding) {
                // With the show-mode switch on, every name is shown. With it off, lottery entries
                // (moduleCode 3) hide their name.
                if(sysConfig.onoff_show_mode == "on"){
                    name.visibility = View.VISIBLE

                }else{
                    if (data.moduleCode == 3) { //彩票
                        name.visibility = View.GONE
                    } else {
                        name.visibility = View.VISIBLE
                    }
                }

              // Only the exact text "---" is replaced with a fixed label; any other value is shown
              // as it is.
              if (!Utils.isEmptyString(data.name) && data.name == "---") {
                    name.text = "暂无名称"
                } else {
                    name.text = data.name
                }

                // +++++++ 动态图标 ++++++++++
               if (!Utils.isEmptyString(data.dynamicIcon)) {
                   Glide.with(context).asGif().load(data.dynamicIcon).into(icDynamic)
               } else {
                   // 防止item复用的时候展示别的动图
                   icDynamic.setImageBitmap(null)
               }
                // ++++++ 结束 +++++++++++
                if (data.moduleCode == 3) { //彩票使用APP后台下载的图片
                    // For lottery entries a non-empty imgUrl goes to Glide as given, without the
                    // BASE_URL prefix that other modules get.
                    if (!Utils.isEmptyString(data.imgUrl)) {
                        updateLocImage(img, data.imgUrl)
                    } else {
                        var imgPath = data.code
                        // Only the code ycp, matched ignoring case and only in show mode, gets the
                        // native_ prefix. For example, "ycp" gives BASE_URL +
                        // "/native/resources/images/native_ycp.png" with the switch on and
                        // BASE_URL + "/common/lotImg/ycp.png" with it off.
                        imgPath = if (sysConfig.onoff_show_mode == "on") {
                            if (data.code.equals("ycp", true)) "native_" + data.code else data.code
                        } else {
                            data.code
                        }

                       //此處是  彩票

                        var path: String
                        //獲取新樣式開關狀態
                        if (sysConfig.onoff_show_mode == "on") {
                            val wallIconString = "/native/resources/images/$imgPath.png"
                            path = Urls.BASE_URL + wallIconString
                        } else {
                            val wallIconString = "/common/lotImg/$imgPath.png"
                            path = Urls.BASE_URL + wallIconString
                        }

                        updateLocImage(img,path)
                    }
                } else if (!Utils.isEmptyString(data.imgUrl)) {
                    // Non-lottery images are relative paths joined onto BASE_URL.
                    val locUrl = "${Urls.BASE_URL}${data.imgUrl}"
                    updateLocImage(img, locUrl)
                } else {
                    // Cancels any Glide load on a reused view before setting a fixed background
                    // icon. moduleCode 0, 1 and 2 each map to one drawable, and other codes set
                    // none.
                    Glide.with(context).clear(img)
                    when (data.moduleCode) {
                        0 -> {
                            img.setBackgroundResource(R.drawable.icon_ft)
                        }

                        2 -> {
                            img.setBackgroundResource(R.drawable.icon_game)
                        }

                        1 -> {
                            img.setBackgroundResource(R.drawable.icon_real)
                        }
                    }
                }
            }
            holder.binding.root.setOnClickListener {
                if (delegate == null)
                    return@setOnClickListener

                // 事件分发
                val code: String
                // Lottery entries are identified by code and all others by czCode; the delegate
                // receives whichever value is chosen here.
                code = if (data.moduleCode == 3) {
                    data.code
                } else {
                    data.czCode
                }
                delegate!!.onGameEvent(code, data.moduleCode, data.name, data)
            }
        }
    }

    fun setDataList(list: List<LotteryData>) {
        // Announces removal of the old range, offset past the header, then swaps the contents and
        // announces the new range at the same offset.
        notifyItemRangeRemoved(if (hasHeader) 1 else 0, this.dataList.size)
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyItemRangeInserted(if (hasHeader) 1 else 0, this.dataList.size)
    }

    /**
     * Returns the adapter's own backing list, not a copy, so later setDataList calls show through
     * it.
     */
    fun getDataList(): List<LotteryData> {
        return this.dataList
    }

    fun setDelegate(delegate: GameEventDelegate) {
        this.delegate = delegate
    }

    /**
     * An empty URL returns at once and leaves the view as it was. Otherwise the URL goes through
     * UsualMethod.getGlide, and default_lottery is shown while loading and again if the load
     * fails.
     */
    private fun updateLocImage(lotImageView: ImageView, imgUrl: String) {
        if (Utils.isEmptyString(imgUrl)) return
        val loadImage = UsualMethod.getGlide(context, imgUrl)

        //讀取之前占位
        val requestOptions =
            RequestOptions()
                .placeholder(R.drawable.default_lottery)
                .error(R.drawable.default_lottery)

        Glide.with(context)
            .load(loadImage)
            .apply(requestOptions)
            .into(lotImageView)
    }

    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class V7GameViewHolder(val binding: V7CaipaioRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
