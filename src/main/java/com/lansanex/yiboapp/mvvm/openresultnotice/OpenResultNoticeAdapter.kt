/*
 * Shows open-result notices as clickable rows, with list diffing delegated to
 * OpenResultNoticeDiff. Each row has the lottery name, a static icon, an optional animated icon, a
 * period label and the drawn numbers in a nested ball list built by V7LotteryBallAdapter. A click
 * on a row passes that row's item to onItemClick. The context saved in onCreateViewHolder is
 * reused in onBindViewHolder to build layout managers, so a holder must be created before any
 * bind.
 */
package com.lansanex.yiboapp.mvvm.openresultnotice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.LotteryBallInfo
import com.lansanex.yiboapp.adapter.V7LotteryBallAdapter
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ItemOpenResultNoticeBinding
import com.lansanex.yiboapp.entify.OpenResultNotice
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.extension.isValidUrl
import java.text.SimpleDateFormat

class OpenResultNoticeAdapter(private val onItemClick: (OpenResultNotice)->Unit) :
    ListAdapter<OpenResultNotice, OpenResultNoticeViewHolder>(OpenResultNoticeDiff()) {

    /**
     * Overwritten on every holder creation with the parent's context.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenResultNoticeViewHolder {
        context = parent.context
        return OpenResultNoticeViewHolder(
            ItemOpenResultNoticeBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OpenResultNoticeViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            root.setOnClickListener {
                onItemClick(item)
            }

            lotteryName.text = item.lotName
            // When lotIcon is not a valid URL, the icon path is built from BASE_URL and lotCode.
            val lotteryIcon = if(item.lotIcon.isValidUrl()) item.lotIcon else "${Urls.BASE_URL}/native/resources/images/${item.lotCode}.png"
            Glide.with(this.lotteryIcon)
                .load(lotteryIcon)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.default_lottery)
                ).into(this.lotteryIcon)
            // The else branch clears the image, so a reused row does not keep the previous item's
            // animation.
            if(item.dynamicIcon.isValidUrl())
                Glide.with(lotteryIconAnim)
                    .load(item.dynamicIcon)
                    .into(lotteryIconAnim)
            else
               lotteryIconAnim.setImageDrawable(null)
            lotteryPeriod.text = "第${item.qihao}期"

            // The draw date and open time are parsed together for LotteryBallInfo, and a parse
            // failure falls back to the current time.
            val time = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse("${item.date} ${item.openTime}")
                .time
            }catch (e:Exception){
                System.currentTimeMillis()
            }

            val lotteryNumList = item.haoma.split(",")
            val lotTypeCode = item.lotType.toString()
            // An empty number string, or one containing "?", counts as not yet drawn. The ball
            // list then becomes invisible but keeps its space, and the hint text is shown instead.
            val isEmptyBall = item.haoma.isEmpty() || lotteryNumList.contains("?")
            lotteryBallRecycleView.isInvisible = isEmptyBall
            emptyHitTextView.isVisible = isEmptyBall

            if(item.haoma.isNotEmpty()){
                val cpType = LotteryType.parseCpCode(lotTypeCode)
                lotteryBallRecycleView.adapter = V7LotteryBallAdapter(
                    mutableListOf<String>().apply {
                        addAll(lotteryNumList)
                        if (cpType == LotteryType.LHC)
                            // For LHC a "+" goes before the last number, so 1,2,3,4,5,6,7 becomes
                            // 1,2,3,4,5,6,+,7.
                            add(lastIndex, "+")
                    },
                    LotteryBallInfo(lotteryType = cpType, date = time)
                )
                // With 8 or more numbers a grid is used with a span count of at least 9: 8 numbers
                // give 9 columns and 10 give 10. Fewer numbers use a single horizontal row.
                lotteryBallRecycleView.layoutManager =
                    if (lotteryNumList.size >= 8)
                        GridLayoutManager(context, maxOf(lotteryNumList.size, 9) )
                    else
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Suppressing layout stops further layout passes and scrolling of the nested ball
                // list.
                lotteryBallRecycleView.suppressLayout(true)
            }

        }


    }
}
