package com.lansanex.yiboapp.entify

/**
 * The server time in milliseconds, used by the six-mark lotteries.
 */
class LhcServerTimeWrapper : ContentWrapper<Long>()
