/*
 * Shows a grid or list of activity entries, each given as an Active value paired with the action
 * to run when its row is tapped. The fragment inflates its layout, then in onViewCreated hands the
 * whole list to ActiveCenterAdapter, which draws one row per pair. Each row takes its name, icon
 * and color from the Active value, and tapping the row calls the paired lambda. The list is fixed
 * at construction, and the default empty list yields no rows.
 */
package com.lansanex.yiboapp.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.FramgentActiveListBinding
import com.lansanex.yiboapp.databinding.ItemActiveCenterBinding
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin

class V8ActiveCenterFragment(private val activeList: List<Pair<Active, () -> Unit>> = listOf()) :
    BaseFragmentKotlin() {
    private lateinit var binding: FramgentActiveListBinding

    /**
     * Each entry carries the label shown on its row, a drawable resource for the icon, and a hex
     * color string that tints the row, button and icon.
     */
    enum class Active(val activeName: String, val iconId: Int, private val colorCode: String) {
        MONEY_INCOME("余额宝", R.drawable.v8_ic_balance_generated_as_cash, "#f55b6a"),
        RED_PACKET("红包", R.drawable.v8_ic_red_packet, "#d81e06"),
        BIG_PAN("大转盘", R.drawable.v8_ic_big_pan, "#fd7324"),
        SIGN("签到", R.drawable.v8_ic_sign, "#1663c7"),
        DAILY_BONUS("每日加奖", R.drawable.v8_ic_daily_bonus, "#b20898"),
        WEEK_DEFICIT("周周转运", R.drawable.v8_ic_week_deficit, "#d85c10"),
        MID_AUTUMN("中秋博饼", R.drawable.v8_ic_mid_autumn, "#ffa500"),
        MINING("挖矿", R.drawable.v8_ic_mining, "#cc6600"),
        DRAGON_BOAT_RACE("赛龙舟", R.drawable.v8_ic_dragon_boat_race, "#36ab60");

        // Falls back to a default red when the color code can't be parsed
        val color: Int
            @ColorInt
            get() = try {
                Color.parseColor(colorCode)
            } catch (e: Exception) {
                Color.parseColor("#DC3B40")
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FramgentActiveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads the same list the fragment was built with, so the row order matches
        // the order of the pairs passed in.
        binding.activityRecycleView.adapter = ActiveCenterAdapter(activeList)
    }

    class ActiveCenterAdapter(private val activeList: List<Pair<Active, () -> Unit>>) :
        RecyclerView.Adapter<ActiveCenterViewHolder>() {
        /**
         * Set from the parent in onCreateViewHolder, which RecyclerView runs before any
         * onBindViewHolder for that holder, so the lateinit field is ready when onBindViewHolder
         * loads the icon.
         */
        private lateinit var context: Context
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveCenterViewHolder {
            context = parent.context
            return ActiveCenterViewHolder(
                ItemActiveCenterBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = activeList.size

        override fun onBindViewHolder(
            holder: ActiveCenterViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            val active = activeList[position].first
            holder.binding.apply {
                // A state spec holding a single 0 ends the match early and so matches every view
                // state, which gives the same tint whether the row is pressed, focused or idle.
                root.backgroundTintList = ColorStateList(
                    arrayOf(intArrayOf(0)),
                    intArrayOf(active.color)
                )
                activeName.text = active.activeName
                applyBtnText.setBackgroundColor(active.color)
                activeIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        active.iconId
                    )
                )
                activeIcon.imageTintList = ColorStateList(
                    arrayOf(intArrayOf(0)),
                    intArrayOf(active.color)
                )
                // The listener uses the position passed to this bind call to look up the pair's
                // lambda, so a tap runs the action of the entry that was bound here.
                root.setOnClickListener { activeList[position].second.invoke() }
            }
        }

    }

    class ActiveCenterViewHolder(val binding: ItemActiveCenterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
