package com.lansanex.yiboapp.entify

/**
 * A single count (online users or unread messages).
 */
class UnreadMsgCountWraper : ContentWrapper<Int>()
