/*
 * Routes one chase row's multiple stepper to the adapter's actionJianAdd. It passes the row's
 * count field, its data and its holder position, with true for plus and false for minus.
 * contentInt is ignored.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.entify.ZuihaoListData
import com.lansanex.yiboapp.ui.CountForChaseCallback

class ZhuDangCountCallback(
    private val holder: ChaseNumberDialogFragment.ZhuDangListAdapter.ViewHolder,
    private val data: ZuihaoListData,
    private val adapter: ChaseNumberDialogFragment.ZhuDangListAdapter
) : CountForChaseCallback {

    override fun pressLess(contentInt: String) {
        adapter.actionJianAdd(holder.binding.countBeiXu.getCountText(), data, holder.position, false)
    }

    override fun pressAdd(contentInt: String) {
        adapter.actionJianAdd(holder.binding.countBeiXu.getCountText(), data, holder.position, true)
    }
}
