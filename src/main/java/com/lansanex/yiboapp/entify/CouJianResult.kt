package com.lansanex.yiboapp.entify

/**
 * The prize slot the wheel stops on.
 */
data class CouJianResult(val index: Int = 0)
