/*
 * Reads the device maker and model names from Build.
 */
package com.lansanex.yiboapp.utils

import android.os.Build

object PhoneInfo {
    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER

    @JvmStatic
    fun getPhoneModel(): String = Build.MODEL
}
