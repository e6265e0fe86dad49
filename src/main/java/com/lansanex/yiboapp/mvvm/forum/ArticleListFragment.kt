/*
 * Shows a paged list of forum articles for one lot code and article type, both read from the
 * fragment arguments in onCreate. fetchArticles requests the current page through the forum
 * manager inside lifecycleScope. It then either shows the empty view or hands the response to
 * refreshRecyclerArticle, which fills the adapter. The page counter and the isLoadingNextPage flag
 * are shared state: swipe-to-refresh and onResume reset page to 1, and the scroll listener
 * increments it when the last row becomes visible. Nothing is requested while lotCode is empty.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.activity.CommunityPostActivity
import com.lansanex.yiboapp.databinding.FragmentArticleListBinding
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ArticleListFragment : BaseFragmentKotlin() {

    /**
     * Both start empty and are filled in onCreate; while lotCode stays empty, fetchArticles
     * returns without sending a request.
     */
    var articleType: String = ""
    var lotCode: String = ""

    private val forumManager = ManagerFactory.getForumManager()

    // 記錄當前要抓取的 Page
    private var page : Int = 1
    lateinit var binding : FragmentArticleListBinding

    private var articleAdapter: ForumArticleAdapter? = null;

    /**
     * Set by the scroll listener before it requests the next page, and cleared about 100 ms after
     * that request finishes, so repeated scroll callbacks don't start overlapping loads.
     */
    private var isLoadingNextPage: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(type: String, lotCode: String): ArticleListFragment {
            // 一定要有空的 Constructor
            val fragment = ArticleListFragment()
            // The values travel in the arguments Bundle under the keys "type" and "lotCode", which
            // onCreate reads back, so they are restored when the system recreates the fragment.
            val args = Bundle()
            args.putString("type", type)
            args.putString("lotCode", lotCode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to an empty string.
        this.articleType = arguments?.getString("type") ?: ""
        this.lotCode = arguments?.getString("lotCode") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // 使用 ViewBinding 加載 XML layout
        binding = FragmentArticleListBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Binding 初始化之後
        binding.swipeRefreshLayout.isEnabled = true
        // Clears the current rows and restarts from page 1, so the refresh response is treated as
        // a first page.
        binding.swipeRefreshLayout.setOnRefreshListener {
            articleAdapter?.clearAll()
            page = 1;
            // 重新整理當前選中的
            fetchArticles()
        }

        // 設置 RecyclerView 的滾動監聽器
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int, dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
                // itemCount is null until the first non-empty response creates the adapter, so the
                // check below fails before then. Example: with 20 rows and the last visible
                // position at 19, 19 + 1 == 20 requests the next page, but only if hasNextPage is
                // true.
                val totalItemCount = articleAdapter?.itemCount
                // 檢查是否需要加載下一頁
                if (lastVisibleItemPosition != null && lastVisibleItemPosition + 1 == totalItemCount
                    && articleAdapter!!.hasNextPage && !isLoadingNextPage) {
                    isLoadingNextPage = true
                    page += 1
                    fetchArticles()
                }
            }
        })

    }

    override fun onResume() {
        super.onResume();
        // Every resume, including the first display, reloads page 1.
        page = 1;
        fetchArticles()
    }

    /**
     * Only stores the code and resets the page; the caller must call fetchArticles to load data
     * for it.
     */
    fun updateLotCode(newLotCode: String) {
        this.lotCode = newLotCode
        page = 1;
    }

    fun fetchArticles() {
        if(lotCode.isEmpty()) return
        // 請求 API 數據
        // 在協程中執行需要切換線程的操作
        lifecycleScope.launch {
            httpRequest {
                forumManager.fetchAllArticles(this@ArticleListFragment.lotCode, articleType, page)
            }.ifSuccess{
                val list = it.list
                it.msg?.let {
                    if (it.isNotEmpty()) showToast(it )
                }
                // A null or empty list, on any page, hides the list and shows the empty view; the
                // login prompt appears only when the user is not logged in.
                if (list.isNullOrEmpty()) {
                    binding.swipeRefreshLayout.visibility = View.GONE
                    binding.relativeEmpty.visibility = View.VISIBLE
                    binding.textLogin.visibility = if (ManagerFactory.getUserManager().isLogin()) View.GONE else View.VISIBLE
                }else{
                    binding.swipeRefreshLayout.visibility = View.VISIBLE
                    binding.relativeEmpty.visibility = View.GONE
                    refreshRecyclerArticle(it)
                }
            }.ifError {
                showToast("无法取得论坛信息 " + it)
                // When a next-page load fails, the counter is rolled back so the next scroll
                // retries the same page.
                if (isLoadingNextPage && page > 1) page -= 1
            }
            // Runs after either outcome, stopping the refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = false

            delay(100)
            isLoadingNextPage = false
        }

    }

    fun refreshRecyclerArticle(data: ForumArticleResponse) {
        // The adapter, its click callback and the layout manager are created once, on the first
        // non-empty response.
        if (articleAdapter == null) {
            articleAdapter = ForumArticleAdapter(mutableListOf())
            articleAdapter!!.callback =
                object : ArticleAdapterCallback {
                    override fun onArticleClicked(data: ForumArticle) {
                        CommunityPostActivity.createIntent(requireContext(), data.id, lotCode)
                    }
                }
            // 设置 LayoutManager
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // 设置 Adapter
            binding.recyclerView.adapter = articleAdapter
        }
        // data.list is non-null here because fetchArticles only calls this method for a non-empty
        // list. The third argument is true only for pages after the first.
        articleAdapter!!.updateArticles(data.list!!, data.hasNext, page != 1)
    }
}
