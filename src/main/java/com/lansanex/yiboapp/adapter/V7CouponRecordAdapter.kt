/*
 * Fills each coupon row with its cid, state text and face value, and wires the row's two buttons.
 * The adapter starts with no data; the caller supplies the coupons and registers the use and
 * delete listeners. A button whose listener is unset does nothing when tapped.
 */
package com.lansanex.yiboapp.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.entify.CouponBean

/**
 * The member's coupons, one row each with its state. An unused coupon (status 1) can be used;
 * any coupon can be deleted. Both buttons hand the row's position and coupon to their listener.
 */
class V7CouponRecordAdapter(layoutResId: Int, context: Context) :
    BaseQuickAdapter<CouponBean.ListBean, BaseViewHolder>(layoutResId, null) {

    private var onCouponUseListener: ((Int, CouponBean.ListBean) -> Unit)? = null
    private var onCouponDeleteListener: ((Int, CouponBean.ListBean) -> Unit)? = null

    fun setOnCouponUseListener(listener: (position: Int, item: CouponBean.ListBean) -> Unit) {
        onCouponUseListener = listener
    }

    fun setOnCouponDeleteListener(listener: (position: Int, item: CouponBean.ListBean) -> Unit) {
        onCouponDeleteListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: CouponBean.ListBean) {
        helper.setText(R.id.tv_name, "代金券 ${item.cid}")
            .setText(R.id.tv_state, when (item.status) {
                1 -> "未使用"
                2 -> "已使用"
                else -> "已过期"
            })
            .setText(R.id.tv_money, "面额：${item.value ?: "--"}元")
        helper.getView<TextView>(R.id.btn_use).apply {
            text = "使用"
            visibility = if (item.status == 1) View.VISIBLE else View.GONE
            // layoutPosition is read when the button is tapped, not when the row is bound, so the
            // position passed matches the row's place at that moment.
            setOnClickListener { onCouponUseListener?.invoke(helper.layoutPosition, item) }
        }
        helper.getView<TextView>(R.id.btn_delete).apply {
            text = "删除"
            setOnClickListener { onCouponDeleteListener?.invoke(helper.layoutPosition, item) }
        }
    }
}
