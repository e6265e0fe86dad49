/*
 * Binds a list of articles to forum item rows and passes a tap on any row to
 * personalArticleCallback along with the matching article.
 */
package com.lansanex.yiboapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.databinding.ItemForumBinding
import com.lansanex.yiboapp.entify.ArticleListItem

class ForumPersonalArticlesAdapter(private val articles: List<ArticleListItem>) :
    RecyclerView.Adapter<PersonalArticleVH>(), View.OnClickListener {

    var personalArticleCallback: LatestPersonalArticleCallback? = null
    override fun getItemCount() = articles.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalArticleVH {
        val binding = ItemForumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter itself is the single click listener for every row.
        binding.root.setOnClickListener(this)
        return PersonalArticleVH(binding)
    }

    override fun onBindViewHolder(holder: PersonalArticleVH, position: Int) = holder.bind(articles[position])
    override fun onClick(v: View) {
        // Reads the row's position from its tag, which must be an Int index into articles or the
        // cast throws. If no callback is set, the tap is ignored.
        val index = (v.tag as Int)
        personalArticleCallback?.onPersonalArticleClicked(articles[index])
    }
}
