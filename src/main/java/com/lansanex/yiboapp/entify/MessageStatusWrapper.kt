package com.lansanex.yiboapp.entify

/**
 * The reply to marking or deleting messages; only the envelope is read.
 */
class MessageStatusWrapper : ApiResultWrapper<Any>()
