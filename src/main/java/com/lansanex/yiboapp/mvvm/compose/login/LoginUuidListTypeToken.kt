/*
 * Gson type token for deserializing a JSON array into List<LoginUUIDBean>.
 */
package com.lansanex.yiboapp.mvvm.compose.login

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.LoginUUIDBean

internal class LoginUuidListTypeToken : TypeToken<List<LoginUUIDBean>>()
