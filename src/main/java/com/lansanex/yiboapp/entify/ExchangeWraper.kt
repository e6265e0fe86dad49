package com.lansanex.yiboapp.entify

/**
 * The reply to a score exchange; only the envelope is read.
 */
class ExchangeWraper : ApiResultWrapper<Any>()
