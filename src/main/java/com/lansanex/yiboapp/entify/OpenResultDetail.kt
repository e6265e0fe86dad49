package com.lansanex.yiboapp.entify

/**
 * 开奖结果
 */
data class OpenResultDetail(
    var qiHao: String = "",     //期号
    var date: String = "",      //日期
    var time: String = "",      //时间
    var weekday: String = "",   //星期
    var haoMaList: List<String> = listOf()
)
