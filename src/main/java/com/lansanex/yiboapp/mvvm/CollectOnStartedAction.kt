/*
 * Runs the given action once with the value and returns.
 */
package com.lansanex.yiboapp.mvvm

internal suspend fun collectOnStartedAction(value: Any?, action: Function1<Any?, Unit>) {
    action(value)
}
