/*
 * Shows the list of promotions. Once the view exists, it requests the list on the lifecycle scope.
 * It then either shows the empty view or hands the items to the nested adapter, which binds each
 * one into a row. The coroutine reads the binding created in onCreateView, so the request starts
 * from onViewCreated, after inflation.
 */
package com.lansanex.yiboapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.databinding.FramgentActiveListBinding
import com.lansanex.yiboapp.databinding.ItemActivePromotionsBinding
import com.lansanex.yiboapp.entify.ActivesResultWraper
import com.lansanex.yiboapp.extension.isValidUrl
import com.lansanex.yiboapp.extension.toUiDateSecondString
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

class V8ActivePromotionsFragment : BaseFragmentKotlin() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FramgentActiveListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FramgentActiveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchData()
    }

    private fun fetchData() {
        // Launched on the fragment's lifecycleScope, so the request is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.activeManager.fetchActiveV2() }) {
                is HttpResult.Success -> {
                    val response = result.data
                    // An empty content list shows the empty view and leaves the recycler without
                    // an adapter. Any items hide the empty view and install a new adapter.
                    binding.emptyView.visibility =
                        if (response.content.isNotEmpty()) View.GONE else View.VISIBLE
                    if (response.content.isNotEmpty()) {
                        binding.activityRecycleView.adapter =
                            ActivePromotionsAdapter(response.content)
                    }
                }

                is HttpResult.Error -> {
                    // A failure only shows a short toast with the returned message; the list and
                    // empty view keep whatever state they had.
                    ToastUtils.showShort("优惠活动获取失败 : ${result.message}")
                }
            }
        }
    }

    class ActivePromotionsAdapter(private val activeList: List<ActivesResultWraper.ContentBean>) :
        RecyclerView.Adapter<ActivePromotionsViewHolder>() {
        /**
         * Taken from the parent in onCreateViewHolder, which runs before any bind, so the click
         * handler always has a context.
         */
        private lateinit var context: Context
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ActivePromotionsViewHolder {
            context = parent.context
            return ActivePromotionsViewHolder(
                ItemActivePromotionsBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun getItemCount() = activeList.size
        override fun onBindViewHolder(holder: ActivePromotionsViewHolder, position: Int) {
            val active = activeList[position]
            holder.binding.apply {
                // Rows are numbered from one: position 0 with title "A" shows "1. A".
                activityTitle.text = "${position + 1}. ${active.title}"
                activityTime.text = active.overTime.toUiDateSecondString()

                // The image block is hidden unless the URL passes isValidUrl, so Glide only loads
                // checked URLs. Visibility is set on every bind, so a recycled row never keeps an
                // image block that should be hidden.
                val hasImage = active.titleImgUrl.isValidUrl()
                activityImgLayout.visibility = if (hasImage) View.VISIBLE else View.GONE
                if (hasImage) {
                    Glide.with(root)
                        .load(active.titleImgUrl)
                        .into(activityImg)
                }

                // A click passes the item's content, its title and a true flag to createIntent.
                root.setOnClickListener {
                    ActiveDetailActivity.createIntent(
                        context,
                        active.content,
                        active.title,
                        true
                    )
                }
            }
        }
    }

    class ActivePromotionsViewHolder(val binding: ItemActivePromotionsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
