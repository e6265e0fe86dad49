/*
 * Awaits the activity's postPeilvBets, then hands its success flag to the callback once that
 * suspension resumes.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

suspend fun TouzhuV7Activity.postPeilvBetsAndNotify(
    newParams: String,
    isShoppingCart: Boolean,
    callBack: ((Boolean) -> Unit)
) {
    val isSuccess = postPeilvBets(newParams, isShoppingCart)
    callBack.invoke(isSuccess)
}
