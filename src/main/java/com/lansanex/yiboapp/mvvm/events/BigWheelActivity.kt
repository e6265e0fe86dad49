/*
 * Runs a lucky-wheel draw screen. onCreate loads the activity data, which fills the wheel prizes,
 * rule texts, points, remaining draws and period, and then requests the winner list with the
 * loaded activeId. Tapping start sends a draw request with activeId and activePay. On success the
 * wheel spins to the returned index and the activity data is reloaded. When the spin animation
 * ends, the result text is shown in a dialog. isWheelRotating is shared by the tap handler, the
 * draw request and the animation listener, and it blocks a second draw while one is in progress.
 */
package com.lansanex.yiboapp.mvvm.events

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.RecordsActivityNew
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityBigWheelBinding
import com.lansanex.yiboapp.entify.ActiveRecord
import com.lansanex.yiboapp.entify.CouJianResult
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.utils.Utils
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import com.lansanex.yiboapp.views.bigwheel.BigWheelView
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BigWheelActivity : BaseActivityKotlin() {

    lateinit var binding: ActivityBigWheelBinding
    /**
     * Set true on tap. Reset on any draw failure. After a successful draw it stays true until the
     * wheel's animation-end callback fires.
     */
    private var isWheelRotating: Boolean = false
    private var updateHandler: Handler? = null
    private var panRecordsAdapter: PanRecyclerAdapter? = null

    /**
     * Stays 0 until fetchBigWheelData succeeds. While it is 0 a tap only shows a toast and sends
     * no draw request.
     */
    var activeId: Int = 0
    /**
     * Sent to startBigWheel as 1 when the activity is marked as paid and 0 otherwise.
     */
    var activePay: Int = 0
    private val awardNames = ArrayList<String>()
    /**
     * Formats the turnlate begin and end datetimes for the period text.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Holds the content of the last successful draw. Its index chooses the slot the wheel stops
     * on.
     */
    private var couJianResult: CouJianResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBigWheelBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initView()
        updateHandler = Handler()
        panRecordsAdapter = PanRecyclerAdapter(R.layout.bigpan_record_item, awardNames)
        // The winner list is requested inside this call after the data arrives, so it uses the
        // loaded activeId instead of 0.
        fetchBigWheelData()
    }

    private fun initView() {
        binding.simpleTitle.imageBack.setOnClickListener { onBackPressed() }
        binding.simpleTitle.textTitle.text = "幸运大转盘"
        binding.simpleTitle.textAction1.text = "中奖记录"
        binding.simpleTitle.textAction1.setOnClickListener {
            RecordsActivityNew.createIntent(this, "中奖记录", 10, "")
        }

        binding.textStart.setOnClickListener {
            // A draw or spin is already running, so the tap is dropped.
            if (isWheelRotating) return@setOnClickListener

            if (0 == activeId) {
                showToast("没有活动ID，无法抽奖")
            } else {
                isWheelRotating = true
                startBigWheel()
            }
        }

        binding.luckPanView.mOnLuckPanAnimatorEndListener = object : BigWheelView.OnLuckPanAnimatorEndListener {
            override fun onLuckPanAnimatorEnd(awards: String) {
                // Clears the guard only once the spin finishes, so the next tap cannot start
                // mid-animation.
                isWheelRotating = false
                showAwardsDialog(awards)
            }
        }

        val config = UsualMethod.getConfigFromJson(this)
        // The winners panel is shown only when the config flag for the award list is on.
        binding.relativeWinners.visibility = if (isOn(config.on_off_show_turnlate_award_list)) View.VISIBLE else View.GONE
        // If the configured image fails to load, the bundled wheel logo is drawn instead.
        Glide.with(binding.root).load(config.turntable_active_img_path).apply(RequestOptions().centerCrop().error(R.drawable.bigwheel_logo)).into(binding.imageLogo)
    }

    /**
     * Replaces the points label with the score from a separate score request. A failed request
     * leaves the label unchanged and shows a toast.
     */
    private fun fetchScoreData() {
        lifecycleScope.launch {
            val managerResult = httpRequest { ManagerFactory.getGeneralManager().fetchBigWheelScore() }
            when (managerResult) {
                is HttpResult.Success -> {
                    val body = managerResult.data
                    val exChangeContent = body.content
                    binding.textPoints.text = "积分：${exChangeContent.score}"
                }
                is HttpResult.Error -> {
                    showToast(managerResult.message.ifNullOrEmpty { "活动积分获取失败" })
                }
            }
        }
    }

    private fun fetchBigWheelData() {
        lifecycleScope.launch {
            val managerResult = httpRequest { ManagerFactory.getGeneralManager().fetchBigWheelData() }
            when (managerResult) {
                is HttpResult.Success -> {
                    val body = managerResult.data
                    // A response that arrives but is marked unsuccessful shows the server message
                    // and passes its code to the session check. The early return leaves every
                    // field and label as it was.
                    if (!body.isSuccess) {
                        showToast(body.msg.ifNullOrEmpty { "活动数据获取失败" })
                        checkSessionValidity(body.code)
                        return@launch
                    }

                    val content = body.content
                    activeId = content.activeId.toInt()
                    activePay = if (content.isActivePay) 1 else 0

                    // The prizes and the rule, condition and notice texts are set only when
                    // awardNames is present. A missing list leaves all of them untouched, while
                    // the points, counts and period are still updated.
                    content.awardNames?.let {
                        binding.shinyView.setPrizeVoList(it)
                        binding.luckPanView.setPrizeVoList(it)
                        binding.textRules.text = Html.fromHtml(content.activity_rule.ifNullOrEmpty { "" })
                        binding.textQualification.text = Html.fromHtml(content.activity_condition.ifNullOrEmpty { "" })
                        binding.gameNoticesTv.text = Html.fromHtml(content.activity_notices.ifNullOrEmpty { "" })
                    }
                    // "积分" is the points label.
                    binding.textPoints.text = "积分：${content.userScore}"
                    // "抽奖机会剩余次数" is the remaining-draws label.
                    binding.textRemainCounts.text = "抽奖机会剩余次数: " + content.turnlate.playNumRem + "次"
                    val startTime = sdf.format(content.turnlate.beginDatetime)
                    val endTime = sdf.format(content.turnlate.endDatetime)
                    binding.textPeriod.text = "$startTime ~ $endTime"

                    fetchWinnerList()
                }
                is HttpResult.Error -> {
                    showToast(managerResult.message.ifNullOrEmpty { "活动数据获取失败" })
                }
            }
        }
    }

    private fun startBigWheel() {
        lifecycleScope.launch {
            val managerResult = httpRequest { ManagerFactory.getGeneralManager().startBigWheel(activeId, activePay) }
            when (managerResult) {
                is HttpResult.Success -> {
                    val body = managerResult.data
                    if (!body.isSuccess) {
                        // Resetting the guard here lets the user tap again, because no spin was
                        // started.
                        isWheelRotating = false
                        showToast(body.msg.ifNullOrEmpty { "抽奖失败" })
                        checkSessionValidity(body.code)
                        return@launch
                    }

                    couJianResult = body.content
                    // The server picks the result. The wheel only animates to the prize slot at
                    // this index.
                    binding.luckPanView.rotate(couJianResult!!.index)
                    // Reloads the activity data so the remaining-draw count and points show the
                    // effect of this draw.
                    fetchBigWheelData()
                }
                is HttpResult.Error -> {
                    isWheelRotating = false
                    showToast(managerResult.message.ifNullOrEmpty { "抽奖失败" })
                }
            }
        }
    }

    private fun fetchWinnerList() {
        lifecycleScope.launch {
            val managerResult = httpRequest { ManagerFactory.getGeneralManager().fetchBigWheelWinnerList(activeId) }
            when (managerResult) {
                is HttpResult.Success -> {
                    val body = managerResult.data
                    if (!body.isSuccess) {
                        showToast(body.msg.ifNullOrEmpty { "中奖名单获取失败" })
                        checkSessionValidity(body.code)
                        return@launch
                    }

                    showWinnerList(body.content)
                }
                is HttpResult.Error -> {
                    showToast(managerResult.message.ifNullOrEmpty { "中奖名单获取失败" })
                }
            }
        }
    }

    private fun showAwardsDialog(awards: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setContent(awards)
        dialog.setRightButton("好的") { dialog.dismiss() }
        dialog.show()
    }

    private fun showWinnerList(records: List<ActiveRecord>?) {
        if (!records.isNullOrEmpty()) {
            lifecycleScope.launch {
                val builder = StringBuilder()
                withContext(Dispatchers.Default){
                    // The range is inclusive and covers about a third of the list, capped at index
                    // 200. For example, 9 records give indexes 0..3, which is four entries. A
                    // single record gives 0..0, which is one entry. Lists of 603 or more records
                    // stop at index 200, which is 201 entries.
                    for (index in 0..minOf(records.size / 3, 200)) {
                        val record = records.get(index)
                        // Masks the account with Utils.hideChar. If that gives an empty result,
                        // the placeholder name is used.
                        val name = Utils.hideChar(record.account, 3).ifNullOrEmpty { "暂无姓名" }
                        builder.append(name).append("    ").append(record.productName).append(";    ")
                    }
                }

                // The string is built off the main thread, but the TextView must be set on the
                // main thread.
                withContext(Dispatchers.Main) {
                    binding.textWinners.text = builder.toString()
                }
            }
        } else {
            // A null or empty list shows the "no winners yet" text right away, without launching a
            // coroutine.
            binding.textWinners.text = "暂无中奖记录"
        }
    }

    /**
     * Binds each prize-name string to a row with a fixed icon. The background of the row at
     * focusPos is highlighted.
     */
    private class PanRecyclerAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        /**
         * Starts at 0, so the first row is highlighted. A value of -1 gives every row the normal
         * background.
         */
        private var focusPos = 0

        override fun convert(helper: BaseViewHolder, item: String?) {
            val itemLayout = helper.getView<LinearLayout>(R.id.item)
            val imageView = helper.getView<ImageView>(R.id.img)
            val nameTextView = helper.getView<TextView>(R.id.name)

            imageView.setBackgroundResource(R.drawable.fee_convert_icon)
            // Empty or null names are replaced with the "no prize name" placeholder.
            nameTextView.text = (if (Utils.isEmptyString(item)) "暂无奖项名称" else item)!!

            // Only the row whose layoutPosition equals focusPos gets the focus background. Every
            // other row, and every row when focusPos is -1, gets the normal one.
            if (focusPos == -1) {
                itemLayout.setBackgroundResource(R.drawable.bigpan_normal_bg)
            } else if (focusPos == helper.layoutPosition) {
                itemLayout.setBackgroundResource(R.drawable.bigpan_focus_bg)
            } else {
                itemLayout.setBackgroundResource(R.drawable.bigpan_normal_bg)
            }
        }
    }
}
