/*
 * Lets the user write a comment on a forum article and post it, optionally following the article.
 * createIntent passes the article id as a string extra, which onCreate parses. A text watcher
 * changes the send button's look as the field becomes empty or non-empty. sendPostComment rejects
 * blank text, then posts on lifecycleScope and either closes the screen or shows the error.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityPostCommentLayoutBinding
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.launch

class PostCommentActivity:BaseActivity() {
    private lateinit var binding: ActivityPostCommentLayoutBinding
    private var parentArticleId:Long =0L
    private var isFollow:Boolean = false
    /**
     * Read once when the activity object is built. Only its article review switch is used, to
     * choose the success message.
     */
    private val sysConfig: SysConfig = UsualMethod.getConfigFromJson(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostCommentLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The extra must be present and numeric, as createIntent supplies it. A missing extra or a
        // value like "12a" throws here.
        parentArticleId = intent.getStringExtra("parentArticleId")!!.toLong()
        // The button's look changes only on text edits. Until the first edit it keeps the style
        // set in the layout.
        setupEditTextListener()
    }

    override fun initView() {
        super.initView()
        tvMiddleTitle.text = "评论帖子"
        // The stored flag is sent as the string "true" or "false" with the comment.
        binding.followButton.setOnCheckedChangeListener { _, isChecked ->
            this.isFollow = isChecked
        }
        binding.buttonSend.setOnClickListener {
            sendPostComment()
        }
        tvBackText.setOnClickListener {
            // The keyboard is hidden before finish so it does not stay open over the previous
            // screen.
            hideKeyboard(this, tvBackText)
            finish()
        }
    }

    private fun sendPostComment() {
        // Every value is sent as a string, and the content is trimmed, so "  nice  " is posted as
        // "nice".
        val params = mapOf("parentArticleId" to parentArticleId.toString(), "content" to binding.editComment.text.toString().trim() ,"isFollow" to isFollow.toString())
        // Whitespace-only input is caught here, before any request is made.
        if (Utils.isEmptyString(binding.editComment.text.toString().trim())) {
            showToast("请输入您的评论...")
            return
        }
        // Tied to the activity's lifecycle, so the coroutine is cancelled if the screen is
        // destroyed before the reply arrives.
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.getForumManager().fetchPostComment(params) }) {
                is HttpResult.Success -> {
                    val data = result.data
                    if (data.isSuccess) {
                        // When the review switch is on, the comment will not show until it is
                        // approved, so the message says it is waiting for review.
                        if (isOn(sysConfig.onoff_forum_article_review_status)) {
                            showToast("留言成功，等待审核")
                        }else{
                            showToast("留言成功")
                        }
                        // The field is cleared before closing. On failure below it is kept, so the
                        // user can resend.
                        binding.editComment.setText("")
                        finish()
                    } else {
                        showToast("留言失败: ${data.msg}")
                    }
                }

                else -> {
                    // Any result that is not Success, such as a network error, ends up here.
                    showToast(getString(R.string.request_fail))
                }
            }
        }
    }
    private fun setupEditTextListener() {
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank treats spaces-only text as empty, which matches the trim check in
                // sendPostComment.
                val hasText = !s.isNullOrBlank()
                updateButtonState(hasText)
            }
        })
    }

    /**
     * This only swaps background and text colour and does not disable the button. A tap on a blank
     * field still reaches sendPostComment, which rejects it.
     */
    private fun updateButtonState(hasText: Boolean) {
        if (hasText) {
            binding.buttonSend.setBackgroundResource(R.drawable.v7_suggest_btn_background)
            binding.buttonSend.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.buttonSend.setBackgroundResource(R.drawable.post_comment_btn_background)
            binding.buttonSend.setTextColor(Color.parseColor("#555555"))

        }
    }
    companion object{
        /**
         * Builds the intent and starts the activity straight away, returning nothing.
         * parentArticleId must be a numeric string for onCreate to parse it.
         */
        fun createIntent(context: Context, parentArticleId: String) {
            val intent = Intent(context, PostCommentActivity::class.java)
            intent.putExtra("parentArticleId", parentArticleId)
            context.startActivity(intent)
        }
    }


}
