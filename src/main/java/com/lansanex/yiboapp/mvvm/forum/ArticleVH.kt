/*
 * Holds one forum row's binding, shows a ForumArticleLobby title and tags the root view with the
 * adapter position.
 */
package com.lansanex.yiboapp.mvvm.forum

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumBinding

class ArticleVH(val binding: ItemForumBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(data: ForumArticleLobby) {
        //開始綁定
        binding.root.tag = bindingAdapterPosition

        binding.txtForumTitleName.text = data.title
    }
}
