/*
 * Fetches one person's article detail for the article id passed in the launching intent, then
 * shows the author's name and avatar letter above a single-column list of their posts. onCreate
 * reads the id and starts getData, whose coroutine stores the response in articleDetailData and
 * only then calls initView, which depends on that field being set. initView hands the article list
 * to initArticleRecyclerView, which builds the inner adapter. The adapter binds each post's title,
 * time, image thumbnails and video link, and routes taps to other screens through ManagerFactory.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ViewPersonalPostListLayoutBinding
import com.lansanex.yiboapp.entify.ArticleListItem
import com.lansanex.yiboapp.entify.PersonalArticleDetailWrapper
import com.lansanex.yiboapp.extension.firstVisibleCharacter
import com.lansanex.yiboapp.extension.toHtmlSpanned
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class PersonalPostListActivity : BaseActivityKotlin() {
    companion object {
        /**
         * Starts the activity itself instead of returning the Intent; the id travels under the
         * "articleId" extra that onCreate reads back.
         */
        fun createIntent(context: Context, articleId: String) {
            val intent = Intent(context, PersonalPostListActivity::class.java).apply {
                putExtra("articleId", articleId)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ViewPersonalPostListLayoutBinding
    private lateinit var articleId: String
    private var articleDetailData: PersonalArticleDetailWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewPersonalPostListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so the lateinit field is always initialized
        // before getData reads it.
        articleId = intent.getStringExtra("articleId") ?: ""

        binding.backText.setOnClickListener { finish() }
        // Only the layout and the back handler are set up here; the rest of the screen is filled
        // once the network result arrives.
        getData()
    }

    private fun initView() {
        // The name and the avatar both come from the first article's nickName, so every listed
        // article is shown under that one author.
        val userName = articleDetailData?.articleList?.firstOrNull()?.nickName
        binding.userName.text = userName.toHtmlSpanned()
        binding.avatar.text = userName.firstVisibleCharacter()
        // Only called from getData right after articleDetailData is assigned, which is what the
        // non-null assertion relies on.
        initArticleRecyclerView(articleDetailData!!.articleList)
    }

    private fun getData() {
        // lifecycleScope ties the request to the activity, so the coroutine is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                val response = ManagerFactory.forumManager.fetchPersonalArticleDetail(articleId)
                // Three outcomes end in a toast without touching the views: an empty body, a
                // non-success status (whose code is included in the message), or any thrown
                // exception.
                if (response.isSuccessful) {
                    response.body()?.let { result ->
                        articleDetailData = result
                        initView()
                    } ?: showToast("个人信息為空")
                } else {
                    val errorCode = response.code()
                    showToast("无法取得个人信息: $errorCode")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                showToast("无法取得个人信息")
            }
        }
    }

    private fun initArticleRecyclerView(awards: List<ArticleListItem>) {
        // With no posts the list is hidden and no adapter is attached.
        if (awards.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        }
        // A span count of 1 makes the grid a plain single-column list.
        val layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = PersonalArticleAdapter(awards)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Declared inner so binding can reach the activity's binding and
     * this@PersonalPostListActivity.
     */
    inner class PersonalArticleAdapter(private val articles: List<ArticleListItem>) : RecyclerView.Adapter<PersonalArticleAdapter.ArticleViewHolder>() {

        /**
         * Looks up each row's child views once when the row is inflated, so binding a row only
         * assigns values.
         */
        inner class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val parentView: View = itemView.findViewById(R.id.parentView)
            val textTitle: TextView = itemView.findViewById(R.id.textTitle)
            val textDatetime: TextView = itemView.findViewById(R.id.textDatetime)
            val linearImages: ViewGroup = itemView.findViewById(R.id.linearImages)
            val cardView1: View = itemView.findViewById(R.id.cardView1)
            val cardView2: View = itemView.findViewById(R.id.cardView2)
            val imageView1: ImageView = itemView.findViewById(R.id.imageView1)
            val imageView2: ImageView = itemView.findViewById(R.id.imageView2)
            val textVideo: TextView = itemView.findViewById(R.id.textVideo)
            val viewDivider: View = itemView.findViewById(R.id.viewDivider)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_post, parent, false)
            return ArticleViewHolder(view)
        }

        override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
            val article = articles[position]
            holder.textTitle.text = article.title
            val date = article.createDatetime
            // The pattern gives year/month/day, then the hour on a 24-hour clock and the minute.
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
            holder.textDatetime.text = sdf.format(date)

            // Every visibility is set in both branches because recycled rows keep the state of the
            // post they showed before.
            if (article.image1.isEmpty() && article.image2.isEmpty() && article.video1.isEmpty()) {
                holder.viewDivider.visibility = View.GONE
                holder.linearImages.visibility = View.GONE
            } else {
                holder.viewDivider.visibility = View.VISIBLE
                holder.linearImages.visibility = View.VISIBLE

                if (article.image1.isEmpty()) {
                    holder.cardView1.visibility = View.GONE
                } else {
                    holder.cardView1.visibility = View.VISIBLE
                    // Thumbnails load from the URL returned by getMediaUrl, cropped to fill the
                    // view, with a placeholder drawable on load error.
                    Glide.with(binding.root)
                        .load(ManagerFactory.forumManager.getMediaUrl(article.image1))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(holder.imageView1)
                    holder.cardView1.setOnClickListener {
                        ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "图片1", ManagerFactory.forumManager.getMediaUrl(article.image1))
                    }
                }

                if (article.image2.isEmpty()) {
                    holder.cardView2.visibility = View.GONE
                } else {
                    holder.cardView2.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(ManagerFactory.forumManager.getMediaUrl(article.image2))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(holder.imageView2)
                    holder.cardView2.setOnClickListener {
                        ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "图片2", ManagerFactory.forumManager.getMediaUrl(article.image2))
                    }
                }

                // The video listener is attached even when the link is hidden; a GONE view gets no
                // taps, so it only fires for posts with a video1 value.
                holder.textVideo.visibility = if (article.video1.isNotEmpty()) View.VISIBLE else View.GONE
                holder.textVideo.setOnClickListener {
                    ManagerFactory.routesManager.openSimpleWebActivity(binding.root.context, "影片", ManagerFactory.forumManager.getMediaUrl(article.video1))
                }
            }

            // A tap anywhere on the row calls CommunityPostActivity.createIntent with the
            // article's id and lotCode.
            holder.parentView.setOnClickListener {
                CommunityPostActivity.createIntent(this@PersonalPostListActivity, article.id, article.lotCode)
            }
        }

        /**
         * One row for each article in the list the adapter was built with.
         */
        override fun getItemCount() = articles.size
    }
}
