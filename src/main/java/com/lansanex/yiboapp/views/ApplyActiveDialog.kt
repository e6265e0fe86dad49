/*
 * Shows a dialog listing an activity's awards, lets the user pick one and submits an application
 * for it over the network. The init block marks the first award selected. The adapter's click
 * handler moves that single selection and updates selectBean, which applyActive reads when confirm
 * is tapped. Requests run in a main-thread coroutine scope that dismiss cancels. showApplyTimes
 * can be called separately to show a rule tip and counts of past applications.
 */
package com.lansanex.yiboapp.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.BaseRecyclerAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.DialogActiveDetailBinding
import com.lansanex.yiboapp.entify.ActiveStationDetailData
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.ThemeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The awards in list are flagged in place through isIscheck, so the caller's beans are changed by
 * this dialog.
 */
class ApplyActiveDialog(
    context: Context, val id: Int, val list: List<ActiveStationDetailData.AwardsBean>, val title: String
) : Dialog(context) {
    private val binding by lazy { DialogActiveDetailBinding.inflate(layoutInflater) }
    private lateinit var adapter: DetailAdapter
    private var selectBean: ActiveStationDetailData.AwardsBean? = null
    private val scope by lazy { CoroutineScope(Dispatchers.Main) }
    private val config: SysConfig by lazy {
        UsualMethod.getConfigFromJson(context)
    }

    init {
        // Clears flags that may be left on the beans so only the first award starts checked; an
        // empty list makes list[0] throw.
        list.forEach { it.isIscheck = false }
        selectBean = list[0]
        selectBean!!.isIscheck = true
    }

    private fun windowDeploy() {
        val window = window!!
        window.setBackgroundDrawableResource(R.color.transparent)
        val wlp: WindowManager.LayoutParams = window.attributes
        // Height is 4/5 of the display when the other-info switch is on, else 3/5, and width is
        // 5/6; for example, a 2000 by 1080 display gives 1600 or 1200 by 900, with integer
        // division after multiplying.
        val display: Display = window.windowManager.defaultDisplay
        /*====调节高度宽度======*/
        wlp.height =
            display.height * (if (config.onoff_application_active_other_info.isOn()) 4 else 3) / 5
        wlp.width = (display.width * 5 / 6)
        window.attributes = wlp
        /*===点击外部是否可取消===*/
        this.setCanceledOnTouchOutside(true)
        /*==系统栏键是否取消==*/
        this.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        windowDeploy()
        initViews()
    }

    private fun initViews() {
        adapter = DetailAdapter(context, list)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = adapter
        binding.tvTitle.text = title
        // Hiding the phone and content fields does not stop confirm from sending whatever text
        // they hold.
        binding.linearOtherInfo.visibility = if (config.onoff_application_active_other_info.isOn()) View.VISIBLE else View.GONE
        binding.confirm.setOnClickListener {
            // The phone and content text is read at click time, not when the views are set up.
            applyActive(binding.editPhone.text.toString(), binding.editContent.text.toString())
        }
    }
    @SuppressLint("SetTextI18n")
    fun showApplyTimes(itemID: Int, type: Int) {
        binding.linearTimes.visibility = View.VISIBLE

        // Maps the activity's limit type to a tip text, and any code outside 1 to 7 gets the
        // fallback message.
        val timesString = when (type) {
            1 -> "活动有效期内每个奖项可申请一次"
            2 -> "每个奖项每天可申请一次"
            3 -> "同一活动每天只可申请一次"
            4 -> "活动有效期内同一活动只能申请一次"
            5 -> "每个奖项每天可申请多次"
            6 -> "同一活动每月可申请一次"
            7 -> "同一活动每周可申请一次"
            else -> "设定有误请联系客服"
        }
        binding.textTip.text = "温馨提示:$timesString"
        // The tip is set at once, while the counts fill in when the request for this item returns.
        fetchApplyRecords(itemID)
    }

    @SuppressLint("StringFormatInvalid")
    private fun fetchApplyRecords(itemID: Int) {
        scope.launch {
            httpRequest {
                ManagerFactory.activeManager.fetchApplyRecords(itemID)
            }.ifSuccess {
                it.content?.let { data ->
                    val totalAll = data.size
                    // Counts records with status 2 and status 3 separately; for example, statuses
                    // 2, 2, 3, 1, 3 format as 5, 2, 2. If content is null, the text is left
                    // unchanged.
                    val totalApply = data.filter { it.status == 2 }.size
                    val totalSuccess = data.filter { it.status == 3 }.size
                    binding.textTimes.text = String.format(
                        context.getString(R.string.active_apply_times), totalAll, totalApply, totalSuccess
                    )
                }
            }.ifError {
                showToast(context, "无法取得申请信息")
            }
        }
    }

    private fun applyActive(phone: String, content: String) {
        scope.launch {
            httpRequest {
                // selectBean is non-null from the init block onward because the click handler only
                // replaces it.
                ManagerFactory.activeManager.doApplyActive(id, selectBean!!.awardIndex, phone, content)
            }.ifSuccess {
                showToast(context, if (it.isSuccess) "申请成功" else "申请失败: ${it.msg}")
                // The dialog stays open on a server-side failure so the message can be read and
                // the request sent again.
                if (it.isSuccess) dismiss()
            }.ifError {
                showToast(context, "活动申请失败")
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling the scope stops coroutines still waiting on a response from touching the
        // dismissed views.
        scope.cancel()
    }

    /**
     * It is an inner class so that row clicks can write the dialog's selectBean.
     */
    private inner class DetailAdapter(private val ctx: Context, list: List<ActiveStationDetailData.AwardsBean>) :
        BaseRecyclerAdapter<ActiveStationDetailData.AwardsBean>(ctx, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(mInflater.inflate(R.layout.item_active_detail, parent, false))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val holder = viewHolder as ViewHolder
            val bean = mList[position]
            // The listener is set again on every bind and captures that bind's position.
            holder.item.setOnClickListener {
                selectBean = mList[position]
                mList.forEach { it.isIscheck = false }
                mList[position].isIscheck = true
                // Rebinding every row makes the old selection's check and color clear while the
                // new one shows.
                notifyDataSetChanged()
            }
            if (bean.isIscheck) {
                holder.selected.visibility = View.VISIBLE
                // Colors come from theme attributes, so checked and unchecked rows follow the
                // active theme.
                holder.title.setTextColor(ThemeUtil.getThemeColor(ctx, R.attr.colorV8BG1))
            } else {
                holder.selected.visibility = View.INVISIBLE
                holder.title.setTextColor(ThemeUtil.getThemeColor(ctx, R.attr.colorV7Text2))
            }
            holder.title.text = bean.awardName
        }
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var item: LinearLayout = itemView.findViewById(R.id.item)
        var title: TextView = itemView.findViewById(R.id.title)
        var selected: ImageView = itemView.findViewById(R.id.selected)

    }
}
