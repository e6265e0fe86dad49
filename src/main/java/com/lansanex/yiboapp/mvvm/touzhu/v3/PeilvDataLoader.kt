/*
 * Loads the odds for one sub-play and pushes them into the activity's peilvFragment. load() wraps
 * fetchPlayOdds in httpRequest, then branches on Success or Error. A success is applied only while
 * playCode still matches the selected sub-play. Any failure ends in a toast.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v3

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.mvvm.ifNullOrEmpty
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class PeilvDataLoader(private val playCode: String,
                      private val activity: TouzhuV3Activity,
                      private val lotCategoryType: String) {

    suspend fun load() {
        val peilvResult = httpRequest {
            activity.gameManager.fetchPlayOdds(lotCategoryType, playCode)
        }
        if (peilvResult is HttpResult.Success) {
            // Ignore responses for a sub-play that is no longer selected
            if (playCode != activity.peilvFragment!!.selectedSubPlay.code) {
                return
            }
            val peilvData = peilvResult.data
            if (peilvData.isSuccess) {
                activity.peilvFragment!!.updatePlayArea(peilvData.content)
            } else {
                val msg = peilvData.msg
                // A non-empty message other than the no-odds string is treated as a real failure,
                // so its code also goes to checkSessionValidity. The ifNullOrEmpty fallback cannot
                // trigger here because msg is already non-empty.
                if (!msg.isNullOrEmpty() && msg != activity.getString(R.string.no_peilv_data)) {
                    activity.showToast(msg.ifNullOrEmpty { activity.getString(R.string.acquire_peilv_fail) })
                    activity.checkSessionValidity(peilvData.code)
                } else {
                    activity.showToast("没有赔率数据，请联系客服")
                    // Called with no content so the play area is still refreshed.
                    activity.peilvFragment!!.updatePlayArea()
                }
            }
        } else if (peilvResult is HttpResult.Error) {
            // Transport-level failure: the error message is shown, or the generic fetch-failed
            // string when it is null or empty.
            peilvResult.message.let {
                activity.showToast(it.ifNullOrEmpty { activity.getString(R.string.acquire_peilv_fail) })
            }
        }
    }
}
