package com.lansanex.yiboapp.entify

/**
 * 开奖结果公告
 */
data class OpenResultNotice(
    val date: String = "",         //日期
    val lotCode: String = "",      //彩种编号
    val dynamicIcon: String = "",  //动态图标
    val qihao: String = "",        //奖期
    val lotIcon: String = "",      //彩种图标
    val openTime: String = "",     //开奖时间
    val haoma: String = "",        //号码
    val lotName: String = "",      //彩种名称
    val lotType: Int = 0           //彩种类型
)
