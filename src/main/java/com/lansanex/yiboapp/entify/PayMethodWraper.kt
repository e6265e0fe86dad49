package com.lansanex.yiboapp.entify

/**
 * The deposit channels reply.
 */
class PayMethodWraper : ContentWrapper<PayMethodResult>()
