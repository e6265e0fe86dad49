/*
 * Receives menu taps and supplies message counts by calling back later.
 */
package com.lansanex.yiboapp.mvvm.personal

interface PersonalCenterCallBack {
    fun onClick(menuType: PersonCenterMenuType)
    fun setMessageCount(callBack: (amount: Int) -> Unit)
}
