/*
 * Gson type token for parsing a JSON response into LotteryDownBean.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.LotteryDownBean

object LastOpenResultTypeToken : TypeToken<LotteryDownBean>()
