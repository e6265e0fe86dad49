/*
 * Shows a banner for one lottery with its logo, name, underlined frequency and issue texts, and a
 * countdown derived from activeTime and serverTime. updateUI fills the views and starts a
 * one-second RxJava interval only when none is running, so later calls refresh the texts but keep
 * the first countdown. free disposes that interval and drops the callback, and after that the next
 * updateUI starts a fresh timer. Once the countdown reaches zero, onTimeUp fires on every later
 * tick until free is called.
 */
package com.lansanex.yiboapp.ui

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.CountdownData
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LotteryBannerView(context: Context) : RelativeLayout(context) {

    private val imageLottery: ImageView
    private val name: TextView
    private val textPinlv: TextView
    private val textQihao: TextView
    private val textCountdown: TextView
    /**
     * This is non-null while a countdown runs, and it is the guard that keeps updateUI from
     * starting a second timer.
     */
    private var disposable: Disposable? = null

    var callback: CountdownCallback? = null

    init {
        // The content is inflated without a parent, so the layout params set below (68 dp high, 12
        // dp side margins, centred) replace those of the layout root.
        val contentView = inflate(context, R.layout.view_lottery_banner, null)
        addView(contentView)
        val height = Utils.dip2px(context, 68f)
        val margin = Utils.dip2px(context, 12f)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        layoutParams.setMargins(margin, 0, margin, 0)
        layoutParams.addRule(CENTER_IN_PARENT)
        contentView.layoutParams = layoutParams
        imageLottery = findViewById(R.id.imageLottery)
        name = findViewById(R.id.textLotteryName)
        textPinlv = findViewById(R.id.textPinlv)
        textQihao = findViewById(R.id.textQihao)
        textCountdown = findViewById(R.id.textCountdown)
    }

    fun updateUI(sysConfig: SysConfig, data: CountdownData) {
        loadLotteryLogo(sysConfig, imageLottery, data)
        name.text = data.lotteryName
        textPinlv.text = data.pinlv
        // OR-ing keeps the existing paint flags and adds underline, so repeated updateUI calls
        // leave the flags unchanged.
        textPinlv.paintFlags = textPinlv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textQihao.text = data.qihao
        textQihao.paintFlags = textQihao.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        if (disposable == null) {
            startTimer(data)
        }
    }

    fun free() {
        disposable?.dispose()
        disposable = null
        callback = null
    }

    private fun loadLotteryLogo(sysConfig: SysConfig, imageLottery: ImageView, data: CountdownData) {
        var imgUrl: String?
        if (!Utils.isEmptyString(data.imgUrl)) {
            imgUrl = data.imgUrl
        } else {
            val showCode = data.code
            imgUrl = if (isOn(sysConfig.onoff_show_mode)) {
                val localImgCode = if (data.code.equals("", ignoreCase = true)) "native_" + data.code else showCode
                Urls.BASE_URL + "/native/resources/images/$localImgCode.png"
            } else {
                Urls.BASE_URL + "/common/lotImg/$showCode.png"
            }
        }
        if (Utils.isEmptyString(imgUrl)) {
            return
        }
        val glideUrl = UsualMethod.getGlide(context, imgUrl)
        // default_lottery is shown while the image loads and when loading fails.
        val options = RequestOptions()
            .placeholder(R.drawable.default_lottery)
            .error(R.drawable.default_lottery)
        Glide.with(context)
            .load(glideUrl)
            .apply(options)
            .into(imageLottery)
    }

    private fun startTimer(data: CountdownData) {
        // The remaining whole seconds are computed once from millisecond timestamps. For example,
        // activeTime 90500 ms after serverTime gives 90, and ticks then count it down without
        // rereading the clock.
        var seconds = (data.activeTime - data.serverTime) / 1000
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (seconds > 0) {
                    --seconds
                    textCountdown.text = formatTime(seconds)
                } else {
                    // At zero or below, including a draw time already past, the counter stops
                    // changing and onTimeUp is called on each following second until free disposes
                    // the timer.
                    callback?.onTimeUp()
                }
            }
    }

    private fun formatTime(secs: Long): String {
        val remainSecs = secs % 60
        val remainMins = secs / 60 % 60
        // Hours are not wrapped at 24, so 90061 seconds formats as 25:01:01.
        val remainHours = secs / 60 / 60
        return String.format("%02d:%02d:%02d", remainHours, remainMins, remainSecs)
    }

    interface CountdownCallback {
        fun onTimeUp()
    }
}
