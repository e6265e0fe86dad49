/*
 * Mutable row of a chase plan. beishu starts at 1, not 0.
 */
package com.lansanex.yiboapp.entify

/**
 * One period of a chase bet: its number, multiple and money.
 */
class ZuihaoListData {
    var qihao: String = ""
    var beishu: Int = 1
    var touZhuMoney: Float = 0f
}
