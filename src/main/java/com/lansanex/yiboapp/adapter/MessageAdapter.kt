/*
 * Binds a fixed list of ArticleDetailWrapper items to message rows: a one-character avatar from
 * the nickname, the name and content rendered from HTML, and the creation time. When is_award
 * equals "2", the row switches to an official style: the avatar is hidden and an award flag image
 * is loaded from the URL the forum manager gives for award_flag.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lansanex.yiboapp.databinding.ItemArticlesMessageBinding
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.extension.firstVisibleCharacter
import com.lansanex.yiboapp.extension.toHtmlSpanned
import com.lansanex.yiboapp.manager.ManagerFactory
import java.text.SimpleDateFormat

class MessageAdapter(private val messages: List<ArticleDetailWrapper>) :
    RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    inner class MessageViewHolder(val binding: ItemArticlesMessageBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemArticlesMessageBinding.inflate(inflater, parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        // The pattern gives year/month/day with 24-hour time, and a new formatter is built on
        // every bind.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        holder.binding.apply {
            messageAvatar.text = message.nickName.firstVisibleCharacter()
            messageName.text = message.nickName.toHtmlSpanned()
            messageContent.text = message.content.toHtmlSpanned()
            messageTime.text = dateFormat.format(message.createDatetime)
            // Both branches set all three visibilities, so a recycled row never keeps the other
            // style's views.
            if (message.is_award != "2") {
                messageAvatar.visibility = View.VISIBLE
                awardFlag.visibility = View.GONE
                official.visibility = View.GONE
            } else {
                messageAvatar.visibility = View.GONE
                official.visibility = View.VISIBLE
                awardFlag.visibility = View.VISIBLE
                Glide.with(root)
                    .load(ManagerFactory.getForumManager().getAwardFlagUrl(message.award_flag.orEmpty()))
                    .into(awardFlag)
            }
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
