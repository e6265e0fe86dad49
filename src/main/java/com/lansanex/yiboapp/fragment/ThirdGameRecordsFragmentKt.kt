@file:JvmName("ThirdGameRecordsFragmentKt")

package com.lansanex.yiboapp.fragment

/**
 * 设置订单号的最大长度为12位
 */
const val MAX_ORDER_ID_LENGTH = 12
