/*
 * Plain Int codes 1 to 7 for record states, plus a count that any code may overwrite at run time,
 * starting at 0.
 */
package com.lansanex.yiboapp.data

/**
 * Record states of recharge and withdrawal records, and the shown online-user count.
 */
object Constant {
    const val STATUS_UNTREATED = 1
    const val STATUS_SUCCESS = 2
    const val STATUS_FAILED = 3
    const val STATUS_CANCELED = 4
    const val STATUS_EXPIRED = 5
    const val ROOL_BACK = 6
    const val ROOL_BACK_RECHARGE = 7

    /**
     * Online-user count shown on the home screens.
     */
    var FAKE_COUNT = 0
}
