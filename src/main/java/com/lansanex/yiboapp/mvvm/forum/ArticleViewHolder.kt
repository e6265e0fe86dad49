/*
 * Renders one forum article row in a RecyclerView list, or a loading spinner when the article slot
 * is still null. bindData is the single entry point: it switches between the spinner and the
 * content container, fills the text fields, then shows only the media cards and badge the article
 * actually carries. Image and video URLs come from the forum manager, and each tap opens that URL
 * in a simple web screen through the routes manager. Views are reused between rows, so every
 * branch sets both the visible and the gone state.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemForumArticleBinding
import com.lansanex.yiboapp.extension.toHtmlSpanned
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty

import java.text.SimpleDateFormat

/**
 * 论坛文章列表项 ViewHolder
 */
class ArticleViewHolder(val binding: ItemForumArticleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One formatter per holder, using the device's default locale and time zone, producing text
     * such as year/month/day followed by 24-hour time.
     */
    private val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")

    fun bindData(callback: ArticleAdapterCallback?, article: ForumArticle?) {
        // Set before the null check, so the root view carries its adapter position in both the
        // loading and the loaded state.
        binding.root.tag = bindingAdapterPosition
        
        // A null article is treated as a row still loading: only the two container visibilities
        // change, and the hidden child views keep whatever the previous item bound.
        if (article == null) {
            binding.parentView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.parentView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            
            // 绑定文本数据
            binding.textTitle.text = article.title.toHtmlSpanned()
            binding.textNickname.text = article.nickName.toHtmlSpanned()
            // Counts fall back to the literal "0", so a missing view or reply count still shows a
            // number.
            binding.textViewCount.text = article.viewCount.ifNullOrEmpty { "0" }
            binding.textCommentCount.text = article.replyCount.ifNullOrEmpty { "0" }
            binding.textDatetime.text = sdf.format(article.timestamp)
            
            // 处理媒体显示 (图片与视频)
            if (article.image1.isNullOrEmpty() && article.image2.isNullOrEmpty() && article.video1.isNullOrEmpty()) {
                binding.viewDivider.visibility = View.GONE
                binding.linearImages.visibility = View.GONE
            } else {
                binding.viewDivider.visibility = View.VISIBLE
                binding.linearImages.visibility = View.VISIBLE
                
                // 图片1
                if (!article.image1.isNullOrEmpty()) {
                    binding.cardView1.visibility = View.VISIBLE
                    // The same media URL is used for the thumbnail and the click target; a failed
                    // load shows the default placeholder picture, center-cropped.
                    Glide.with(binding.root).load(ManagerFactory.forumManager.getMediaUrl(article.image1))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(binding.imageView1)
                    binding.cardView1.setOnClickListener {
                        ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "图片1", ManagerFactory.forumManager.getMediaUrl(article.image1))
                    }
                } else {
                    binding.cardView1.visibility = View.GONE
                }
                
                // 图片2
                if (!article.image2.isNullOrEmpty()) {
                    binding.cardView2.visibility = View.VISIBLE
                    Glide.with(binding.root).load(ManagerFactory.forumManager.getMediaUrl(article.image2))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(binding.imageView2)
                    binding.cardView2.setOnClickListener {
                        ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "图片2", ManagerFactory.forumManager.getMediaUrl(article.image2))
                    }
                } else {
                    binding.cardView2.visibility = View.GONE
                }

                // 勋章/徽章处理
                if (!article.awardFlag.isNullOrEmpty()) {
                    binding.awardFlag.visibility = View.VISIBLE
                    binding.official.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(ManagerFactory.forumManager.getAwardFlagUrl(article.awardFlag))
                        .into(binding.awardFlag)
                } else {
                    binding.awardFlag.visibility = View.GONE
                    binding.official.visibility = View.GONE
                }

                // 视频处理
                binding.textVideo.visibility = if (!article.video1.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.textVideo.setOnClickListener {
                    ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "影片", ManagerFactory.forumManager.getMediaUrl(article.video1.orEmpty()))
                }
            }
        }
    }
}
