/*
 * Reports, as one boolean, whether automatic route selection succeeded.
 */
package com.lansanex.yiboapp.manager

interface AutoChooseRouteCallback {
    fun autoChooseResult(isSuccess: Boolean)
}
