/*
 * Shows help topics as a list of titles. Tapping a title passes that topic's title and content to
 * the callback given to the constructor. addAll replaces the stored topics.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.HelpCenterItemBinding
import com.lansanex.yiboapp.entify.HelpCenterDataItem

class HelpCenterAdapter(
    private val callBack: (String, String) -> Unit
) : RecyclerView.Adapter<HelpCenterAdapter.HelpCenterViewHolder>() {

    private var dataList: ArrayList<HelpCenterDataItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpCenterViewHolder {
        val itemBinding = HelpCenterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HelpCenterViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: HelpCenterViewHolder, position: Int) {
        val binding = holder.binding
        val data = dataList[position]
        binding.title.text = data.title
        // The listener sits on the title view rather than the whole row and captures this row's
        // entry.
        binding.title.setOnClickListener { callBack.invoke(data.title, data.content) }
    }

    /**
     * Clears and then refills, so repeated calls replace the entries instead of adding to them.
     */
    fun addAll(data: List<HelpCenterDataItem>) {
        dataList.clear()
        dataList.addAll(data)
    }

    class HelpCenterViewHolder(val binding: HelpCenterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
