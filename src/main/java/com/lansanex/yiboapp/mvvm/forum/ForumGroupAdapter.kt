/*
 * Lists forum groups with one highlighted row; a click reads the row position that
 * GroupInfoViewHolder keeps in the view's tag, moves the selection, redraws all rows and passes
 * that GroupInfo to the optional callback.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumGroupBinding

class ForumGroupAdapter(private val infoList: List<GroupInfo>, private var selectedPosition: Int) :
    RecyclerView.Adapter<GroupInfoViewHolder>(), View.OnClickListener {

    var callback: GroupAdapterCallback? = null

    override fun getItemCount(): Int = infoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupInfoViewHolder {
        val binding = ItemForumGroupBinding.inflate(LayoutInflater.from(parent.context))
        val params = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflating without a parent leaves the root with no layout params, so the full width is
        // set here.
        binding.root.layoutParams = params
        binding.root.setOnClickListener(this)
        return GroupInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupInfoViewHolder, position: Int) {
        holder.bindData(selectedPosition == position, infoList[position])
    }

    override fun onClick(v: View) {
        selectedPosition = v.tag as Int
        // Rebinds every row so the old row loses its bold look; moving from row 0 to row 2
        // restyles both.
        notifyDataSetChanged()
        callback?.onGroupSelected(infoList[selectedPosition])
    }
}
