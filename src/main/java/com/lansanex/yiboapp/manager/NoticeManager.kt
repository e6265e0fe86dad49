/*
 * Decides when a popup notice may be shown again, keeping the last showing time, the chosen
 * interval and a temporary silence deadline in one private preferences file. needToShowPopupNotice
 * reads all three values. updatePopupTime is the only writer of the last time, so it must be
 * called after each showing. The interval is set and read back through the labels of
 * intervalOptions.
 */
package com.lansanex.yiboapp.manager

import android.content.Context
import android.content.SharedPreferences
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.mvvm.showToast

class NoticeManager {
    private val LAST_TIME = "last_popup_time"
    private val POPUP_INTERVAL = "popup_interval"
    private val TEMP_SILENCE = "temp_silence"

    private val DEFAULT = "默认"

    /**
     * Insertion order is kept, so getIntervalStringList lists the labels in this order; the values
     * are milliseconds.
     */
    private val intervalOptions: LinkedHashMap<String, Long> = linkedMapOf(
        DEFAULT to 1_000L,
        "1分钟" to 60_000L,
        "5分钟" to 5 * 60_000L,
        "10分钟" to 10 * 60_000L,
        "30分钟" to 30 * 60_000L,
        "1小时" to 60 * 60_000L,
        "一天" to 24 * 60 * 60_000L,
    )


    private val sp: SharedPreferences
        get() = YiboApplication.getInstance()
            .getSharedPreferences("popupNotice", Context.MODE_PRIVATE)

    fun needToShowPopupNotice(): Boolean {
        val silenceEnd = sp.getLong(TEMP_SILENCE, 0L)
        if (System.currentTimeMillis() < silenceEnd) {
            return false
        }
        // With nothing stored, the last time is 0 and the default of 1000 ms applies, so this
        // returns true. With 5分钟 chosen and a showing at time T, it stays false until after T +
        // 300000.
        return getLastPopupTime() + getPopupInterval() < System.currentTimeMillis()
    }



    fun getLastPopupTime(): Long {
        return sp.getLong(LAST_TIME, 0L)
    }

    fun updatePopupTime() {
        sp.edit().putLong(LAST_TIME, System.currentTimeMillis()).apply()
    }

    fun getIntervalStringList(): List<String> {
        return intervalOptions.keys.toList()
    }

    fun getPopupIntervalString(): String {
        val interval = getPopupInterval()
        intervalOptions.forEach {
            if (interval == it.value) {
                return it.key
            }
        }
        // Reached when the stored interval matches none of the options.
        return DEFAULT
    }

    private fun getPopupInterval(): Long {
        return sp.getLong(POPUP_INTERVAL, intervalOptions[DEFAULT]!!)
    }

    fun setPopupIntervalByString(context: Context, intervalString: String) {
        val interval = intervalOptions[intervalString]
        if (interval == null) {
            showToast(context, "设置时出错")
            return
        }
        sp.edit().putLong(POPUP_INTERVAL, interval).apply()
    }

    fun tempSilence() {
        // The silence ends 60 seconds after this call; until then needToShowPopupNotice returns
        // false even if the interval has passed.
        sp.edit()
            .putLong(TEMP_SILENCE, System.currentTimeMillis() + 60_000L)
            .apply()
    }
}
