package com.lansanex.yiboapp.utils

import com.lansanex.yiboapp.entify.NoticeNewBean

/**
 * The notices with the general ones (code 13) first, the others after in their own order.
 */
fun getSortedNoticeList(list: List<NoticeNewBean.ContentBean>?): List<NoticeNewBean.ContentBean> =
    list.orEmpty().sortedBy { if (it.code == 13) 0 else 1 }
