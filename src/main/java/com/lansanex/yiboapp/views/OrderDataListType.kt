/*
 * Gson type token carrying the full generic ArrayList<OrderDataInfo> type for deserialising lists.
 */
package com.lansanex.yiboapp.views

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.OrderDataInfo

import java.util.ArrayList

class OrderDataListType : TypeToken<ArrayList<OrderDataInfo>>() {}
