/*
 * Shows an author's profile summary for one article id: a nickname and avatar letter, the total
 * award money, up to five of their articles and a four-column grid of awards. createIntent
 * launches the activity with the "articleId" extra, and onCreate reads that extra and calls
 * getData. getData fetches the detail wrapper from forumManager, stores it in articleDetailData
 * and only then calls initView, which fills every view from that stored field. A failed response,
 * a null body or any exception shows a toast instead.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lansanex.yiboapp.adapter.AwardAdapter
import com.lansanex.yiboapp.adapter.ForumPersonalArticlesAdapter
import com.lansanex.yiboapp.adapter.LatestPersonalArticleCallback
import com.lansanex.yiboapp.databinding.ViewPersonalPostLayoutBinding
import com.lansanex.yiboapp.entify.ArticleListItem
import com.lansanex.yiboapp.entify.AwardListItem
import com.lansanex.yiboapp.entify.PersonalArticleDetailWrapper
import com.lansanex.yiboapp.extension.firstVisibleCharacter
import com.lansanex.yiboapp.extension.toHtmlSpanned
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch

class PersonalPostActivity: BaseActivityKotlin() {

    private lateinit var binding: ViewPersonalPostLayoutBinding
    private lateinit var articleId: String
    private var articleDetailData: PersonalArticleDetailWrapper? = null

    companion object {
        /**
         * Starts the activity itself instead of returning the Intent; the extra key must match the
         * one read in onCreate.
         */
        fun createIntent(context: Context, articleId: String) {
            val intent = Intent(context, PersonalPostActivity::class.java)
            intent.putExtra("articleId", articleId)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewPersonalPostLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty id, which is still sent to the fetch.
        articleId = intent.getStringExtra("articleId") ?: ""
        binding.backText.setOnClickListener {
            finish()
        }
        getData()
    }

    private fun getData(){
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val res = ManagerFactory.forumManager.fetchPersonalArticleDetail(articleId)
                if (res.isSuccessful) {
                    val data = res.body()
                    if (data != null) {
                        articleDetailData = data
                        initView()
                    } else {
                        showToast("个人信息為空")
                    }
                } else {
                    showToast("无法取得个人信息: ${res.message()}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("无法取得个人信息")
            }
        }
    }

    private fun initView() {
        // The nickname comes from the first article; an empty list gives null, which is passed on
        // to both extension calls.
        val nickName = articleDetailData?.articleList?.firstOrNull()?.nickName

        binding.userName.text = nickName.toHtmlSpanned()
        binding.avatar.text = nickName.firstVisibleCharacter()
        val totalAwardMoney = articleDetailData?.totalAwardMoney ?: 0.0
        // 设置美国的本地化对象
        val symbols = DecimalFormatSymbols(Locale.US)
        // 使用DecimalFormat格式化数据
        val decimalFormat = DecimalFormat("#,##0.00",symbols)
        // With more than ten integer digits, DecimalFormat drops the high-order ones, so
        // 12345678901 prints as "2,345,678,901.00", while 1234567.5 prints as "1,234,567.50".
        decimalFormat.maximumIntegerDigits = 10
        val formattedData = decimalFormat.format(totalAwardMoney)
        binding.totalAwardMoney.text = "¥$formattedData"
        // The non-null assertions rely on initView being called only after getData has stored a
        // non-null body.
        initPersonalArticleRecyclerView(articleDetailData!!.articleList)
        initAwardRecyclerView(articleDetailData!!.awardList)

    }

    private fun initPersonalArticleRecyclerView(articles:List<ArticleListItem>) {
        binding.clForumView.setOnClickListener {
            // Tapping the section header opens the full article list for the same articleId.
            PersonalPostListActivity.createIntent(this, articleId)
        }
        if (articles.isEmpty()) {
            binding.rvForum.visibility = View.GONE
        } else {
            binding.rvForum.visibility = View.VISIBLE
            if (articles.isNotEmpty()) {
                // Only the first five articles are listed here.
                val adapter = ForumPersonalArticlesAdapter(articles.take(5)).apply {
                    personalArticleCallback = object : LatestPersonalArticleCallback {
                        override fun onPersonalArticleClicked(article: ArticleListItem) {
                            // Tapping an item opens the full list for this articleId, not the
                            // clicked article itself.
                            PersonalPostListActivity.createIntent(this@PersonalPostActivity, articleId)
                        }
                    }
                }
                binding.rvForum.adapter = adapter
            }
        }
    }

    private fun initAwardRecyclerView(awards: List<AwardListItem>) {
        // An empty award list hides the grid, and no layout manager or adapter is set on it.
        if (awards.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            // 创建GridLayoutManager并设置列数为4
            val layoutManager = GridLayoutManager(this, 4)
            // 设置设置RecyclerView的布局管理器
            binding.recyclerView.layoutManager = layoutManager
            // 设置RecyclerView的适配器
            val adapter = AwardAdapter(awards)
            binding.recyclerView.adapter = adapter
        }
    }
}
