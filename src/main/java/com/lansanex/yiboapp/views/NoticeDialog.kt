/*
 * Shows a dimmed dialog with a title and an expandable list of notices, where each notice becomes
 * one group holding its title and a single child holding its text. The close icon only dismisses
 * the dialog. The postpone button dismisses it and then asks the notice manager to silence notices
 * for a while. Because the button is assigned in the constructor, callers can use
 * hideButtonPostpone at any time after construction to remove that option.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.NoticeAdapter
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.NoticeBean
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.isOn

/**
 * 公告信息弹窗
 * @param title     顶部标题
 * @param content   公告内容
 */
class NoticeDialog(context: Context, val title: String, val content: List<NoticeNewBean.ContentBean>) : Dialog(context) {

    private val buttonPostpone: Button

    init {
        // A transparent window background lets the inflated layout's own shape show, while the 0.5
        // dim darkens the screen behind it.
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0.5f)

        val view = View.inflate(context, R.layout.dialog_notice_message, null).also {
            setContentView(it)
        }
        view.findViewById<View>(R.id.iv_close_button).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_notice_title).text = title

        val expandableListView = view.findViewById<ExpandableListView>(R.id.expandable_list_view)
        initList(expandableListView)

        buttonPostpone = view.findViewById(R.id.buttonPostpone)
        buttonPostpone.setOnClickListener {
            dismiss()
            ManagerFactory.getNoticeManager().tempSilence()
        }
    }

    private fun initList(expandableListView: ExpandableListView) {
        // Passing null removes the default expand/collapse arrow drawn next to each group.
        expandableListView.setGroupIndicator(null)
        val noticeAdapter = NoticeAdapter()
        noticeAdapter.childCount = content.size
        // Each content item maps to one NoticeBean, so three items give three groups, each with a
        // one-element child list.
        noticeAdapter.list = content.map {
            NoticeBean().apply {
                this.title = it.title
                list = listOf(it.content)
            }
        }
        expandableListView.setAdapter(noticeAdapter)
        // The first notice is opened only when the app config's expand-first-notice switch is on;
        // otherwise every group starts collapsed.
        if(isOn(UsualMethod.getConfigFromJson(context).notice_list_dialog_expand_first_notice)) {
            expandableListView.expandGroup(0)
        }
    }

    fun hideButtonPostpone() {
        buttonPostpone.visibility = View.GONE
    }
}
