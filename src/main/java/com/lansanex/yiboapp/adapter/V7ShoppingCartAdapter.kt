/*
 * Shows cart entries in one of two row layouts, picked by the constructor flag: an odds layout
 * whose stake edits write into the first play data, or a prize layout whose multiplier and cents
 * edits recompute the entry's money. Every edit, removal and holder creation calls onDataUpdate so
 * the host can refresh its totals. Taps on the input fields report the row position through
 * onItemClick. Both input widgets share the one NumberKeyboardView passed in.
 */
package com.lansanex.yiboapp.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.databinding.V7ShoppingCartItemBinding
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.ui.CentsType
import com.lansanex.yiboapp.utils.chineseToArabic
import com.lansanex.yiboapp.views.NumberKeyboardView
import java.text.DecimalFormat
import java.util.Locale

/**
 * The list is changed in place by removeItem, so the caller's list loses the entry too.
 */
class V7ShoppingCartAdapter(
    private val items: MutableList<OrderDataInfo>,
    private val isPeilvVersion: Boolean,
    private val numberKeyboardView: NumberKeyboardView,
    private val dataUpdateListener: OnDataUpdateListener
) : RecyclerView.Adapter<V7ShoppingCartAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: V7ShoppingCartItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onPeilvBind(orderItem: OrderDataInfo, position: Int) {
            val adapter = this@V7ShoppingCartAdapter
            // Requires a non-empty playDataList whose first element is a PeilvPlayData, or the
            // cast or index throws; data keeps pointing at this element even after the sorts below
            // reorder the list.
            val data = orderItem.playDataList[0] as PeilvPlayData
            var numberText: String?   = null

            // sortBy reorders the entry's own list, so the new order persists across rebinds.
            if (data.isCheckbox && orderItem.playDataList.size > 1) {
                // 按号码排序
                orderItem.playDataList.sortBy { it.number }
            }
            // 总和投注号码
            numberText = if (data.isCheckbox) {
                // Checkbox plays show every picked number joined by commas; otherwise the
                // bao3Number wins over the plain number when present.
                orderItem.playDataList.joinToString(",") { it.number }
            } else {
                data.bao3Number ?: data.number
            }
            binding.title.text = orderItem.touzhuInfo.playName
            if (ManagerFactory.gameManager.is11x5Zhixuan(orderItem.touzhuInfo.subPlayCode)) {
                // 按“第N位”的位置排序
                if (orderItem.playDataList.size > 1) {
                    // Orders entries by the Chinese numeral captured after 第, so the first
                    // position comes before the second.
                    orderItem.playDataList.sortBy { data ->
                        chineseToArabic(
                            "第([一二三四五六七八九十]+)".toRegex().find(data.itemName)?.groupValues?.get(1)
                        )
                    }
                }
                // groupBy keeps keys in first-seen order, so items 第一位/1, 第一位/2, 第二位/5 become 第一位
                // -> [1, 2] and 第二位 -> [5].
                val combinedData = orderItem.playDataList
                    .groupBy { it.itemName }
                    .mapValues { (_, list) -> list.map { it.number } }

                // 每个位置一行：位置-号码列表
                val result = buildString {
                    combinedData.keys.forEachIndexed { index, key ->
                        val joinedNumbers = combinedData[key]?.joinToString(",")
                        append(String.format(Locale.CHINA, "%s-%s", key, joinedNumbers))
                        // A newline goes only between lines, so the example yields
                        // "第一位-1,2\n第二位-5" with no trailing break.
                        if (index != combinedData.size - 1) append("\n")
                    }
                }
                binding.content.setText(result)
            } else {
                // Falls back to the sub-play name when the item name is null or empty.
                val itemName = data.itemName.ifNullOrEmpty {
                    orderItem.touzhuInfo.subPlayName
                }
                binding.content.setText(String.format(Locale.CHINA, "%s-%s", itemName, numberText))
            }
            binding.odds.setText(String.format(Locale.CHINA, "赔率%s", data.peilv))
            binding.oddsLayout.visibility = View.VISIBLE
            binding.jiangjinLayout.visibility = View.GONE
            // The stake is a Float cut to Int for the widget, so 2.5 shows as 2.
            binding.oddsCents.count = data.money.toInt()

            val onTextChangedListener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty or unparsable input stores a zero stake rather than failing.
                    data.money = s?.toString()?.toFloatOrNull() ?: 0f
                    updateDataListener()
                }
            }
            binding.oddsCents.setTextChangedListener(onTextChangedListener)
            binding.oddsCents.tag = onTextChangedListener
            binding.oddsCents.setKeyboardView(adapter.numberKeyboardView)
            binding.oddsCents.setOnClick {
                // The position is captured at bind time; removeItem rebinds the later rows so
                // their captured positions stay current.
                dataUpdateListener.onItemClick(position)
            }
            binding.clean.setOnClickListener {
                removeItem(position)
                updateDataListener()
            }
        }

        fun onJiangjinBind(item: OrderDataInfo, position: Int) {
            val adapter = this@V7ShoppingCartAdapter
            binding.title.text = item.playName
            binding.oddsLayout.visibility = View.GONE
            binding.jiangjinLayout.visibility = View.VISIBLE
            binding.content.text = item.numbers
            binding.zhushu.text = String.format("%s注", item.zhushu)
            binding.money.text = String.format("%s元", DecimalFormat("0.##").format(item.money))
            binding.count.setKeyboardView(adapter.numberKeyboardView)
            binding.count.setOnClick {
                dataUpdateListener.onItemClick(position)
            }
            binding.count.count = item.beishu

            val onTextChangedListener = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // One watcher serves both the count and the cents widget, so a change to either
                // reruns the whole calculation.
                override fun afterTextChanged(s: Editable?) {
                    val centsType = binding.jiangjinCents.centsType
                    item.mode = centsType.mode
                    item.beishu = binding.count.count
                    // Bets times the cents amount times the multiplier, doubled; for example 3
                    // bets, amount 1 and multiplier 2 give 12.
                    item.money = (item.zhushu * centsType.amount * item.beishu).toDouble() * 2
                    binding.money.text = String.format("%s元", DecimalFormat("0.##").format(item.money))
                    updateDataListener()
                }
            }
            binding.count.setTextChangedListener(onTextChangedListener)

            binding.jiangjinCents.setCentsText(CentsType.getCentsType(item.mode).text)
            binding.jiangjinCents.setTextChangedListener(onTextChangedListener)
            binding.jiangjinCents.setOnClick {
                dataUpdateListener.onItemClick(position)
            }

            binding.clean.setOnClickListener {
                removeItem(position)
                updateDataListener()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = V7ShoppingCartItemBinding.inflate(inflater, parent, false)
        // Because each position is its own view type, this runs for every row, and every run
        // notifies the listener.
        updateDataListener()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        if (isPeilvVersion) {
            holder.onPeilvBind(items[position], position)
        } else {
            holder.onJiangjinBind(items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row after the removed one so their click handlers pick up the shifted
        // positions.
        notifyItemRangeChanged(position, items.size - position)
    }

    private fun updateDataListener() {
        dataUpdateListener.onDataUpdate()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row a distinct view type, so RecyclerView never reuses
        // a holder from one position for another.
        return position
    }
}
