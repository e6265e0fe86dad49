/*
 * Renders personal center menu rows in a RecyclerView, choosing one of three item layouts from the
 * Version given at construction rather than from the view type. Binding forwards every row tap to
 * PersonalCenterCallBack.onClick, and rows using PersonCenterItemBinding also ask the callback for
 * the message count. In the V7 layout, type 1 rows act as headers that insert or remove their
 * child items directly in dataList, so positions shift while the list is on screen. update
 * replaces the whole list.
 */
package com.lansanex.yiboapp.mvvm.personal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.PersonCenterItemBinding
import com.lansanex.yiboapp.databinding.V7PersonalCenterItemBinding
import com.lansanex.yiboapp.databinding.V8PersonalCenterItemBinding
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.ThemeUtil

/**
 * dataList is stored as given and changed in place by expand, collapse and update, so the caller's
 * list changes along with it.
 */
class PersonalCenterAdapter(
    private val context: Context,
    private val version: Version,
    private val dataList: MutableList<PersonCenterItem>,
    private val callBack: PersonalCenterCallBack
) : RecyclerView.Adapter<PersonCenterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonCenterViewHolder {

        // Only version decides the layout. V3 and T8 share PersonCenterItemBinding, V8 has its
        // own, and V7 and every other version use the V7 layout.
        val binding: ViewBinding = when (version) {

            Version.V3 -> PersonCenterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            Version.V7 -> V7PersonalCenterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            Version.V8 -> V8PersonalCenterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // T8 reuses the V3 layout but forces a white row background and shows the divider
            // line.
            Version.T8 -> PersonCenterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                itemBg.setBackgroundResource(R.color.white)
                line.visibility = View.VISIBLE
            }

            else -> V7PersonalCenterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        }

        return PersonCenterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonCenterViewHolder, position: Int) {
        val item = dataList[position]
        val binding = holder.binding
        // The listener captures this bind's item, so it is set again on every bind to stay correct
        // after recycling.
        binding.root.setOnClickListener {
            callBack.onClick(item.menuType)
        }

        when (binding) {
            is PersonCenterItemBinding -> binding.apply {
                // SPACING rows show only the spacer and hide the content view, so they render as
                // blank separators.
                viewSpacing.visibility =
                    if (item.menuType == PersonCenterMenuType.SPACING) View.VISIBLE else View.GONE
                clItemView.visibility =
                    if (item.menuType == PersonCenterMenuType.SPACING) View.GONE else View.VISIBLE
                icon.setBackgroundResource(item.icon)
                txt.text = item.title

                if (item.menuType == PersonCenterMenuType.MESSAGE_CENTER) {
                    callBack.setMessageCount {
                        // The count can arrive after this holder has been recycled for another
                        // row. Re-reading the holder's current position drops the update unless
                        // that row is still MESSAGE_CENTER, and getOrNull also covers a holder
                        // that has no position.
                        if (dataList.getOrNull(holder.bindingAdapterPosition)?.menuType != PersonCenterMenuType.MESSAGE_CENTER) return@setMessageCount
                        helpNum.visibility = if(it > 0) View.VISIBLE else View.GONE
                        helpNum.text = it.toString()
                    }
                } else {
                    // This clears a badge left on a recycled holder that last showed the message
                    // row.
                    helpNum.visibility = View.GONE
                }
            }

            is V7PersonalCenterItemBinding -> binding.apply {
                title.text = item.title
                icon.setBackgroundResource(item.icon)
                if (item.type == 1) {
                    arrowRight.background.setTint(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2))

                    // Expands or collapses the group's child items below this row
                    binding.item.setOnClickListener {
                        // The position is read at click time because earlier expansions move this
                        // header. For example, a header at position 2 with three children inserts
                        // them at positions 3 to 5.
                        val firstIndex = holder.bindingAdapterPosition
                        if (item.isVisible) {
                            // Children are removed by equality, while the notified range assumes
                            // they sit directly after the header, which is where the insert branch
                            // places them.
                            dataList.removeAll(item.list.toSet())
                            notifyItemRangeRemoved(firstIndex + 1, item.list.size)
                        } else {
                            dataList.addAll(firstIndex + 1, item.list)
                            notifyItemRangeInserted(firstIndex + 1, item.list.size)
                        }
                        item.isVisible = !item.isVisible
                    }
                }
                // Type 2 rows get the nested styling, and their own isVisible flag decides whether
                // the content view is shown.
                if (item.type == 2) {
                    blank.visibility = View.VISIBLE
                    binding.item.setBackgroundColor(
                        ThemeUtil.getThemeColor(
                            context,
                            R.attr.colorV7BG3
                        )
                    )
                    title.setTextColor(ThemeUtil.getThemeColor(context, R.attr.colorV7Text1))
                    icon.background.setTint(ThemeUtil.getThemeColor(context, R.attr.colorV7Text1))
                    binding.item.visibility = if (item.isVisible) View.VISIBLE else View.GONE
                }
            }

            is V8PersonalCenterItemBinding -> binding.apply {
                viewSpacing.visibility =
                    if (item.menuType == PersonCenterMenuType.SPACING) View.VISIBLE else View.GONE
                clItemView.visibility =
                    if (item.menuType == PersonCenterMenuType.SPACING) View.GONE else View.VISIBLE
                title.text = item.title
                icon.setBackgroundResource(item.icon)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns item.type, although onCreateViewHolder ignores it, so the type only matters during
     * binding.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    /**
     * Clears every row, including children inserted by expansion, copies in list, and then redraws
     * all rows.
     */
    fun update(list: List<PersonCenterItem>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
