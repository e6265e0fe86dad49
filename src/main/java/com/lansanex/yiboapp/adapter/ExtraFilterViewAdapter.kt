/*
 * Shows one row per filter with its name and current option label, and opens a dropdown list of
 * that filter's options when the row is tapped. Each option is a pair of display text and
 * parameter value. The outer adapter keeps a map from each filter's key to its selected value; the
 * map is seeded from each item's selectedIndex and updated by the nested dropdown adapter's
 * selection callback. Each row's PopupWindow is built once, on first bind, and cached by position.
 * Dismissing a popup rebinds all rows, and a Main-thread coroutine scope delays the scroll to the
 * current choice.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemExtraFilterBinding
import com.lansanex.yiboapp.databinding.ItemExtraFilterDropdownBinding
import com.lansanex.yiboapp.databinding.ViewExtraFilterDropdownBinding
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.widget.SimpleVerticalDividerItemDecoration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExtraFilterViewAdapter(private val extraFilterList: List<ExtraFilterItem>) :
    RecyclerView.Adapter<ExtraFilterViewAdapter.FilterViewHolder>(), CoroutineScope {
    /**
     * Set from the parent in onCreateViewHolder, so itemHeight and theme colour lookups work only
     * after the first holder has been created.
     */
    private lateinit var context: Context
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()
    override fun getItemCount(): Int {
        return extraFilterList.size
    }

    private val itemHeight by lazy { context.resources.getDimension(R.dimen.item_drop_down_height).toInt() }
    /**
     * One cached popup per filter position; each entry stays null until that position is first
     * bound.
     */
    private val popupMenuList = MutableList<PopupWindow?>(extraFilterList.size) { null }
    /**
     * Maps each filter key to the second element of its selected option. Every item's
     * selectedIndex must be within its value list or construction throws, and if a key repeats,
     * the last item's value wins.
     */
    val extraFilterParams = hashMapOf<String, String>().apply {
        extraFilterList.forEach {
            put(it.key, it.value[it.selectedIndex].second)
        }
    }

    class FilterViewHolder(val binding: ItemExtraFilterBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        context = parent.context
        ItemExtraFilterBinding.inflate(LayoutInflater.from(context), parent, false).let {
            return FilterViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val extraFilterItem = extraFilterList[position]
        with(holder.binding) {
            filterName.text = extraFilterItem.name
            filterValue.text = extraFilterItem.value[extraFilterItem.selectedIndex].first
            // Resets the label to the normal colour on every bind, which undoes the highlight
            // applied when the popup opens.
            filterValue.setTextColor(ThemeUtil.getThemeColor(context, R.attr.colorV7Text2))
            run {
                // Reuses the popup already built for this position instead of inflating a new one.
                if (popupMenuList[position] != null) return@run
                PopupWindow().let {
                    popupMenuList[position] = it
                    val dropdownBinding = ViewExtraFilterDropdownBinding.inflate(LayoutInflater.from(context))
                    dropdownBinding.extraFilterDropDownRecyclerView.addItemDecoration(
                        SimpleVerticalDividerItemDecoration(
                            useMargin = (16.dp to 16.dp)
                        )
                    )
                    // Selecting an option stores the index on the item, shows the option's text in
                    // the row, records its value in extraFilterParams and closes the popup.
                    dropdownBinding.extraFilterDropDownRecyclerView.adapter =
                        ExtraFilterDropdownAdapter(extraFilterItem.value) { index ->
                            extraFilterItem.value[index].let { selectedItem ->
                                extraFilterItem.selectedIndex = index
                                filterValue.text = selectedItem.first
                                extraFilterParams[extraFilterItem.key] = selectedItem.second
                            }
                            it.dismiss()
                        }
                    it.contentView = dropdownBinding.root
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    // Caps the popup at 60% of the app screen height when the options would not
                    // fit. With itemHeight 120 px, 10 options and a 1800 px screen, 1200 > 1080,
                    // so the height becomes 1080; otherwise the popup wraps its content.
                    it.height = if (itemHeight * extraFilterItem.value.size > ScreenUtils.getAppScreenHeight() * 0.6){
                        (ScreenUtils.getAppScreenHeight() * 0.6).toInt()
                    } else {
                        WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    it.isOutsideTouchable = true
                    // Being focusable and outside-touchable lets a tap outside the popup or the
                    // back key dismiss it.
                    it.isFocusable = true
                    it.setOnDismissListener {
                        // Rebinding all rows restores the label colour once the popup closes.
                        notifyDataSetChanged()
                    }
                }
            }
            root.setOnClickListener { view ->
                popupMenuList[position]?.let {
                    it.showAsDropDown(view)
                    // Highlights the label while the popup is showing.
                    filterValue.setTextColor(ThemeUtil.getThemeColor(context, R.attr.colorV8BG1))
                    ViewExtraFilterDropdownBinding.bind(it.contentView).apply {
                        (extraFilterDropDownRecyclerView.adapter as? ExtraFilterDropdownAdapter)?.let {
                            val selectedIndex = it.selectedIndex
                            // Scrolls to the top, waits 20 ms on the main thread, then scrolls
                            // down by itemHeight times the dropdown's selectedIndex; for example,
                            // index 3 with a 48 px item height scrolls 144 px.
                            launch {
                                extraFilterDropDownRecyclerView.scrollToPosition(0)
                                delay(20)
                                extraFilterDropDownRecyclerView.scrollBy(0, itemHeight * selectedIndex)

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists the options of one filter, marks the selected one, and reports taps by index through
     * onItemSelected.
     */
    class ExtraFilterDropdownAdapter(
        private val itemList: List<Pair<String, String>>,
        val onItemSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<ExtraFilterDropdownAdapter.FilterDropDownViewHolder>() {
        private lateinit var context: Context
        /**
         * Index of the checked option; it starts at 0.
         */
        var selectedIndex = 0

        class FilterDropDownViewHolder(val binding: ItemExtraFilterDropdownBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterDropDownViewHolder {
            context = parent.context
            ItemExtraFilterDropdownBinding.inflate(LayoutInflater.from(context), parent, false).let {
                return FilterDropDownViewHolder(it)
            }
        }

        override fun getItemCount() = itemList.size
        override fun onBindViewHolder(holder: FilterDropDownViewHolder, position: Int) {
            itemList[position].let {
                with(holder.binding) {
                    itemName.text = it.first
                    // The same comparison sets both the check icon's visibility and the colour of
                    // the option name.
                    selectedIcon.isVisible = (selectedIndex == position).also {
                        itemName.setTextColor(ThemeUtil.getThemeColor(context, if (it) R.attr.colorV8BG1 else R.attr.colorV7Text2))
                    }
                    root.setOnClickListener {
                        // bindingAdapterPosition gives the row's position at tap time rather than
                        // the position captured at bind.
                        selectedIndex = holder.bindingAdapterPosition
                        onItemSelected(selectedIndex)
                        // Rebinds all rows so the check moves from the old option to the new one.
                        notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
