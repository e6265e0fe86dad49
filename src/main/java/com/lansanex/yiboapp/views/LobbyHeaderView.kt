/*
 * Fills a lobby header with a rotating banner, a scrolling notice ticker and an online-count
 * label. All three come from one binding, added as this layout's only child. syncHeaderWebDatas
 * starts two independent requests on a main-thread scope. Each success hands its list to
 * updateNotices or updateBanner, which hide their section when the list is null or empty. Both
 * lists are kept so the click listeners set in init can later open the notice page or a banner's
 * link, and the scope is cancelled when the view leaves its window.
 */
package com.lansanex.yiboapp.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.google.gson.Gson
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.LobbyHeaderViewBinding
import com.lansanex.yiboapp.entify.LunboResult
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.function.noticespage.NoticesPageActivity
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.getSortedNoticeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The lobby header of the V7 and V8 main pages: banner pictures, the notice ticker and the online
 * count.
 */
class LobbyHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Inflated without a parent, so init must give the root its layout params before adding it.
     */
    private val binding = LobbyHeaderViewBinding.inflate(LayoutInflater.from(context))
    private val bannerData = mutableListOf<LunboResult>()
    private val notices = mutableListOf<NoticeNewBean.ContentBean>()
    /**
     * SupervisorJob keeps one failed request from cancelling the other, and the Main dispatcher
     * lets results touch the views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    constructor(context: Context) : this(context, null)

    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        // Passes every stored notice, not only the ticker ones, to the notice page as one JSON
        // string; before the first successful fetch a tap does nothing.
        binding.noticeLayout.setOnClickListener {
            if (notices.isNotEmpty()) NoticesPageActivity.createIntent(context, Gson().toJson(notices))
        }
        // Banners without a link URL ignore taps.
        binding.banner.setOnPageClickListener { _: Int, item: LunboResult ->
            if (!item.titleUrl.isNullOrEmpty()) UsualMethod.viewLink(context, item.titleUrl)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops requests still running, so their results are not applied to a detached
        // view.
        scope.cancel()
    }

    fun setOnlineCount(text: String) {
        binding.tvOnlineCount.text = text
    }

    /** Fetches the notices and the banner pictures again and shows them. */
    fun syncHeaderWebDatas() {
        // The two requests run concurrently and may finish in either order; a failed or
        // unsuccessful response leaves its section as it was.
        scope.launch {
            val result = httpRequest { ManagerFactory.generalManager.fetchNotices(0) }
            if (result is HttpResult.Success && result.data.isSuccess) {
                updateNotices(getSortedNoticeList(result.data.content))
            }
        }
        scope.launch {
            val result = httpRequest { ManagerFactory.generalManager.fetchLunbos(5) }
            if (result is HttpResult.Success && result.data.isSuccess) {
                updateBanner(result.data.content)
            }
        }
    }

    private fun updateNotices(list: List<NoticeNewBean.ContentBean>?) {
        // A null or empty list hides the notice row and returns before clearing, so the previously
        // stored notices stay.
        if (list.isNullOrEmpty()) {
            binding.noticeLayout.visibility = GONE
            return
        }
        notices.clear()
        notices.addAll(list)
        binding.noticeLayout.visibility = VISIBLE
        // The ticker shows the general notices (code 13); the notice page gets them all.
        binding.noticeTip.text = Html.fromHtml(list.filter { it.code == 13 }.joinToString { it.content })
        // A marquee-ellipsized TextView scrolls only while it is selected.
        binding.noticeTip.isSelected = true
    }

    private fun updateBanner(results: List<LunboResult>?) {
        if (results.isNullOrEmpty()) {
            binding.banner.visibility = GONE
            return
        }
        binding.banner.visibility = VISIBLE
        // Refilled in place because this same list is handed to setPages.
        bannerData.clear()
        bannerData.addAll(results)
        binding.banner.setPages(object : CustomBanner.ViewCreator<LunboResult> {
            override fun createView(context: Context, position: Int): View =
                ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }

            override fun updateUI(context: Context, view: View, position: Int, data: LunboResult) {
                Glide.with(view).load(data.titleImg.trim()).into(view as ImageView)
            }
        }, bannerData)
        // A single picture stays still; with two or more the banner turns every 3000 ms.
        if (bannerData.size > 1) binding.banner.startTurning(3000L)
    }
}
