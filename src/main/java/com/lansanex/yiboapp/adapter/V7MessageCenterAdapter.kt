/*
 * Shows messages in a RecyclerView, one row per MessageData with its title, formatted creation
 * time and an unread marker hidden once status equals READ_STATUS. A row click stores that row's
 * adapter position and passes the item to the supplied callback. haveRead later marks the stored
 * item as read, so it relies on a prior click and an unchanged list. dataClear and addAll change
 * the backing list without notifying, so callers must trigger the refresh themselves.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.V7MessageItemBinding
import com.lansanex.yiboapp.entify.MessageData

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class V7MessageCenterAdapter(
    private val onClick : (MessageData)->Unit
): RecyclerView.Adapter<V7MessageCenterViewHolder>() {

    companion object{
        const val READ_STATUS = 2
    }

    /**
     * Position of the last clicked row. It starts at 0, so haveRead before any click marks the
     * first item, and it throws on an empty list.
     */
    private var readPosition = 0

    private val dataList = ArrayList<MessageData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V7MessageCenterViewHolder {
        return V7MessageCenterViewHolder(V7MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: V7MessageCenterViewHolder, position: Int) {


        with(holder.binding) {
            val data = dataList[position]
            item.setOnClickListener {
                // Read at click time rather than captured from position, so the stored index
                // follows the row's current place in the adapter.
                readPosition = holder.bindingAdapterPosition
                onClick(data)
            }
            title.text = data.title

            val date = Date(data.createTime)
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
            time.text = format.format(date)
            state.visibility = if (data.status == READ_STATUS){
                GONE
            }else{
                VISIBLE
            }

        }

    }


    fun haveRead(){
        dataList[readPosition].status = READ_STATUS
        notifyDataSetChanged()
    }

    fun allHaveRead(){
        dataList.forEach { it.status = READ_STATUS }
        notifyDataSetChanged()
    }

    fun dataClear(){
        dataList.clear()
    }

    fun addAll(list:List<MessageData>){
        dataList.addAll(list)
    }

    /**
     * Returns the backing list itself, so later addAll or dataClear calls show through the
     * returned reference.
     */
    fun getData(): List<MessageData> = dataList

}
