/*
 * Loads paged records from a subclass-supplied request into a RecyclerView, with pull-to-refresh,
 * load-more at the list bottom and a throttled reload on resume. Every path goes through
 * fetchRecords, which sets pageNumber in the shared apiParams map and launches a coroutine that
 * calls requestRecords. On success the subclass extracts the rows, the has-more flag and the
 * header totals. A refresh resets to page 1 and bumps fetchGeneration so older replies are
 * dropped, while load-more only advances the page. Header totals are cached in headerInfo and
 * pushed to a RecordsViewPagerActivity host.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.activity.RecordsGameType
import com.lansanex.yiboapp.activity.RecordsViewPagerActivity
import com.lansanex.yiboapp.databinding.FragmentRecordsBinding
import com.lansanex.yiboapp.entify.ApiBaseResponse
import com.lansanex.yiboapp.extension.ifNotNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * 单子页, 列表页实现类
 */
abstract class RecordsFragment<T : Any, E> : Fragment() {

    protected lateinit var binding: FragmentRecordsBinding
    private lateinit var apiParams: HashMap<String, String>
    protected lateinit var gameType: RecordsGameType
    protected val recordList = mutableListOf<E>()
    private var pageNumber = 1
    /**
     * Bumped on every refresh so replies to requests started before it are ignored.
     */
    private var fetchGeneration = 0
    private var hasMoreRecords = false
    private var fetchTime = 0L
    private var headerInfo = RecordHeaderInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("ARGUMENTS_KEY_API_PARAMS") as? HashMap<String, String>)?.let { apiParams = it }
        // A null game type, which is the default of newInstance, falls back to LOTTERY.
        gameType = arguments?.getSerializable("ARGUMENTS_KEY_GAME_TYPE") as? RecordsGameType ?: RecordsGameType.LOTTERY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecordsBinding.inflate(inflater, container, false)
        binding.recordRecycleView.adapter = getRecordsAdapter() // 设置RecycleView的Adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh fetches with the stored params, starting again at page 1 with a new
        // generation.
        binding.recordRefreshLayout.setOnRefreshListener { fetchRecords() }
        binding.recordRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 列表到底并且列表是空闲状态, 拉取下一页
                    fetchRecords(isLoadMore = true)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 距离上次拉取数据不超过5秒时不重新拉取, 只刷新抬头数据
        fetchRecords(isBlockByFetchTime = true)
    }

    /**
     * 获取列表记录API
     * @param params API参数
     * @param isBlockByFetchTime 为true时, 距离上次拉取数据不超过5秒则不重新拉取
     */
    fun fetchRecords(
        params: HashMap<String, String> = try {
            apiParams
        } catch (e: UninitializedPropertyAccessException) {
            // Reached when onCreate found no params argument, so the first fetch fails with a hint
            // instead of a bare uninitialized error.
            throw UninitializedPropertyAccessException("apiParams尚未初始化，请注意是否使用.newInstance()建构RecordsFragment")
        },
        isLoadMore: Boolean = false,
        isBlockByFetchTime: Boolean = false
    ) {
        if (isLoadMore) {
            // 拉取下一页  无更多页则返回
            if (!hasMoreRecords) return
            // The page advances before the request, and its reply is appended to recordList.
            ++pageNumber
        } else {
            // 距离上次拉取数据不超过5秒时不重新拉取
            if (isBlockByFetchTime) {
                // The limit is 5000 ms; fetchTime starts at 0, so the first call always fetches.
                if (System.currentTimeMillis() - fetchTime <= 5.seconds.inWholeMilliseconds) {
                    (requireActivity() as? RecordsViewPagerActivity)?.updateHeaderInfo(headerInfo)
                    return
                }
            }
            fetchTime = System.currentTimeMillis()
            // Stored so later load-more calls reuse the same filters; the caller's map is then
            // changed by the page keys below.
            apiParams = params
            pageNumber = 1
            fetchGeneration++
        }
        apiParams[RECORDS_API_KEY_PAGE_NUMBER] = pageNumber.toString()
        apiParams[RECORDS_API_KEY_PAGE_SIZE] = "20"
        val requestGeneration = fetchGeneration
        lifecycleScope.launch {
            val httpResult = requestRecords(apiParams)
            // Load-more does not bump the generation, so a page-3 reply, for example, is kept
            // unless a refresh began while it was pending.
            if (requestGeneration != fetchGeneration) return@launch
            when (httpResult) {
                is HttpResult.Success -> {
                    // Page 1 is only requested by a refresh, so the old rows are replaced rather
                    // than appended to.
                    if (pageNumber == 1) recordList.clear()
                    httpResult.data?.run {
                        // A response that is not an ApiBaseResponse counts as a failure with an
                        // empty message, so no rows are added and no toast shows.
                        val (isSuccess, errorMessage) = when (this) {
                            is ApiBaseResponse -> Pair(this.isSuccess, msg)
                            else -> Pair(false, "")
                        }
                        if (isSuccess) {
                            recordList.addAll(getLatestRecordsList(this))
                            hasMoreRecords = hasMoreRecords(pageNumber, this)
                            // 当加载的记录比默认每页显示的数量小且 还可以加载下一页时, 自动加载下一页
                            if (recordList.size < "20".toInt() && hasMoreRecords) {
                                fetchRecords(isLoadMore = true)
                            }
                            binding.recordRecycleView.adapter?.notifyDataSetChanged()
                            binding.recordEmptyHint.visibility = if (recordList.isEmpty()) View.VISIBLE else View.GONE
                        } else errorMessage.ifNotNullOrEmpty { ToastUtils.showShort(it) }
                        // The header is rebuilt and pushed even when isSuccess is false.
                        headerInfo = getRecordHeaderInfo(this)
                        (requireActivity() as? RecordsViewPagerActivity)?.updateHeaderInfo(headerInfo)
                    }
                }
                is HttpResult.Error -> {
                    // Further load-more is blocked until the next refresh.
                    hasMoreRecords = false
                    ToastUtils.showShort(httpResult.message)
                }
            }
            // Stale replies return before this line, so the newer request clears the spinner.
            binding.recordRefreshLayout.isRefreshing = false
        }
    }

    /**
     * 请求订单数据
     */
    protected abstract suspend fun requestRecords(apiParams: Map<String, String>): HttpResult<T>

    /**
     * 获取订单实体类的列表
     * @param response 订单实体类
     */
    protected abstract fun getLatestRecordsList(response: T): List<E>

    /**
     * 合并抬头数据
     * @param response 订单数据类
     */
    protected abstract fun getRecordHeaderInfo(response: T): RecordHeaderInfo

    /**
     * 判断是否还有更多记录
     * @param currentPageNumber  当前页数
     */
    protected abstract fun hasMoreRecords(currentPageNumber: Int, response: T): Boolean

    /**
     * 获取Adapter
     */
    protected abstract fun getRecordsAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>
}
