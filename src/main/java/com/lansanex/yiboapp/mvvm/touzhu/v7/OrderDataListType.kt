/*
 * Captures the generic type ArrayList<OrderDataInfo> so Gson can deserialize a JSON array into it.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.OrderDataInfo

class OrderDataListType : TypeToken<ArrayList<OrderDataInfo>>()
