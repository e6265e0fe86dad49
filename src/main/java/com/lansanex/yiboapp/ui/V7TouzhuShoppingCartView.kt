/*
 * Shows the pending bet orders as a bottom-anchored cart dialog, with totals for bet count, stake,
 * bonus and balance. The constructor sizes the window, attaches a V7ShoppingCartAdapter over the
 * same lData list and registers itself as that adapter's listener. Whenever the adapter reports a
 * change, onDataUpdate recomputes the totals from lData. In odds mode each item's count, stake and
 * odds come from GameManager.doCalculation; otherwise they are summed straight from the order
 * fields. The bet button hands the live list to onConfirmAction, and setIsOpenBet enables or greys
 * out that button.
 */
package com.lansanex.yiboapp.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.OnDataUpdateListener
import com.lansanex.yiboapp.adapter.V7ShoppingCartAdapter
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.databinding.TouzhuShoppingCartViewBinding
import com.lansanex.yiboapp.entify.OrderDataInfo
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.utils.ThemeUtil
import com.lansanex.yiboapp.views.NumberKeyboardView

import java.text.DecimalFormat

class V7TouzhuShoppingCartView(
    context: Context,
    private val touzhuInfo: TouzhuInfo,
    private val lData: MutableList<OrderDataInfo>,
    private val isPeilvVersion: Boolean,
    private val balance: String,
    private var isOpenBet: Boolean,
    private val onConfirmAction: (List<OrderDataInfo>, Dialog) -> Unit
) : Dialog(context, R.style.V7_TouzhuShoppingCartView), OnDataUpdateListener {

    val binding = TouzhuShoppingCartViewBinding.inflate(LayoutInflater.from(context))
    private val numberKeyboardView: NumberKeyboardView = binding.keyboard

    init {
        setContentView(binding.root)
        // Anchor the dialog to the bottom, full width, 80% of the screen height
        val dm = DisplayMetrics()
        val mWinManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mWinManager.defaultDisplay.getMetrics(dm)
        // Despite its name this holds the screen height, which is what the 0.8 factor below is
        // applied to.
        val swidth = dm.heightPixels
        window?.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = (swidth * 0.8).toInt()
        window!!.attributes = lp

        binding.title.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.shoppingCartRecyclerView.visibility = View.VISIBLE
        // Runs before the adapter exists, so the first totals come straight from the constructor's
        // lData.
        amountUpdate()
        // The adapter gets the dialog's own lData list and the shared keyboard, and calls back
        // here through onDataUpdate and onItemClick.
        val v7ShoppingCartAdapter = V7ShoppingCartAdapter(lData, isPeilvVersion, numberKeyboardView, this)
        binding.shoppingCartRecyclerView.adapter = v7ShoppingCartAdapter
        if (isPeilvVersion) {
            setOddsListener()
        } else {
            setJiangjinListener()
        }
        binding.hideButton.setOnClickListener { onCancelPress() }
        // Clearing empties the caller's own list, since lData is the list passed in, and closes
        // the dialog without calling onConfirmAction.
        binding.clear.setOnClickListener {
            lData.clear()
            dismiss()
        }
        // An empty cart does nothing. The dialog does not dismiss itself here; onConfirmAction
        // receives it so the caller decides when to close it.
        binding.touzhuBtn.setOnClickListener {
            if (lData.isNotEmpty()) {
                onConfirmAction(lData, this)
            }
        }

        // This must follow setOnClickListener, which makes the view clickable; setViewState can
        // then clear clickable when betting is closed.
        binding.touzhuBtn.setViewState(isOpenBet, ColorType.QUICK_BET)
    }

    private fun onCancelPress() {
        dismiss()
    }

    /**
     * Runs after the first amountUpdate, so this fixed text and VISIBLE state stay in place until
     * the adapter first reports a change.
     */
    private fun setJiangjinListener() {
        binding.jiangjinCents.visibility = View.VISIBLE
        binding.jiangjinCents.text =
            HtmlCompat.fromHtml("""奖金 <font color="#FF0000">3680</font> 元,&nbsp;&nbsp;返点 <font color="#D14124">12%</font>""", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setOddsListener() {
        binding.jiangjinCents.visibility = View.GONE
    }

    override fun onDataUpdate() {
        amountUpdate()
    }

    override fun onItemClick(position: Int) {
        binding.shoppingCartRecyclerView.scrollToPosition(position)
    }

    /**
     * Recomputes the bet count and total stake from lData on every call, rather than adjusting
     * running totals, so edits and removals always come out right.
     */
    @SuppressLint("SetTextI18n")
    private fun amountUpdate() {
        var zhushu: Int
        var totalMoney = 0.0
        if (isPeilvVersion) {
            zhushu = 0

            for (i in lData.indices) {
                val listItem = lData[i]
                val lByPlaySubtypes = listItem.playDataList
                val manager = GameManager()
                // A fresh GameManager is built for each item. Its result supplies that item's
                // count, stake and calculated odds.
                val tempInfo = manager.doCalculation(
                    context,
                    listItem.touzhuInfo,
                    lByPlaySubtypes
                )
                zhushu += tempInfo.zhushu
                totalMoney += tempInfo.totalMoney

                // This assumes each item's playDataList is non-empty with a PeilvPlayData first. A
                // blank odds value is filled in once with the calculated odds, formatted with at
                // most two decimals, e.g. 1.955 becomes "1.96".
                if (TextUtils.isEmpty((lByPlaySubtypes[0] as PeilvPlayData).peilv)) {
                    (lByPlaySubtypes[0] as PeilvPlayData).setPeilv(
                        DecimalFormat("0.##").format(tempInfo.calPeilv).toString()
                    )
                }
            }
            // Here totalMoney is printed as a raw Double, so 12 shows as "12.0", unlike the
            // formatted text in the other branch.
            binding.zhushuTxt.text = HtmlCompat.fromHtml("共 <font color='#D14124'>${zhushu}</font> 注，&nbsp;&nbsp;&nbsp;<font color='#FF0000'>$totalMoney</font> 元", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            zhushu = 0
            // With "0.##", 12.0 formats as "12" and 12.345 as "12.35".
            val df = DecimalFormat("0.##")
            lData.forEach {
                totalMoney += it.money.toDouble()
            }
            val totalMoneyText = df.format(totalMoney)

            lData.forEach {
                zhushu += it.zhushu
            }
            binding.zhushuTxt.text = HtmlCompat.fromHtml("共 <font color='#D14124'>${zhushu}</font> 注，&nbsp;&nbsp;&nbsp;<font color='#FF0000'>$totalMoneyText</font> 元", HtmlCompat.FROM_HTML_MODE_LEGACY)

            if (touzhuInfo.rakeback != null) {
                // The maximum bonus is the largest per-order bounds × the mode's amount × beishu.
                // For example, with bounds 10, amount 1 and beishu 3 the result is 30. An empty
                // list gives 0.0.
                val statztt = lData.maxOfOrNull { it.bounds * CentsType.getCentsType(it.mode).amount * it.beishu } ?: 0.0

                val df2 = DecimalFormat("0.###")
                val statzttText = df2.format(statztt)

                binding.jiangjinCents.text = HtmlCompat.fromHtml("""最大奖金 <font color="#FF0000">${statzttText}</font> 元，&nbsp;&nbsp;返点 <font color="#D14124">${touzhuInfo.rakeback}%</font>""", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The bonus line is shown only when a rakeback value exists, and hidden otherwise.
            binding.jiangjinCents.visibility = when (touzhuInfo.rakeback != null) {
                true -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        }

        // A null or empty balance is shown as "0".
        binding.balanceTxt.text =
            HtmlCompat.fromHtml("余额 <font color='#FF0000'>" + ifNullOrEmpty(balance) { "0" } + "</font> 元", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Greys out a view and its whole subtree. A null tint when on falls back to the background's
     * own colours. Only the top view can become clickable, because recursive calls pass isChild =
     * true.
     */
    private fun View.setViewState(isOn: Boolean, colorType: ColorType = ColorType.DEFAULT, isChild: Boolean = false) {
        val dialogContext = this@V7TouzhuShoppingCartView.context
        this.backgroundTintList = when (isOn) {
            true -> null
            else -> ColorStateList.valueOf(ThemeUtil.getThemeColor(dialogContext, colorType.disableBackgroundColor))
        }
        this.isClickable = isOn && !isChild
        if (this is ViewGroup) {
            for (index in 0 until childCount) {
                getChildAt(index).setViewState(isOn, colorType, true)
            }
        } else if (this is TextView) {
            val textColor = when (isOn) {
                true -> ThemeUtil.getThemeColor(dialogContext, colorType.clickableColor)
                else -> ThemeUtil.getThemeColor(dialogContext, colorType.disableColor)
            }
            this.setTextColor(textColor)
        } else if (this is ImageView) {
            val tintColor = when (isOn) {
                true -> ThemeUtil.getThemeColor(dialogContext, colorType.clickableColor)
                else -> ThemeUtil.getThemeColor(dialogContext, colorType.disableColor)
            }
            this.imageTintList = ColorStateList.valueOf(tintColor)
        }
    }

    /**
     * Updates the stored flag and restyles the bet button in one step, so the button always
     * matches the latest open state.
     */
    fun setIsOpenBet(isOpenBet: Boolean) {
        this.isOpenBet = isOpenBet
        binding.touzhuBtn.setViewState(isOpenBet, ColorType.QUICK_BET)
    }
}
