package com.lansanex.yiboapp.entify

/**
 * One page of site messages.
 */
class MessageResultWrapper : ContentWrapper<MessageResultWrapper.Content>() {
    /**
     * datas defaults to empty, so an absent key gives no messages rather than null.
     */
    class Content(
        val totalCount: Int = 0,
        val datas: List<MessageData> = emptyList()
    )
}
