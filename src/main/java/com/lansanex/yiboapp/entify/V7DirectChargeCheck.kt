/*
 * Holds a direct-charge check result; every field is nullable and defaults to null.
 */
package com.lansanex.yiboapp.entify

data class V7DirectChargeCheck(
    val success: Boolean? = null,
    val count: Int? = null,
    val directChargeGiftMoneyPercent: String? = null,
    val applyStatus: Boolean? = null
)
