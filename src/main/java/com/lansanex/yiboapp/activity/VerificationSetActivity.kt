/*
 * Lets a member pick a security question from the server's list, enter the answer twice and save
 * both for the account given in the extras. The list request and the submit handler are
 * independent, because the spinner's current item is read only at submit. A successful save closes
 * the screen and asks the user to log in again.
 */
package com.lansanex.yiboapp.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * At login the server asks the member ("accountId", "userName") to set a security question first
 * (设置密保); after that the login is tried again.
 */
class VerificationSetActivity : BaseActivityKotlin() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questions = Spinner(this)
        val answer = EditText(this).apply { hint = "请输入答案" }
        val confirmAnswer = EditText(this).apply { hint = "请再次输入答案" }
        val submit = Button(this).apply { text = "提交" }
        setTitledContentView("设置密保", scrollColumn(questions, answer, confirmAnswer, submit))

        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.fetchQuestionList() }) {
                is HttpResult.Success -> {
                    val list = result.data.questionList.orEmpty()
                    // A failed or empty list still sets the adapter. The spinner is then empty,
                    // and submit sends an empty question.
                    if (!result.data.isSuccess || list.isEmpty()) showToast("获取问题列表失败: ${result.data.msg}")
                    questions.adapter = ArrayAdapter(this@VerificationSetActivity, android.R.layout.simple_spinner_dropdown_item, list)
                }
                is HttpResult.Error -> showToast("获取问题列表失败: ${result.message}")
            }
        }
        submit.setOnClickListener {
            val text = answer.text.toString().trim()
            when {
                text.isEmpty() -> showToast("请输入答案")
                // Both answers are compared after trimming, so differences in surrounding spaces
                // do not count.
                text != confirmAnswer.text.toString().trim() -> showToast("两次输入不一致")
                else -> save(questions.selectedItem?.toString() ?: "", text)
            }
        }
    }

    private fun save(question: String, answer: String) {
        // question and answer are URL-encoded as UTF-8 here, so a space becomes + and each Chinese
        // character becomes three %XX bytes. The account fields go as they are, with a missing id
        // sent as 0 and a missing name as empty.
        val params = mapOf(
            "accountId" to intent.getLongExtra("accountId", 0).toString(),
            "account" to (intent.getStringExtra("userName") ?: ""),
            "question" to URLEncoder.encode(question, "UTF-8"),
            "answer" to URLEncoder.encode(answer, "UTF-8")
        )
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.generalManager.updateQuestionAndAnswer(params) }) {
                is HttpResult.Success -> {
                    if (result.data.isSuccess) {
                        showToast("设置密保成功，请重新登录")
                        finish()
                    } else {
                        showToast(result.data.msg.ifEmpty { "设置失败" })
                    }
                }
                is HttpResult.Error -> showToast("设置失败: ${result.message}")
            }
        }
    }
}
