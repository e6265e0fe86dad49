package com.lansanex.yiboapp.entify

/**
 *
 * 站内消息
 */
data class MessageData(
    var createTime: Long = 0, //输出发送时间
    var id: Long = 0,//输出消息ID
    var message: String? = null, //输出消息内容
    var title: String? = null, //输出消息标题
    var type: Int = 0, //输出消息类型
    var status: Int = 0, //输出消息状态
    var userMessageId: Long = 0 //输出用户消息 ID
) {
    /**
     * Values for status: 1 means unread, 2 means read.
     */
    companion object {
        const val READ_STATUS = 2
        const val UNREAD_STATUS = 1
    }
}
