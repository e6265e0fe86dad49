/*
 * Single no-argument callback, invoked to signal a bet-success dismissal.
 */
package com.lansanex.yiboapp.views

interface BetSuccessDismissCallback {
    fun betSuccessDismiss()
}
