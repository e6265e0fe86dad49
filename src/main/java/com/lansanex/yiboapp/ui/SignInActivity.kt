/*
 * onCreate sets the month label and calendar to today and loads the records. A successful check-in
 * loads them again, so the count and list are written only from fetchRecords.
 */
package com.lansanex.yiboapp.ui

import android.os.Bundle
import com.lansanex.yiboapp.databinding.ActivitySignInBinding
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.ApiParams
import com.lansanex.yiboapp.network.HttpUtil
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Daily check-in (签到): the days signed this month (GET /native/signInRecords.do, content a list
 * of "yyyy-MM-dd") and the check-in itself (POST /native/signIn.do).
 */
class SignInActivity : BaseActivityKotlin() {

    private lateinit var binding: ActivitySignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.middleTitle.text = "签到"
        binding.title.backText.setOnClickListener { finish() }
        val today = Date()
        binding.txtMonth.text = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(today)
        // The calendar shows today; signed days are not marked on it.
        binding.calendarView.date = today.time
        binding.signInBtn.setOnClickListener { signIn() }
        fetchRecords()
    }

    private fun fetchRecords() {
        HttpUtil.get(this, "/native/signInRecords.do", ApiParams(), false, "", 0) { result ->
            if (!result.isSuccess) {
                showToast(result.msg.ifEmpty { "获取签到记录失败" })
                return@get
            }
            // The reply content is parsed as a JSON object whose "content" array holds the days.
            // Empty or malformed text gives null, and so zero days.
            val days = runCatching { JSONObject(result.content ?: "").optJSONArray("content") }.getOrNull()
            val month = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
            // Only entries starting with this month's "yyyy-MM" prefix are counted; days of other
            // months in the reply are ignored.
            val signed = (0 until (days?.length() ?: 0)).map { days!!.optString(it) }.filter { it.startsWith(month) }
            binding.signInDay.text = "本月已签到${signed.size}天"
            binding.txtSignInRecord.text = signed.joinToString("\n")
        }
    }

    private fun signIn() {
        HttpUtil.postForm(this, "/native/signIn.do", ApiParams(), true, "签到中") { result ->
            showToast(result.msg.ifEmpty { if (result.isSuccess) "签到成功" else "签到失败" })
            // Reloads the records so the count and list include the new check-in.
            if (result.isSuccess) fetchRecords()
        }
    }
}
