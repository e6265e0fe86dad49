/*
 * Gson type token for parsing a JSON response into LhcServerTimeWrapper.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.LhcServerTimeWrapper

object LhcServerTimeTypeToken : TypeToken<LhcServerTimeWrapper>()
