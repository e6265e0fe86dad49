/*
 * Shows a dialog where the user picks one activity entry from a list and then sees the award
 * records loaded for that entry. The init block clears every bean's isChecke flag and marks the
 * starting bean as selectBean, and SearchAdapter moves that mark when a row is tapped. Pressing
 * confirm, or showing the dialog with an activePosition other than -1, calls getData. getData
 * requests records for selectBean.id, gives the parsed list to SearchInfoAdapter, and replaces
 * layout1 with layout2.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simon.utils.DateUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.BaseRecyclerAdapter
import com.lansanex.yiboapp.databinding.DialogActiveSearchBinding
import com.lansanex.yiboapp.entify.ActiveSearchData
import com.lansanex.yiboapp.entify.ActiveStationData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlinx.coroutines.launch

class V7ActiviteSearchDialog @JvmOverloads constructor(
    private val lifecycleOwner: LifecycleOwner,
    private var list: List<ActiveStationData.Aactivebean?>,
    private var activePosition: Int = -1
) : Dialog(lifecycleOwner as Context) {

    private var ctx: Context = context
    private lateinit var binding: DialogActiveSearchBinding
    private lateinit var adapter: SearchAdapter
    private var infoAdapter: SearchInfoAdapter? = null
    /**
     * Has no initializer here because the init block at the end of the class assigns it. Tapping a
     * row replaces it.
     */
    var selectBean: ActiveStationData.Aactivebean
    /**
     * Stays null until the first successful fetch, so infoAdapter starts with no data.
     */
    private var searchList: List<ActiveSearchData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogActiveSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        windowDeploy()
    }

    private fun initView() {
        adapter = SearchAdapter(ctx, list)
        infoAdapter = SearchInfoAdapter(R.layout.item_active_search, searchList)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(ctx)
        binding.mRecyclerView.adapter = adapter
        binding.recSearch.layoutManager = LinearLayoutManager(ctx)
        binding.recSearch.adapter = infoAdapter
        binding.confirm.setOnClickListener { getData() }
    }

    private fun windowDeploy() {
        // Dialog has a window at this point because this runs from onCreate.
        val window: Window = window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        val wl: WindowManager.LayoutParams = window.attributes
        val display: Display = window.windowManager.defaultDisplay
        // Integer division happens before multiplying. A 1920-pixel-high display gives 1920 / 5 *
        // 3 = 1152, and a 1080-pixel-wide one gives 1080 / 6 * 5 = 900.
        wl.height = display.height / 5 * 3
        wl.width = display.width / 6 * 5
        window.attributes = wl
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun show() {
        // super.show() runs onCreate on the first show, so binding is initialized before the lines
        // below use it.
        super.show()
        // Passing a real position skips the picker and loads that entry's records at once.
        if (activePosition != -1) {
            binding.layout1.visibility = View.GONE
            binding.layout2.visibility = View.VISIBLE
            getData()
        }
    }

    private fun getData() {
        // The coroutine runs in the owner's lifecycleScope, so it is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            when (val result = httpRequest {
                // selectBean is read when the request starts, so it uses whichever row is checked
                // at that moment.
                ManagerFactory.getActiveManager().fetchActiveAwardlist(selectBean.id)
            }) {
                is HttpResult.Success -> {
                    // A Success result only means the transport worked. The payload's own
                    // isSuccess flag still decides whether the content can be used.
                    if (!result.data.isSuccess) {
                        ToastUtils.showShort("获取信息失败: ${result.data.msg}")
                        return@launch
                    }
                    // content is serialized back to JSON and parsed with a TypeToken, which turns
                    // it into a typed list of ActiveSearchData.
                    val jsonObject = Gson().toJson(result.data.content)
                    val gson = Gson()
                    val type = object : TypeToken<List<ActiveSearchData?>?>() {}.type
                    searchList = gson.fromJson<List<ActiveSearchData>>(jsonObject, type)
                    // Each query shows its own result in place of the last one.
                    infoAdapter?.setNewData(searchList)
                    binding.layout1.visibility = View.GONE
                    binding.layout2.visibility = View.VISIBLE
                }
                is HttpResult.Error -> {
                    ToastUtils.showShort("获取信息失败: ${result.message}")
                }
            }


        }
    }

    inner class SearchAdapter(private val context: Context, private val list: List<ActiveStationData.Aactivebean?>) :
        BaseRecyclerAdapter<ActiveStationData.Aactivebean>(context, list) {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val item: LinearLayout = itemView.findViewById(R.id.item)
            private val title: TextView = itemView.findViewById(R.id.title)
            private val selected: ImageView = itemView.findViewById(R.id.selected)

            fun bind(bean: ActiveStationData.Aactivebean) {
                selected.visibility = if (bean.isChecke) View.VISIBLE else View.INVISIBLE
                title.setTextColor(
                    ThemeUtil.getThemeColor(
                        context,
                        if (bean.isChecke) R.attr.colorV7BG1 else R.attr.colorV7Text2
                    )
                )
                title.text = bean.title
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_active_detail, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val vh = viewHolder as ViewHolder
            // Null entries are neither bound nor given a click listener.
            val bean = list[position] ?: return

            vh.bind(bean)
            vh.item.setOnClickListener {
                selectBean = mList[position]!!
                // Clearing every flag before setting the tapped bean leaves exactly one row
                // checked. notifyDataSetChanged then rebinds all rows so the old check mark
                // disappears.
                list.forEach { it?.isChecke = false }
                bean.isChecke = true
                notifyDataSetChanged()
            }
        }
    }

    class SearchInfoAdapter(layoutResId: Int, data: List<ActiveSearchData>?) :
        BaseQuickAdapter<ActiveSearchData, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: ActiveSearchData) {
            helper.setText(R.id.tv_user, item.account)
                .setText(R.id.tv_xiangmu, item.productName)
                .setText(R.id.tv_time, DateUtil.getDateFormat(item.createDatetime, "yyyy-MM-dd"))

            // Status codes 1 to 4 each map to a fixed label. Any other code shows the fallback
            // label.
            val state = when (item.status) {
                1 -> "未处理"
                2 -> "处理成功"
                3 -> "处理失败"
                4 -> "已取消"
                else -> "未知状态"
            }
            helper.setText(R.id.tv_state, state)

            // TextUtils.isEmpty treats null as empty, so the remark row is hidden for both null
            // and "".
            if (TextUtils.isEmpty(item.remark)) {
                helper.getView<View>(R.id.linearRemark).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.linearRemark).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.tv_remark).text = item.remark
            }
        }
    }

    init {
        list.forEach { it?.isChecke = false }
        // max clamps the default -1 to index 0. For example, activePosition -1 selects the first
        // bean, and 2 selects the third. list must be non-empty, and the chosen entry must be
        // non-null, or this line throws.
        selectBean = list[kotlin.math.max(activePosition, 0)]!!
        selectBean.isChecke = true
    }
}
