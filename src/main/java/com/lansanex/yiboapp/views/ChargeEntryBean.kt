/*
 * One charge form row: lookup tag, title, display mode, hint, optional callback.
 */
package com.lansanex.yiboapp.views

data class ChargeEntryBean(
    val tag: String,
    val title: String, val inputType: ChargeEntryType, val hint: String,
    val callback: ((bean: ChargeEntryBean, qrClick: Boolean) -> Unit)? = null
)
