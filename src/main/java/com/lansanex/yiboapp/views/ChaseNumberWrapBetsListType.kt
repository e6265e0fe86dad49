/*
 * Gson type token for ArrayList<OrderDataInfo>, keeping the generic element type at runtime.
 */
package com.lansanex.yiboapp.views

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.OrderDataInfo

class ChaseNumberWrapBetsListType : TypeToken<ArrayList<OrderDataInfo>>()
