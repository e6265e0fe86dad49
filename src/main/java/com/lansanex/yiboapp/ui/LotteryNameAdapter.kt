/*
 * Shows lottery entries as cards and highlights the entry whose code matches the current
 * selection, using different theme colours for its text and card. A tap redraws the old and new
 * selected rows, stores the tapped entry as the selection and passes its position and entry to
 * onSelectedEvent. updateLotteryData replaces the list and redraws every row, and the current
 * selection stays as it was.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.databinding.ItemLotteryNameBinding
import com.lansanex.yiboapp.utils.ThemeUtil

class LotteryNameAdapter(
    private var nameList: List<LotteryData>,
    private var selectedLotteryData: LotteryData,
    private val onSelectedEvent: (Int, LotteryData) -> Unit
) : RecyclerView.Adapter<LotteryNameViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder to resolve the text colour.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LotteryNameViewHolder {
        context = parent.context
        val binding = ItemLotteryNameBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return LotteryNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LotteryNameViewHolder, position: Int) {
        // Selection is matched by code rather than by object, so an entry with the same code in a
        // list passed to updateLotteryData still shows as selected.
        val isSelected = nameList[position].code == selectedLotteryData.code
        holder.binding.apply {
            lotteryName.text = nameList[position].name
            lotteryName.setTextColor(ThemeUtil.getThemeColor(context, if (isSelected) R.attr.colorV7Text4 else R.attr.colorV7Text1))
            root.setCardBackgroundColor(
                ThemeUtil.getThemeColor(
                    root.context,
                    if (isSelected) {
                        R.attr.colorV7BG1
                    } else {
                        R.attr.colorV7BG3
                    }
                )
            )
            root.setOnClickListener {
                val selectedValue = nameList[position]
                // The old selection's index must be found before selectedLotteryData is
                // overwritten. The rebinds run later, after the new selection is stored, so the
                // old row draws as unselected and the tapped row as selected.
                notifyItemChanged(nameList.indexOf(selectedLotteryData))
                notifyItemChanged(position)
                selectedLotteryData = selectedValue
                onSelectedEvent(position, selectedLotteryData)
            }
        }
    }

    override fun getItemCount(): Int = nameList.count()

    fun updateLotteryData(lotteryList: List<LotteryData>) {
        this.nameList = lotteryList
        notifyDataSetChanged()
    }
}
