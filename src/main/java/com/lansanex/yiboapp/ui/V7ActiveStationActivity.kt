/*
 * Shows a two-column grid of activity entries loaded from the network, with tap-through to a
 * detail screen and a search dialog. onCreate builds the views before starting the request,
 * because the load writes into the adapter that initView creates. The list lives in two places:
 * the data field, which the click and search handlers read, and the adapter's own rows, which the
 * load refills from that field so that positions match.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.BaseActivity
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ActivtiyActiviteStationBinding
import com.lansanex.yiboapp.entify.ActiveStationData
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.LoadImageUtil
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7ActiviteSearchDialog
import kotlinx.coroutines.launch

/**
 * @desc 活动大厅
 */
class V7ActiveStationActivity : BaseActivity() {

    private lateinit var binding: ActivtiyActiviteStationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtiyActiviteStationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getData_2()
    }

    var adapter: StationAdapter? = null
    var data: List<ActiveStationData.Aactivebean>? = null

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // data is still null here; rows arrive later, when getData_2 fills the adapter.
        adapter = StationAdapter(R.layout.item_active_station, data)
        binding.recyclerView.adapter = adapter
        // Looks up the tapped item in data rather than in the adapter, so both must hold the same
        // list in the same order.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            V7ActiveStationDetailActivity.createIntent(this, data!![position].id)
        }
        tvMiddleTitle.text = "活动大厅"
        ivMoreMenu.visibility = View.VISIBLE
        ivMoreMenu.setImageResource(R.drawable.icon_active_search)
        ivMoreMenu.setOnClickListener {
            // Until the first successful load, data is null and the button does nothing.
            data?.let { V7ActiviteSearchDialog(this, it).show() }
        }
    }

    private fun getData_2() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.getActiveManager().fetchActiveLobbyList() }) {
                is HttpResult.Success -> {
                    val baseModel = result.data
                    if (!baseModel.isSuccess) {
                        if (!baseModel.isSuccess) {
                            // Shows the server message, or a stock failure string when that
                            // message is empty. A code of 0 is treated as an expired session and
                            // sends the user to log in.
                            showToast(
                                if (!Utils.isEmptyString(baseModel.msg)) baseModel.msg else getString(R.string.get_record_fail)
                            )
                            if (baseModel.code == 0) {
                                UsualMethod.loginWhenSessionInvalid(this@V7ActiveStationActivity)
                            }
                            return@launch
                        }
                        showToast("获取记录失败"+baseModel.msg)
                        return@launch
                    }
                    // The response's access token is stored before its content is used.
                    YiboPreference.instance(this@V7ActiveStationActivity).setToken(baseModel.accessToken)
                    // With no content, the previous rows and empty-state views stay as they were.
                    if (baseModel.content != null) {
                        data = baseModel.content.getActive()
                        // The empty image and the empty text are shown together, and only when the
                        // list has no entries.
                        binding.imgEmpty.visibility = if (data!!.isEmpty()) View.VISIBLE else View.GONE
                        binding.txtEmpty.visibility = if (data!!.isEmpty()) View.VISIBLE else View.GONE

                        // Replaces the earlier rows rather than appending, so a repeated load
                        // cannot duplicate entries.
                        adapter!!.data.clear()
                        adapter!!.addData(data!!)
                    }
                }
                is HttpResult.Error -> showToast("获取记录失败"+result.message)
            }
        }
    }

    /**
     * Binds each entry's title text and loads its picture from the entry's img value.
     */
    class StationAdapter(layoutResId: Int, data: List<ActiveStationData.Aactivebean>?) : BaseQuickAdapter<ActiveStationData.Aactivebean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: ActiveStationData.Aactivebean) {
            helper.setText(R.id.tv_title, item.title)
            LoadImageUtil.loadPicImage(mContext, helper.getView<ImageView>(R.id.img), item.img)
        }
    }

    companion object {
        /**
         * Starts the activity directly with no extras and returns nothing.
         */
        fun createIntent(context: Context){
            context.startActivity(Intent(context, V7ActiveStationActivity::class.java))
        }
    }
}
