/*
 * Shows one community forum article with its comments and, when the article's lottery code is in
 * the cached lottery list, a betting header and bet button. onCreate reads articleId and lotCode
 * from the launching intent, and initView then wires the post button, checks the cached lottery
 * list and starts loading the lottery plays. Every onResume reloads the article. One response list
 * feeds both the article header (element 0) and the comment list (the remaining elements). The
 * follow state lives in isFollow and is changed only through setFollowButton, so callers must set
 * it to the opposite of the wanted state before the first call.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.simon.view.webview.WebUtil
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.MessageAdapter
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.databinding.ViewCommunityPostLayoutBinding
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.extension.firstVisibleCharacter
import com.lansanex.yiboapp.extension.toHtmlSpanned
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.CommunityPostHeader
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class CommunityPostActivity : BaseActivityKotlin() {

    private lateinit var binding: ViewCommunityPostLayoutBinding

    /**
     * Assigned only when the plays request for lotCode succeeds; otherwise it stays null.
     */
    private var headerDelegate: CommunityPostHeader? = null

    private lateinit var messageAdapter: MessageAdapter
    /**
     * Whole detail response: index 0 is the article and every later element is a comment.
     */
    private var articleDetailData: List<ArticleDetailWrapper> = emptyList()
    /**
     * Starts as the same list as articleDetailData; initMessageRecyclerView replaces it with a
     * copy that lacks the article.
     */
    private var messageData: List<ArticleDetailWrapper> = emptyList()

    /**
     * After setFollowButton runs, true means the button shows the following state ("关注中").
     */
    private var isFollow : Boolean = false

    private lateinit var articleId: String
    private lateinit var lotCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewCommunityPostLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty string, so later requests still run, using "" as the id
        // or code.
        articleId = intent.getStringExtra("articleId") ?: ""
        lotCode = intent.getStringExtra("lotCode") ?: ""

        initView()
    }

    private fun initView() {
        binding.title.let {
            it.middleTitle.text = "社区大厅"
            it.backText.setOnClickListener {
                onBackPressed()
            }
        }
        // Posting a comment needs a logged-in user who also passes checkFormalPlayer; guests get
        // the login dialog instead.
        binding.messagePost.setOnClickListener {
            if (ManagerFactory.getUserManager().isLogin) {
                ManagerFactory.getUserManager().checkFormalPlayer(this) {
                    PostCommentActivity.createIntent(this, articleId)
                }
            } else {
                showLoginDialog()
            }
        }

        /*彩种列表中有该彩种才显示下注信息 否则隐藏*/
        val lotteryJson = YiboPreference.instance(this).lotterys
        // The lottery list is stored in preferences as a JSON array of LotteryData and is parsed
        // again each time this runs.
        val allList: List<LotteryData> = Gson().fromJson(lotteryJson, object : TypeToken<ArrayList<LotteryData?>?>() {}.type)
        var isContain = false
        for (item in allList) {
            if (item.code == lotCode) {
                isContain = true
                break
            }
        }

        // The betting header and bet button show only when some cached lottery has exactly the
        // code lotCode.
        if (!isContain) {
            // 隐藏下注区域
            hideLotteryInfo()
        }
        // Runs even when the betting area was just hidden, so the plays header is still built for
        // the hidden views.
        fetchLotteryPlays()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the article and comments reload when the
        // user returns, for example after posting a comment.
        getArticleDetail()
    }

    private fun hideLotteryInfo() {
        val headerBinding = binding.touzhuHeader

        headerBinding.apply {
            LotteryQihao.visibility = View.GONE
            LotteryCountDown.visibility = View.GONE
            line.visibility = View.GONE
            openResultLayout.visibility = View.GONE
            linearLastNumbers.visibility = View.GONE
        }

        binding.article.touzhuButton.visibility = View.GONE
    }

    /**
     * Needs articleDetailData to be non-empty; getArticleDetail calls this only after a non-empty
     * response.
     */
    private fun initArticleView() {
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm")
        binding.article.let {
            it.articleTitle.text = articleDetailData[0].title
            val userName = articleDetailData[0].nickName
            it.name.text = userName.toHtmlSpanned()
            it.avatar.text = userName.firstVisibleCharacter()
            // setFollowButton flips the flag, so the value is inverted first: server "0" sets true
            // here, which the call turns into false and the "关注" text; any other value ends as
            // true with "关注中".
            isFollow = articleDetailData[0].isFollow == "0"
            setFollowButton(false)
            it.followButton.setOnClickListener {
                if (ManagerFactory.getUserManager().isLogin) {
                    ManagerFactory.getUserManager().checkFormalPlayer(this) {
                        fetchFollow()
                    }
                } else {
                    showLoginDialog()
                }
            }
            // Uses the device's default locale and time zone.
            it.articleTime.text = formatter.format(articleDetailData[0].createDatetime)
            it.views.text = articleDetailData[0].viewCount

            it.touzhuButton.setOnClickListener {
                if (ManagerFactory.getUserManager().isLogin) {
                    onCaipiaoClicked(lotCode)
                } else {
                    showLoginDialog()
                }
            }

            // Element 0 is the article, so a response of 4 elements shows "评论区 (3)".
            it.messageCount.text = "评论区 (${articleDetailData.size - 1})"

            WebUtil.setVocalconcerDetail(it.webView, articleDetailData[0].content)

            val article = articleDetailData[0]
            // The divider and media row are hidden only when both images and the video are all
            // null or empty.
            if (article.image1.isNullOrEmpty() && article.image2.isNullOrEmpty() && article.video1.isNullOrEmpty()) {
                it.viewDivider.visibility = View.GONE
                it.linearImages.visibility = View.GONE
            } else {
                it.viewDivider.visibility = View.VISIBLE
                it.linearImages.visibility = View.VISIBLE

                if (!article.image1.isNullOrEmpty()) {
                    it.cardView1.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(ManagerFactory.getForumManager().getMediaUrl(article.image1))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(it.imageView1)
                    it.cardView1.setOnClickListener {
                        ManagerFactory.getRoutesManager().openSimpleWebActivity(this, "图片1", ManagerFactory.getForumManager().getMediaUrl(article.image1))
                    }
                } else {
                    it.cardView1.visibility = View.GONE
                }

                if (!article.image2.isNullOrEmpty()) {
                    it.cardView2.visibility = View.VISIBLE
                    Glide.with(binding.root)
                        .load(ManagerFactory.getForumManager().getMediaUrl(article.image2))
                        .apply(RequestOptions().centerCrop().error(R.drawable.default_placeholder_picture))
                        .into(it.imageView2)
                    it.cardView2.setOnClickListener {
                        ManagerFactory.getRoutesManager().openSimpleWebActivity(this, "图片2", ManagerFactory.getForumManager().getMediaUrl(article.image2))
                    }
                } else {
                    it.cardView2.visibility = View.GONE
                }

                it.textVideo.visibility = if (!article.video1.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The listener is set even when the video text is hidden; a click opens the web
                // page and then calls UsualMethod.viewLink with the same media URL.
                it.textVideo.setOnClickListener {
                    ManagerFactory.getRoutesManager().openSimpleWebActivity(this, "影片", ManagerFactory.getForumManager().getMediaUrl(article.video1.orEmpty()))
                    UsualMethod.viewLink(this, ManagerFactory.getForumManager().getMediaUrl(article.video1.orEmpty()))
                }

            }

            // Both the name and the avatar open PersonalPostActivity with the article id, not a
            // user id.
            binding.article.name.setOnClickListener {
                PersonalPostActivity.createIntent(this, articleId)
            }
            binding.article.avatar.setOnClickListener {
                PersonalPostActivity.createIntent(this, articleId)
            }
        }
    }

    private fun initMessageRecyclerView() {
        // A size of 1 means the response holds only the article, so the empty-comments view is
        // shown.
        if (messageData.size > 1) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.messageEmpty.visibility = View.GONE

            // Drops the article so that only comments reach the adapter; a copy is made, so
            // articleDetailData keeps its element 0.
            messageData = messageData.toMutableList().apply { removeFirst() }

            // A new layout manager and a new adapter are created on each reload rather than
            // updating the old ones.
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            messageAdapter = MessageAdapter(messageData).apply {
                binding.recyclerView.adapter = this
            }
            messageAdapter.notifyDataSetChanged()
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.messageEmpty.visibility = View.VISIBLE
        }
    }

    private fun getArticleDetail() {
        lifecycleScope.launch {
            try {
                val response = ManagerFactory.getForumManager().fetchArticleDetail(articleId)
                // An empty response keeps the previous data and views and only shows a toast.
                if (response.isEmpty()) {
                    // 没有获取到详情
                    showToast("无法取得文章信息")
                } else {
                    articleDetailData = response
                    messageData = response
                    initArticleView()
                    initMessageRecyclerView()
                }
            } catch (e: Exception) {
                // Request or view errors are only printed, and the screen keeps what it showed
                // before.
                e.printStackTrace()
            }
        }
    }

    private fun fetchLotteryPlays() {
        lifecycleScope.launch {
            when (val result = httpRequest {
                ManagerFactory.getGameManager().fetchLotteryPlays(lotCode)
            }) {
                is HttpResult.Success<LocPlaysWraper> -> {
                    val playsList = result.data
                    // isSuccess is a flag inside the response body, so a transport success can
                    // still fail here.
                    if (playsList.isSuccess) {
                        headerDelegate = CommunityPostHeader(lifecycleScope, binding.touzhuHeader, playsList.content)
                    } else {
                        showToast(playsList.msg.ifNullOrEmpty { "同步玩法失败" })
                        // The response code is passed on so that checkSessionValidity can react to
                        // an expired session.
                        checkSessionValidity(playsList.code)
                    }
                }
                is HttpResult.Error ->{
                    showToast(result.message.ifNullOrEmpty { "同步玩法失败" })
                }
            }
        }
    }

    /**
     * Fetches the plays again instead of reusing the earlier fetchLotteryPlays result, and takes
     * the access token from this new response.
     */
    private fun onCaipiaoClicked(code: String) {
        lifecycleScope.launch {
            when (val result = httpRequest {
                ManagerFactory.getGameManager().fetchLotteryPlays(code)
            }) {
                is HttpResult.Success<LocPlaysWraper> -> {
                    val playData = result.data
                    if (!playData.isSuccess) {
                        showToast("无法取得彩种玩法")
                    } else {
                        // The token is saved before the null check on content, so it is stored
                        // even when no page opens.
                        YiboPreference.instance(this@CommunityPostActivity).setToken(playData.accessToken)
                        // With null content nothing opens and no message is shown.
                        if (playData.content != null) {
                            val gameCode = playData.content.code
                            Utils.LOG(TAG, "after play rule, gameCode = $gameCode")
                            // The betting page gets the lottery as a JSON string of LotteryData
                            // plus its code.
                            val lotteryData = Gson().toJson(playData.content, LotteryData::class.java)
                            ManagerFactory.getGameManager().openTouzhuPage(this@CommunityPostActivity, gameCode, lotteryData)
                        }
                    }
                }
                is HttpResult.Error ->  {
                    showToast("${getString(R.string.request_fail)}:${result.message}")
                }
            }
        }
    }

    private fun fetchFollow() {
        // Only reachable from the follow button, which exists after initArticleView, so element 0
        // is present.
        val followParams = mapOf(
            "id" to articleDetailData[0].id,
            "isFollow" to (!isFollow).toString()
        )
        lifecycleScope.launch {
            when(val result = httpRequest {
                ManagerFactory.getForumManager().fetchFollow(followParams)
            }) {
                is HttpResult.Success<ApiResultWrapper<*>> -> {
                    val followData = result.data
                    if (followData.isSuccess) {
                        // The button and flag change only after the server confirms; a failure
                        // leaves both as they were.
                        setFollowButton(true)
                    } else {
                        showToast("操作失败: ${followData.msg}")
                    }
                }
                is HttpResult.Error -> {
                    showToast("操作失败: ${result.message}")
                }
            }
        }
    }

    /**
     * Each button dismisses the dialog after opening its page; the left (register) button gets the
     * colorV7BG4 tint.
     */
    private fun showLoginDialog() {
        val dialog = V7CustomConfirmDialog(this).apply {
            setTimeoutTitle("温馨提示")
            setContent("请您先登录!")
            setRightButton("前往登录") {
                UserManager.openLoginPage(this@CommunityPostActivity)
                dismiss()
            }
            setLeftButton("前往注册") {
                UserManager.openRegisterPage(this@CommunityPostActivity)
                dismiss()
            }
            tintLeftButtonColor(R.attr.colorV7BG4)
        }
        dialog.show()
    }

    /**
     * Toggles isFollow and styles the button for the new state; the parameter hides the method
     * name, so the toast call needs the this qualifier.
     */
    private fun setFollowButton(showToast: Boolean) {
        val button = binding.article.followButton
        // Currently following, so this switches to not following: neutral tint and the "关注" label.
        if (isFollow) {
            if (showToast) this.showToast("取消跟随成功")
            button.backgroundTintList = ColorStateList.valueOf(ThemeUtil.getThemeColor(this, R.attr.colorV7BG4))
            button.text = "关注"
            isFollow = false
        } else {
            if (showToast) this.showToast("跟随成功")
            button.backgroundTintList = ColorStateList.valueOf(ThemeUtil.getThemeColor(this, R.attr.colorV7BGGradientStart))
            button.text = "关注中"
            isFollow = true
        }
    }

    companion object {
        /**
         * Starts the activity itself and returns nothing; the caller never gets the Intent.
         */
        fun createIntent(context: Context, articleId: String, lotCode: String) {
            Intent(context, CommunityPostActivity::class.java).apply {
                putExtra("articleId", articleId)
                putExtra("lotCode", lotCode)
                context.startActivity(this)
            }
        }
    }
}
