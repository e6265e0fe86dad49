/*
 * Binds an article row, showing its title and storing the holder's adapter position.
 */
package com.lansanex.yiboapp.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumBinding
import com.lansanex.yiboapp.entify.ArticleListItem

class PersonalArticleVH(val binding: ItemForumBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ArticleListItem) {
        // The position is captured at bind time in the root view's tag, for code that later reads
        // it back from the view.
        binding.root.tag = bindingAdapterPosition
        binding.txtForumTitleName.text = data.title
    }
}
