/*
 * Shows a summary of a bet order with confirm and cancel buttons. In init, isPeilvVersion picks
 * one of two layouts. The peilv layout shows totals from moneyInfo and a list of the selected
 * data. The jiangjin layout is filled from orderDataInfo and touzhuInfo. Confirm runs the caller's
 * onConfirmAction and then dismisses; cancel only dismisses. All displayed data is fixed at
 * construction.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.V7PelivAdapter
import com.lansanex.yiboapp.data.TouzhuInfo
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.ZhushuMoneyInfo
import com.lansanex.yiboapp.databinding.V7TouzhuConfirmDialogBinding
import com.lansanex.yiboapp.entify.OrderDataInfo

class V7TouzhuConfirmDialog(context: Context,
                            private val qihao: String,
                            private val isPeilvVersion: Boolean,
                            private val touzhuInfo: TouzhuInfo,
                            private val moneyInfo: ZhushuMoneyInfo,
                            private val orderDataInfo: OrderDataInfo,
                            private val onConfirmAction: () -> Unit) : Dialog(context) {
    /**
     * Property initializers run before the init block, so binding is already inflated when init
     * calls setContentView.
     */
    val binding = V7TouzhuConfirmDialogBinding.inflate(LayoutInflater.from(context))
    init {
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.transparent)
        //設置弹窗宽度
        val window = window
        val l = window?.attributes
        val dm = context.resources.displayMetrics
        // The dialog is 93% of the screen width, truncated. For example, 1080 px gives 1004.4,
        // which becomes 1004.
        l?.width = (dm.widthPixels * 0.93).toInt()
        window?.attributes = l

        // Exactly one of the two layouts is made visible and filled.
        if (isPeilvVersion) setPelivListener() else setJiangjinListener()

        binding.confirmButton.setOnClickListener { onConfirmPress() }
        binding.cancelButton.setOnClickListener { onCancelPress() }

    }

    private fun setPelivListener() {
        binding.run {
            peilvLayout.visibility = View.VISIBLE
            jiangjinLayout.visibility = View.GONE

            peilvGameType.text = touzhuInfo.cpName
            peilvQihao.text = "期号：" + qihao
            // Html.fromHtml renders the font tag, so only the value is coloured and the label
            // stays plain.
            peilvZhushu.text = Html.fromHtml("注数：<font color='#D14124'>" + moneyInfo.zhushu
                    + "</font>")
            // The total is formatted with two decimals in the default locale, so 12.5 shows as
            // "12.50".
            peilvTzFee.text =  Html.fromHtml("投注总额：<font color='#FF0000'>" + String.format("%.2f", moneyInfo.totalMoney)
                    + "</font>")

            setListView()
        }
    }

    private fun setJiangjinListener() {
        binding.run {
            peilvLayout.visibility = View.GONE
            jiangjinLayout.visibility = View.VISIBLE

            jiangGameType.text = touzhuInfo.cpName
            jiangQihao.text = "期号：" + qihao

            jiangjinGameDataName.text = "${touzhuInfo.playName}-${touzhuInfo.subPlayName}："
            jiangjinGameData.text = orderDataInfo.numbers
            jiangjinZhushu.text = Html.fromHtml("注数：<font color='#D14124'>" + orderDataInfo.zhushu
                    + "</font>")
            // The numeric mode is converted to display text by UsualMethod.convertMode before it
            // is coloured.
            jiangjinModel.text = Html.fromHtml("模式：<font color='#D14124'>" + UsualMethod.convertMode(orderDataInfo.mode)
                    + "</font>")
            jiangjinBeishu.text =  Html.fromHtml("倍数：<font color='#D14124'>" + orderDataInfo.beishu + "</font>")
            jiangjinTzFee.text =  Html.fromHtml("投注总额：<font color='#FF0000'>" + String.format("%.2f", orderDataInfo.money)
                    + "</font>")
            // A percent sign is appended after the rakeback value inside the coloured span.
            jiangjinFandian.text =  Html.fromHtml("返点：<font color='#D14124'>" + touzhuInfo.rakeback + "%</font>")
        }
    }

    private fun setListView() {
        binding.recyclerView.run {
            adapter = V7PelivAdapter(
                moneyInfo.selectedData!!,
                moneyInfo.calPeilv,
                touzhuInfo.subPlayName
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun onConfirmPress() {
        // The confirm action runs only while the dialog is showing, so a tap delivered after
        // dismissal does not run it again.
        if (!isShowing) return
        // The action runs before dismiss, while the dialog is still showing.
        onConfirmAction()
        dismiss()
    }

    private fun onCancelPress() {
        dismiss()
    }
}
