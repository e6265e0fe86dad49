/*
 * Holds success, code and msg; only code inside the class can change success.
 */
package com.lansanex.yiboapp.entify

class AppVersionResponse {
    var success = false
        private set
    val code = ""
    val msg = ""
}
