/*
 * Renders a list of strings as selectable rows inside a dialog and marks the row at
 * selectedPosition as selected. A tap records the new position, passes the chosen text with its
 * index to the listener, then dismisses the dialog. No notify call is made, because the dialog
 * closes instead of redrawing the selection.
 */
package com.lansanex.yiboapp.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemDialogListSelectableBinding

/**
 * @describe a list which the selected item is checked
 */
class ListSelectableAdapter(private val dialog: Dialog, private val optionsList: List<String>, private val onItemSelectedListener: (Pair<String, Int>) -> Unit, private var selectedPosition: Int = RecyclerView.NO_POSITION) : RecyclerView.Adapter<ListSelectableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListSelectableViewHolder {
        return ListSelectableViewHolder(ItemDialogListSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = optionsList.size

    override fun onBindViewHolder(holder: ListSelectableViewHolder, position: Int) {
        holder.binding.root.run {
            // With the default NO_POSITION, no row starts selected.
            isSelected = position == selectedPosition
            text = optionsList[position]
            setOnClickListener {
                selectedPosition = position
                onItemSelectedListener.invoke(optionsList[position] to position)
                dialog.dismiss()
            }
        }
    }
}
