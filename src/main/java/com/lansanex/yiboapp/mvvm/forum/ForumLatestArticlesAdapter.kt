/*
 * Lists the latest forum articles and passes a tapped article to the optional callback, using the
 * row position held in the clicked view's tag.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumBinding

class ForumLatestArticlesAdapter(private val articles: List<ForumArticleLobby>) :
    RecyclerView.Adapter<ArticleVH>(), View.OnClickListener {

    var articleCallback: LatestArticleCallback? = null

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleVH {
        // Passing the parent with attachToRoot false lets the item's layout params apply, while
        // RecyclerView does the attaching.
        val binding = ItemForumBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        binding.root.setOnClickListener(this)
        return ArticleVH(binding)
    }

    override fun onBindViewHolder(holder: ArticleVH, position: Int) {
        holder.bind(articles[position])
    }

    override fun onClick(v: View) {
        // The tag must hold an Int position, or this cast throws.
        val position = v.tag as Int
        articleCallback?.onArticleClicked(articles[position])
    }
}
