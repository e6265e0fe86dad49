/*
 * Runs a feedback screen in which one activity switches between an action list (suggestion,
 * complaint, optional customer service) and a text form for sending feedback. Picking suggestion
 * or complaint stores the type in feedbackType and shows the form, so the type is always set
 * before the send button can be reached. Sending posts the trimmed text and type through a
 * lifecycle-scoped coroutine and reports the outcome by toast. Which panel is visible also decides
 * what the back button does.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.SuggestionFeedbackLayoutBinding
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils

import kotlinx.coroutines.launch

class V7SuggestionFeedbackActivity : BaseActivity() {
    private lateinit var binding: SuggestionFeedbackLayoutBinding
    /**
     * Stays 0 until a button opens the form, then holds 1 or 2 and is sent as the sendType string,
     * for example "2" for a complaint.
     */
    private var feedbackType = 0
    private val TYPE_SUGGESTION = 1
    private val TYPE_COMPLAINT = 2
    /**
     * Read once when the activity object is built; only its customerServiceUrlLink is used here.
     */
    private val config: SysConfig = UsualMethod.getConfigFromJson(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuggestionFeedbackLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setOnClickListener()
        initOnlineService()
    }

    /**
     * Also runs when back is pressed from the form, so it has to restore the title and the record
     * link that showFeedbackLayout hid.
     */
    override fun initView() {
        super.initView()
        binding.linearFeedback.visibility = View.GONE
        binding.linearActions.visibility = View.VISIBLE
        tvMiddleTitle.text = getString(R.string.feedback_title)
        tvRightText.visibility = View.VISIBLE
        tvRightText.text = getString(R.string.feedback_record)
    }

    private fun setOnClickListener() {
        binding.buttonSuggestion.setOnClickListener(this)
        binding.buttonComplaint.setOnClickListener(this)
        binding.buttonSend.setOnClickListener(this)
    }

    private fun initOnlineService() {
        // The customer service section is only shown when a service link is configured
        val shouldShow = config.customerServiceUrlLink.isNotEmpty()
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.titleCustomer.visibility = visibility
        binding.detailCustomer.visibility = visibility
        binding.buttonCustomerService.visibility = visibility
        if (shouldShow) {
            // The listener is only attached when the section is shown, so an empty link leaves the
            // hidden button with no action.
            binding.buttonCustomerService.setOnClickListener {
                ManagerFactory.routesManager.openOnlineKefu(this)
            }
        }
    }

    private fun showFeedbackLayout(title: String) {
        binding.linearActions.visibility = View.GONE
        binding.linearFeedback.visibility = View.VISIBLE
        tvMiddleTitle.text = title
        // Hiding the record link here means the records screen can only be opened from the action
        // list.
        tvRightText.visibility = View.GONE
    }

    private val isShowingActions: Boolean
        get() = binding.linearActions.visibility == View.VISIBLE

    /**
     * The text is trimmed before both the check and the send, so input like "   " becomes "" and
     * shows the hint toast without making a request.
     */
    private fun sendFeedback() {
        val params = mapOf<String?, String?>(
            "content" to binding.editFeedback.text.toString().trim(),
            "sendType" to feedbackType.toString()
        )
        if (Utils.isEmptyString(binding.editFeedback.text.toString().trim())) {
            showToast(getString(R.string.suggestion_hint))
            return
        }
        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.generalManager.sendFeedback(params) }
            // The request may finish after the screen is closing, and in that case no toast is
            // shown or field cleared.
            if (isFinishing) return@launch
            when (result) {
                is HttpResult.Success -> {
                    val wrapper = result.data as ApiResultWrapper<*>
                    // Both a success flag and non-null content are needed; any other result,
                    // including a failed HttpResult, shows the same failure toast.
                    if (wrapper.isSuccess && wrapper.content != null) {
                        showToast(getString(R.string.feedback_uploaded))
                        // Only the text is cleared; feedbackType stays, so a further send uses the
                        // same type.
                        binding.editFeedback.setText("")
                    } else {
                        showToast(getString(R.string.request_fail))
                    }
                }
                else -> showToast(getString(R.string.request_fail))
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_text -> {
                hideKeyboard(this, tvBackText)
                // From the form, back returns to the action list instead of closing the screen.
                if (isShowingActions) {
                    super.onBackPressed()
                } else {
                    initView()
                }
            }

            R.id.buttonSuggestion -> {
                feedbackType = TYPE_SUGGESTION
                showFeedbackLayout(getString(R.string.suggestion_title))
            }

            R.id.buttonComplaint -> {
                feedbackType = TYPE_COMPLAINT
                showFeedbackLayout(getString(R.string.complaint_title))
            }

            R.id.buttonSend -> sendFeedback()
            R.id.right_text -> V7SuggestionRecordActivity.createIntent(this)
            else -> {}
        }
    }

    companion object {
        /**
         * Starts the activity directly instead of returning the Intent.
         */
        fun createIntent(context: Context) {
            val intent = Intent(context, V7SuggestionFeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }
}
