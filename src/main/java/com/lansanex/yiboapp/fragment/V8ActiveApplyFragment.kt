/*
 * Loads a list of activity entries from the active manager once the view exists and shows them in
 * a RecyclerView, or shows an empty view when there are none. Each row has three buttons: one for
 * details, one for applying and one for records. The apply button hands its item back to the
 * fragment through a callback. The fragment then requests that item's detail and opens a dialog
 * with its awards. Request failures and missing detail content end in a short toast, and each
 * toast includes the server message when there is one.
 */
package com.lansanex.yiboapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.databinding.FramgentActiveListBinding
import com.lansanex.yiboapp.databinding.ItemActiveApplyBinding
import com.lansanex.yiboapp.entify.ActiveStationData
import com.lansanex.yiboapp.extension.isValidUrl
import com.lansanex.yiboapp.extension.toUiDateSecondString
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.V7ActiveStationDetailActivity
import com.lansanex.yiboapp.views.V7ActiviteDetailDialog
import com.lansanex.yiboapp.views.V7ActiviteSearchDialog
import kotlinx.coroutines.launch

class V8ActiveApplyFragment : BaseFragmentKotlin() {
    lateinit var binding: FramgentActiveListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and is read later inside coroutines, so fetchData must not
        // run before this assignment.
        binding = FramgentActiveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    private fun fetchData() {
        lifecycleScope.launch {
            // The request runs in the fragment's lifecycle scope, so the result is dropped if the
            // fragment is destroyed before it arrives.
            when (val list = httpRequest { ManagerFactory.activeManager.fetchActiveLobbyList() }) {
                is HttpResult.Success -> {
                    val active = list.data.content.active
                    // The empty view follows the list size, and an adapter is attached only for a
                    // non-empty list.
                    binding.emptyView.isVisible = active.isEmpty()
                    if (active.isNotEmpty()) {
                        // The activity is passed as the dialogs' LifecycleOwner, as they take it for
                        // their Context too; the fragment owns the scope that loads details on apply.
                        // Those requests are cancelled when the fragment is destroyed.
                        binding.activityRecycleView.adapter = ActiveApplyAdapter(requireActivity(), active) { aactivebean, position ->
                            lifecycleScope.launch {
                                // Each tap launches its own request, so tapping apply twice
                                // quickly sends two detail requests and can open two dialogs.
                                when (val detail = httpRequest { ManagerFactory.activeManager.fetchActiveLobbyDetail(aactivebean.id) }) {
                                    is HttpResult.Success -> {
                                        // The dialog is shown only when the detail response has content.
                                        val content = detail.data.content
                                        if (content != null) {
                                            V7ActiviteDetailDialog(
                                                requireActivity(),
                                                aactivebean.id,
                                                content.awards,
                                                aactivebean.title
                                            ).show()
                                        } else {
                                            ToastUtils.showShort("申请失败")
                                        }
                                    }

                                    is HttpResult.Error -> ToastUtils.showShort("申请失败 : ${detail.message}")
                                }
                            }
                        }
                    }
                }

                is HttpResult.Error -> ToastUtils.showShort("优惠活动获取失败 : ${list.message}")
            }
        }
    }

    /**
     * Holds the row binding so that binding can reach the row's views without looking them up
     * again.
     */
    class ActiveApplyViewHolder(val binding: ItemActiveApplyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ActiveApplyAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val activeList: List<ActiveStationData.Aactivebean>,
        private val onApplyClick: (ActiveStationData.Aactivebean, Int) -> Unit
    ) : RecyclerView.Adapter<ActiveApplyViewHolder>() {

        /**
         * The context is set from the parent in onCreateViewHolder, and RecyclerView always
         * creates a holder before binding it, so onBindViewHolder can rely on it.
         */
        private lateinit var context: Context

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveApplyViewHolder {
            context = parent.context
            return ActiveApplyViewHolder(
                ItemActiveApplyBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun getItemCount(): Int = activeList.size

        override fun onBindViewHolder(holder: ActiveApplyViewHolder, position: Int) {
            // Click listeners are set again on every bind, which replaces those left over from the
            // previously bound item in a recycled row.
            val aactivebean = activeList[position]
            holder.binding.apply {
                activeTitle.text = aactivebean.title
                activeApplyOverTime.text =
                    "活動截止 : ${aactivebean.overTime.toUiDateSecondString()}"
                // Both visibility branches are written, so a recycled row that showed an image is
                // hidden when the new item has no valid URL.
                val isUrl = aactivebean.img.isValidUrl()
                activeImg.isVisible = isUrl
                if (isUrl) {
                    // Loading with the row's root view ties the image request to that view.
                    Glide.with(root).load(aactivebean.img).into(activeImg)
                }
                activeDetailBtn.setOnClickListener {
                    V7ActiveStationDetailActivity.createIntent(context, aactivebean.id)
                }

                activeApplyBtn.setOnClickListener {
                    // The position is the one captured at bind time and is passed on unchanged
                    // with the item.
                    onApplyClick(aactivebean, position)
                }

                activeRecordBtn.setOnClickListener {
                    // The record dialog gets the whole list plus the tapped position rather than
                    // only the single item.
                    V7ActiviteSearchDialog(lifecycleOwner, activeList, position).show()
                }
            }
        }
    }
}
