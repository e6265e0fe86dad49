/*
 * Shows a list of awards in a dialog where exactly one award is selected, and sends a request for
 * the selected award when the confirm button is pressed. The dialog and its adapter share the same
 * award beans: the `isIscheck` flag on each bean drives the check mark and title colour, and
 * `selectBean` holds the award used by the request. The constructor marks the first award
 * selected. `onCreate` then builds the list and sizes the window, and each row click moves the
 * selection. The request's outcome is reported only through a toast, and the dialog stays open.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.BaseRecyclerAdapter
import com.lansanex.yiboapp.databinding.DialogActiveDetailBinding
import com.lansanex.yiboapp.entify.ActiveStationDetailData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlinx.coroutines.launch

/**
 * `lifecycleOwner` is cast to `Context` for the dialog, so it must be an object that is both (such
 * as an activity), or construction throws a ClassCastException.
 */
class V7ActiviteDetailDialog(
    private val lifecycleOwner: LifecycleOwner,
    private var id: Int,
    private var list: List<ActiveStationDetailData.AwardsBean>,
    private var title: String
) : Dialog(lifecycleOwner as Context) {

    private lateinit var binding: DialogActiveDetailBinding
    private var ctx: Context = context
    private var adapter: DetailAdapter? = null
    var selectBean: ActiveStationDetailData.AwardsBean? = null

    /**
     * Resets every flag and selects the first award, which changes the caller's beans. The list
     * must be non-empty, or `list[0]` throws.
     */
    init {
        for (i in list.indices) {
            list[i].isIscheck = false
        }
        list[0].isIscheck = true
        selectBean = list[0]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `binding` must be assigned here before `initView` reads it. `windowDeploy` runs after
        // `setContentView`, so the window already has its content when it is sized.
        binding = DialogActiveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        windowDeploy()
    }

    private fun initView() {
        adapter = DetailAdapter(ctx, list)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(ctx)
        binding.mRecyclerView.adapter = adapter
        binding.tvTitle.text = title
        binding.confirm.setOnClickListener {
            getData()
        }
    }

    private fun windowDeploy() {
        val window = window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        val attributes = window.attributes
        val defaultDisplay = window.windowManager.defaultDisplay
        // Integer division runs before the multiply, so on a 1080x1920 display the dialog is 900
        // wide (1080/6*5) and 768 high (1920/5*2).
        attributes.height = defaultDisplay.height / 5 * 2
        attributes.width = defaultDisplay.width / 6 * 5
        window.attributes = attributes
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Runs in the owner's `lifecycleScope`, so the request is cancelled if the owner is destroyed.
     * It uses the `activeId` and `awardIndex` of the currently selected award. A Success whose
     * body reports failure shows the body's `msg`, while an Error shows its `message`.
     */
    private fun getData() {
        lifecycleOwner.lifecycleScope.launch {
            when (val result = httpRequest {
                ManagerFactory.activeManager.fetchActiveLobbyPlay(
                    selectBean!!.activeId,
                    selectBean!!.awardIndex
                )
            }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        ToastUtils.showShort("申请成功")
                    } else {
                        ToastUtils.showShort("申请失败: ${result.data.msg}")
                    }
                }
                is HttpResult.Error -> {
                    ToastUtils.showShort("申请失败: ${result.message}")
                }
            }
        }
    }

    private inner class DetailAdapter(ctx: Context, private val list: List<ActiveStationDetailData.AwardsBean>) :
        BaseRecyclerAdapter<ActiveStationDetailData.AwardsBean>(ctx, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = mInflater.inflate(R.layout.item_active_detail, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ViewHolder
            val bean = list[position]
            // Both `position` and `bean` are captured at bind time. A click clears every flag,
            // then sets this row's flag and `selectBean`, and rebinds all rows so only one check
            // mark shows.
            holder.item.setOnClickListener {
                selectBean = mList[position]
                for (bean_ in list) {
                    bean_.isIscheck = false
                }
                bean.isIscheck = true
                notifyDataSetChanged()
            }
            // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
            // layout.
            holder.selected.visibility =
                if (bean.isIscheck) android.view.View.VISIBLE else android.view.View.INVISIBLE
            holder.title.setTextColor(
                ThemeUtil.getThemeColor(
                    ctx,
                    if (bean.isIscheck) R.attr.colorV7BG1 else R.attr.colorV7Text2
                )
            )
            holder.title.text = bean.awardName
        }

        inner class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
            val item: android.widget.LinearLayout = itemView.findViewById(R.id.item)
            val title: android.widget.TextView = itemView.findViewById(R.id.title)
            val selected: android.widget.ImageView = itemView.findViewById(R.id.selected)
        }
    }
}
