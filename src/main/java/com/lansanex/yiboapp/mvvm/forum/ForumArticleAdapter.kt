/*
 * Lists forum articles, with one extra trailing row while hasNextPage is true, and that row binds
 * a null article. Each item view uses this adapter as its click listener, which maps the view's
 * tag to an article for callback.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.databinding.ItemForumArticleBinding
import com.lansanex.yiboapp.extension.getDp

class ForumArticleAdapter(private val articles: MutableList<ForumArticle>) : RecyclerView.Adapter<ArticleViewHolder>(), View.OnClickListener {
    var hasNextPage: Boolean = false
    var callback: ArticleAdapterCallback? = null

    /**
     * When isAppendData is false the list is replaced, as on a refresh; when it is true the new
     * page is added after the current items.
     */
    fun updateArticles(newArticles: List<ForumArticle>, hasNextPage: Boolean, isAppendData: Boolean) {
        if (!isAppendData) {
            articles.clear()
        }
        this.articles.addAll(newArticles)
        this.hasNextPage = hasNextPage
        notifyDataSetChanged()
    }

    fun clearAll() {
        articles.clear()
        notifyDataSetChanged()
    }

    /**
     * With 10 articles and hasNextPage true this returns 11, so position 10 is the extra row.
     */
    override fun getItemCount(): Int = articles.size + if (hasNextPage) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = ItemForumArticleBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(16.getDp(), 8.getDp(), 16.getDp(), 0)
        }
        binding.root.setOnClickListener(this) // Tự động xử lý click cho toàn bộ item
        return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bindData(callback, articles.getOrNull(position))
    }

    override fun onClick(v: View) {
        // The tag must hold the item's position as an Int; the check below ignores clicks on the
        // extra row.
        val position = v.tag as Int
        if (position < articles.size) {
            callback?.onArticleClicked(articles[position])
        }
    }
}
