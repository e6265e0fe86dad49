/*
 * Gson type token for parsing a JSON response into NoticeNewBean.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.NoticeNewBean

object LotteryNoticeTypeToken : TypeToken<NoticeNewBean>()
