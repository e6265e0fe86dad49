/*
 * Gson type token for parsing a JSON response into OpenResultDetailWraper.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.OpenResultDetailWraper

object ExpandLastOpenResultTypeToken : TypeToken<OpenResultDetailWraper>()
