/*
 * Gson type token for parsing a JSON response into MemInfoWraper.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.MemInfoWraper

object AccountInfoTypeToken : TypeToken<MemInfoWraper>()
