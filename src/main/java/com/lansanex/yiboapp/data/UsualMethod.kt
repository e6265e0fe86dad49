/*
 * Shared helpers, callable from Kotlin and Java through @JvmStatic, that read state saved in
 * YiboPreference, react to session answers from the server, open links and payment apps, apply
 * lottery rules and send requests. Most helpers take an optional Context and fall back to
 * YiboApplication's instance when it is null. Saved JSON that cannot be parsed becomes a default
 * object or an empty list, not an exception. Requests go one of two ways: queued on RequestManager
 * with the answer sent to a SessionResponse listener under a sequence number, or posted
 * synchronously through OkHttp. Helpers that start other apps catch the failure and show a toast
 * instead.
 */
package com.lansanex.yiboapp.data

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.icu.util.ChineseCalendar
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.V7DoVerificationActivity
import com.lansanex.yiboapp.activity.V7KefuActivity
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.entify.LocCountDownWraper
import com.lansanex.yiboapp.entify.LocPlaysWraper
import com.lansanex.yiboapp.entify.SavedGameData
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.enums.LotteryType
import com.lansanex.yiboapp.interfaces.FileResultCallback
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.UserManager
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.showToast
import com.lansanex.yiboapp.network.RetrofitFactory
import crazy_wrapper.Crazy.GsonConverterFactory
import crazy_wrapper.Crazy.request.AbstractCrazyRequest
import crazy_wrapper.Crazy.request.CrazyRequest
import crazy_wrapper.Crazy.response.SessionResponse
import crazy_wrapper.RequestManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's shared helpers: saved config, session handling, links, lottery rules and payment
 * clients. (The lottery-ball colour helpers are in [UsualMethodKt].)
 */
object UsualMethod {

    /**
     * Twelve animals in cycle order; getShengXiaoForNumber indexes this list modulo 12, so
     * reordering it shifts every result.
     */
    private val ZODIAC = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    /**
     * The site config saved by the last config request; defaults when none was saved.
     */
    @JvmStatic
    fun getConfigFromJson(context: Context?): SysConfig {
        // Raw JSON stored earlier through saveConfig; the preference reads as empty text when
        // nothing was saved.
        val json = YiboPreference.instance(context ?: YiboApplication.getInstance()).sysConfig
        return try {
            // Empty text is swapped for an empty JSON object, so Gson builds a SysConfig holding
            // only its field defaults instead of returning null.
            Gson().fromJson(json.ifEmpty { "{}" }, SysConfig::class.java)
        } catch (e: Exception) {
            // Malformed JSON gives the same default object, so callers always get a non-null
            // config.
            Gson().fromJson("{}", SysConfig::class.java)
        }
    }

    /**
     * The server ended the session: drop the token and ask the user to log in again.
     */
    @JvmStatic
    fun loginWhenSessionInvalid(context: Context?) {
        // Without a context nothing can be shown, so the whole reset is skipped, token included.
        context ?: return
        // The token is cleared first, so getGlide's cookie no longer carries the old session once
        // the login page opens.
        YiboPreference.instance(context).setToken("")
        ManagerFactory.getUserManager().setLoginState(false)
        showToast(context, "登录已失效，请重新登录")
        UserManager.openLoginPage(context)
    }

    /**
     * The server asks the user to pass a verification before going on.
     */
    @JvmStatic
    fun showVerifyActivity(context: Context?) {
        // The extra is always false here; the verification screen reads it from the intent.
        context ?: return
        context.startActivity(
            Intent(context, V7DoVerificationActivity::class.java).putExtra("isLogin", false)
        )
    }

    /**
     * Opens a link in the phone's browser.
     */
    @JvmStatic
    fun viewLink(context: Context?, url: String?) {
        context ?: return
        // openInBrowser returns false both for a blank address and when no app takes the VIEW
        // intent, and both cases show the same toast.
        if (!openInBrowser(context, url)) showToast(context, "无法打开链接")
    }

    /**
     * A second name for viewLink: game links open in the outside browser in the same way.
     */
    @JvmStatic
    fun actionViewGame(context: Context?, url: String?) = viewLink(context, url)

    /**
     * Opens the customer-service page in the app's web screen with the session cookie; false when
     * there is no address.
     */
    @JvmStatic
    fun viewService(context: Context, url: String?): Boolean {
        // Null, empty or whitespace-only addresses stop here with false, and nothing is started.
        if (url.isNullOrBlank()) return false
        // The cookie sync for this address runs before the screen starts, and it uses the same
        // trimmed text that the screen receives.
        ManagerFactory.getRoutesManager().syncCookieSession(context, url.trim())
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start the
        // screen.
        context.startActivity(Intent(context, V7KefuActivity::class.java).putExtra("url", url.trim())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    /**
     * Any exception from startActivity, for example ActivityNotFoundException when no app handles
     * the scheme, is turned into false.
     */
    private fun openInBrowser(context: Context, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An image address with the session cookie, for images the server shows only to the user.
     */
    @JvmStatic
    fun getGlide(context: Context, url: String?): GlideUrl =
        GlideUrl(url.orEmpty(), LazyHeaders.Builder().addHeader("Cookie", "SESSION=" + YiboPreference.instance(context).token).build())

    /**
     * An empty saved avatar is passed to Glide as a null model, so no request is made and the
     * default picture set as placeholder and error is shown; a real address is cropped to a
     * circle.
     */
    @JvmStatic
    fun LoadUserImage(context: Context, imageView: ImageView) {
        val header = YiboPreference.instance(context).userHeader
        Glide.with(context).load(if (header.isNullOrEmpty()) null else header)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.default_placeholder_picture)
                .error(R.drawable.default_placeholder_picture))
            .into(imageView)
    }

    /**
     * With no context the application answers, and it reports the same package name.
     */
    @JvmStatic
    fun getPackageName(context: Context?): String =
        (context ?: YiboApplication.getInstance()).packageName

    /**
     * Gives text such as "13/33": the Android release, a slash, then the API level.
     */
    @JvmStatic
    fun getReleaseAndSdkVersion(): String = "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}"

    /**
     * Whether the withdraw screen shows the fee-conversion notes.
     */
    @JvmStatic
    fun showConvertFee(config: SysConfig): Boolean = isOn(config.switch_feeconvert_beside_pickmoney)

    /**
     * Null text is copied as empty text, and success is always toasted because setPrimaryClip
     * returns nothing to check.
     */
    @JvmStatic
    fun copy(text: String?, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
        showToast(context, "复制成功")
    }

    /**
     * "yyyy-MM-dd" style text to milliseconds; 0 when it does not parse.
     */
    @JvmStatic
    fun dateToStamp(date: String?, pattern: String): Long = try {
        // Parsed with the device's default locale and time zone, so the same text can give
        // different stamps on phones in different zones. A null date parses as empty text and
        // fails into 0.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date.orEmpty())?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    // ---- lottery rules ----

    private fun savedLotterys(context: Context?): List<LotteryData> = try {
        // getLotterys gives "[]" when nothing is saved; a JSON null still ends as an empty list
        // through the elvis operator.
        Gson().fromJson<List<LotteryData>>(
            YiboPreference.instance(context ?: YiboApplication.getInstance()).lotterys,
            object : TypeToken<List<LotteryData>>() {}.type
        ) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Whether the lottery with this code is a Mark Six game: by its type in the saved game list,
     * else by "LHC" in the code.
     */
    @JvmStatic
    fun isSixMark(context: Context?, lotCode: String?): Boolean {
        // A null or empty code is never Mark Six.
        if (lotCode.isNullOrEmpty()) return false
        // The saved list decides when it knows the code. A saved czCode that is not Lhc gives
        // false even if the code contains "LHC", and the substring test runs only for codes
        // missing from the list.
        val czCode = savedLotterys(context).find { it.code == lotCode }?.czCode
        return if (czCode != null) LotteryType.isLhc(czCode) else lotCode.contains("LHC")
    }

    /**
     * Whether this is the Hong Kong Mark Six, whose betting time comes from the server.
     */
    @JvmStatic
    fun isXGSixMark(lotCode: String?): Boolean = lotCode == "LHC"

    /**
     * Whether the site plays the odds (peilv) version, game version "2".
     */
    @JvmStatic
    fun isPeilvVersionMethod(context: Context?): Boolean =
        YiboPreference.instance(context ?: YiboApplication.getInstance()).gameVersion == "2"

    /**
     * Unit code of a bet (100 yuan, 110 jiao, 111 fen) as posted: "1", "2", "3".
     */
    @JvmStatic
    fun convertPostMode(mode: Int): String = when (mode) {
        // 110 and 111 are the only non-yuan units; 100 and any unknown value post as "1".
        110 -> "2"
        111 -> "3"
        else -> "1"
    }

    /**
     * Same mapping as convertPostMode, but to the unit's display character. The two must stay in
     * step.
     */
    @JvmStatic
    fun convertMode(mode: Int): String = when (mode) {
        110 -> "角"
        111 -> "分"
        else -> "元"
    }

    /**
     * The odds of a multi-pick selection; null above 8 numbers.
     */
    @JvmStatic
    fun getPeilvData(context: Context?, cpBianHao: String?, playCode: String?, selectCount: Int, firstData: PeilvPlayData) =
        if (selectCount > 8) null else firstData.peilvData

    /**
     * Mark Six plays whose odds follow the number of picks (合肖 hx, 全不中 qbz), so no single
     * odds is shown while picking.
     */
    @JvmStatic
    fun dontShowPeilvWhenTouzhu(playCode: String?): Boolean = playCode == "hx" || playCode == "qbz"

    /**
     * The numbers of an odds selection as posted.
     */
    @JvmStatic
    fun getPeilvPostNumbers(data: PeilvPlayData): String = data.number.orEmpty()

    /**
     * A number shown on the ball of its lottery type.
     */
    @JvmStatic
    fun figureImgeByCpCode(cpCode: String?, number: String, gameVersion: String?, textView: TextView, index: Int, context: Context) {
        // The text is set before the background so the ball shows the number. The drawable comes
        // from the ball style of the lottery type and is picked with the number itself.
        textView.text = number
        textView.background = LotteryType.parseLotteryBallStyle(cpCode).getBallBackgroundDrawable(context, number)
    }

    /**
     * A Kuai 3 dice number shown as its dice face; words such as 大/单 are shown as text.
     */
    @JvmStatic
    fun setKuai3NumImage(value: String?, textView: TextView, index: Int) {
        // Only whole numbers 1 to 6 become dice faces, so "3" picks v7_dice_3 through index face -
        // 1.
        val face = value?.toIntOrNull()
        if (face != null && face in 1..6) {
            // The text is cleared so no digit sits on top of the dice image.
            textView.text = ""
            textView.setBackgroundResource(
                listOf(R.drawable.v7_dice_1, R.drawable.v7_dice_2, R.drawable.v7_dice_3,
                    R.drawable.v7_dice_4, R.drawable.v7_dice_5, R.drawable.v7_dice_6)[face - 1]
            )
        } else {
            // Anything else, including null, "0", "7" or words, is shown as text unchanged.
            textView.text = value
        }
    }

    /**
     * The zodiac animal of a Mark Six number in a lunar year: number 1 is the year's animal, each
     * next number the animal of the year before.
     */
    @JvmStatic
    fun getShengXiaoForNumber(lunarYear: Int, number: String?): String {
        // Null, blank or non-numeric input gives empty text rather than an exception.
        val n = number?.trim()?.toIntOrNull() ?: return ""
        // Worked example with lunarYear 40. Number 1 gives floorMod(36, 12) = 0, which is 鼠.
        // Number 2 gives floorMod(35, 12) = 11, which is 猪. Number 50 gives floorMod(-13, 12) =
        // 11, which is 猪 again. floorMod keeps large numbers in 0..11 where % would go negative.
        return ZODIAC[Math.floorMod(lunarYear - 4 - (n - 1), 12)]
    }

    /**
     * The zodiac animal of an open number, in the lunar year of the draw time.
     */
    @JvmStatic
    fun getNumbersFromShengXiaoName(context: Context?, openNumber: String?, activeTime: Long): String {
        // A non-positive activeTime means there is no draw time, so the current time decides the
        // year.
        val calendar = ChineseCalendar(Date(if (activeTime > 0) activeTime else System.currentTimeMillis()))
        // The year comes from the Chinese calendar rather than the Gregorian one, so a draw before
        // the lunar new year still counts in the previous year's animal. The constant turns ICU's
        // extended year into the year number that the modulo table above expects.
        val lunarYear = calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637
        return getShengXiaoForNumber(lunarYear, openNumber)
    }

    /**
     * Remembers the last played games, newest first, one entry a lottery.
     */
    @JvmStatic
    fun localeGameData(context: Context?, data: SavedGameData) {
        // This list lives in its own preference file, apart from YiboPreference's.
        val preferences = (context ?: YiboApplication.getInstance())
            .getSharedPreferences("saved_game_data", Context.MODE_PRIVATE)
        val type = object : TypeToken<MutableList<SavedGameData>>() {}.type
        // Missing or unreadable saved text starts a fresh list, and the old entries are dropped
        // rather than failing.
        val list: MutableList<SavedGameData> = try {
            Gson().fromJson(preferences.getString("games", null), type) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
        // Removing any earlier entry with the same lotCode before inserting at the head keeps one
        // entry per lottery and moves a replayed game to the front.
        list.removeAll { it.lotCode == data.lotCode }
        list.add(0, data)
        // Only the 20 newest entries are written, so a 21st distinct lottery pushes the oldest
        // out. apply() writes to disk in the background.
        preferences.edit().putString("games", Gson().toJson(list.take(20))).apply()
    }

    /**
     * Asks the server for the plays of a lottery; the answer goes to the listener under seq.
     */
    @JvmStatic
    fun syncLotteryPlaysByCode(
        activity: Activity, lotCode: String?, showLoading: Boolean, seq: Int,
        listener: SessionResponse.Listener<*>
    ) {
        // The request goes through startCrazyRequest with LocPlaysWraper as the type its Gson
        // converter parses into; the answer reaches the listener, not the caller.
        startCrazyRequest(
            activity, "${Urls.BASE_URL}/native/getLotPlays.do?lotCode=$lotCode", seq, showLoading, listener,
            object : TypeToken<LocPlaysWraper>() {}.type
        )
    }

    /**
     * Asks the server for the countdown of a lottery; the answer goes to the activity under seq.
     */
    @JvmStatic
    fun getCountDownByCpcode(activity: Activity, lotCode: String?, seq: Int) {
        // No loading view is ever shown. The activity itself must implement
        // SessionResponse.Listener, because the cast throws ClassCastException otherwise.
        startCrazyRequest(
            activity, "${Urls.BASE_URL}/native/getCountDown.do?lotCode=$lotCode", seq, false,
            activity as SessionResponse.Listener<*>, object : TypeToken<LocCountDownWraper>() {}.type
        )
    }

    /**
     * Every call builds a fresh uncached GET request at high priority, carrying the app's headers
     * from Urls.getHeader. seq travels with the request so the listener can tell answers to
     * different calls apart.
     */
    private fun startCrazyRequest(
        activity: Activity, url: String, seq: Int, showLoading: Boolean,
        listener: SessionResponse.Listener<*>, type: java.lang.reflect.Type
    ) {
        val request = AbstractCrazyRequest.Builder()
            .url(url)
            .seqnumber(seq)
            .headers(Urls.getHeader(activity))
            .listener(listener)
            .shouldCache(false)
            .placeholderText("加载中")
            .priority(CrazyRequest.Priority.HIGH.ordinal)
            .execMethod(CrazyRequest.ExecuteMethod.GET.ordinal)
            .protocol(CrazyRequest.Protocol.HTTP.ordinal)
            .convertFactory(GsonConverterFactory.create(type))
            .loadMethod(if (showLoading) CrazyRequest.LOAD_METHOD.LOADING.ordinal else CrazyRequest.LOAD_METHOD.NONE.ordinal)
            .create()
        // RequestManager runs the request bound to the activity; the result arrives later through
        // the listener.
        RequestManager.getInstance().startRequest(activity, request)
    }

    // ---- payment ----

    /**
     * Icon path of a pay channel by its type, e.g. "/native/resources/images/pay/alipay.png".
     */
    @JvmStatic
    fun fixPayIconWithPayType(payType: String?): String =
        if (payType.isNullOrBlank()) "" else "/native/resources/images/pay/${payType.trim()}.png"

    /**
     * Icon CSS names use the same path scheme as pay types, so "bank" gives
     * "/native/resources/images/pay/bank.png" and a blank value gives empty text.
     */
    @JvmStatic
    fun fixPayIconWithIconCss(iconCss: String?): String = fixPayIconWithPayType(iconCss)

    /**
     * Saves a picture to the app's pictures folder; false when it cannot be written.
     */
    @JvmStatic
    fun saveBitmapToSD(fileName: String, bitmap: Bitmap?): Boolean {
        // Without a bitmap there is nothing to write.
        bitmap ?: return false
        return try {
            // getExternalFilesDir returns null when shared storage is unavailable; the app's
            // internal files folder is used then.
            val dir = YiboApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: YiboApplication.getInstance().filesDir
            // The result is compress's own boolean. use() closes the stream even when compress
            // throws, and an existing file with this name is overwritten.
            FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun toWeChatScan(context: Context) {
        // Any failure to start the explicit WeChat activity, such as WeChat not being installed,
        // lands in the catch and shows the toast.
        try {
            context.startActivity(Intent().apply {
                // An explicit component, so only that app's launcher activity can receive the
                // intent.
                component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                putExtra("LauncherUI.From.Scaner.Shortcut", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_VIEW
            })
        } catch (e: Exception) {
            showToast(context, "没有检测到微信客户端")
        }
    }

    /**
     * Only checks whether some activity resolves the alipays scheme; nothing is launched.
     */
    @JvmStatic
    fun hasInstalledAlipayClient(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
            .resolveActivity(context.packageManager) != null

    @JvmStatic
    fun startAlipayClient(activity: Activity, qrcode: String) {
        try {
            // The QR content is URL-encoded as UTF-8 so characters such as & or = inside it stay
            // within the qrcode parameter.
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcode, "UTF-8"))))
        } catch (e: Exception) {
            showToast(activity, "没有检测到支付宝客户端")
        }
    }

    // ---- records filters ----

    /**
     * The type code of a point-exchange record filter: its place in R.array.point_exchange_record.
     */
    @JvmStatic
    fun getPointExchangeByCode(name: String?): String? =
        YiboApplication.getInstance().resources.getStringArray(R.array.point_exchange_record)
            .indexOf(name).takeIf { it >= 0 }?.toString()

    /**
     * The type code of an account-change filter; "全部" is every type.
     */
    @JvmStatic
    fun getAccountByCode(name: String?): String? = if (name == "全部") "0" else null

    // ---- upload ----

    /**
     * Posts a file with form fields; the callback gets whether it succeeded and the reply.
     */
    @JvmStatic
    fun postFile(context: Context, url: String, params: Map<String, Any>, file: File, callback: FileResultCallback) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Every field value is sent as its toString(), so numbers and booleans go as text. The
            // fields come before the file part.
            params.forEach { (key, value) -> addFormDataPart(key, value.toString()) }
            // The file part is always named "file", carries the file's own name and a generic
            // binary type, and is streamed from disk when the request is written.
            addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }.build()
        val request = Request.Builder().url(url).headers(okhttp3.Headers.Builder().apply {
            // The same header map the other requests use, copied into OkHttp's Headers.
            Urls.getHeader(context).forEach { (k, v) -> add(k, v) }
        }.build()).post(body).build()
        try {
            // execute() blocks the calling thread until the reply or a failure arrives. The body
            // is read once inside use(), so the response is closed after the callback runs.
            RetrofitFactory.client().newCall(request).execute().use { response ->
                callback.onResult(response.isSuccessful, response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            // Failures reach the callback as false with the exception's text in place of a reply
            // body.
            callback.onResult(false, e.toString())
        }
    }
}
