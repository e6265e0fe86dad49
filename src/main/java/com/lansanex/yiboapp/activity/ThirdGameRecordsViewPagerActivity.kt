/*
 * Builds the third-party game records screen. It has a first tab with an empty value, then one tab
 * per platform fetched for the game type, and each tab sends its platform type under the type key.
 * Pages use ThirdGameRecordsFragment, and no extra filters are added.
 */
package com.lansanex.yiboapp.activity

import com.blankj.utilcode.util.ToastUtils
import com.lansanex.yiboapp.adapter.ExtraFilterItem
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.PlatformBean
import com.lansanex.yiboapp.fragment.ThirdGameRecordsFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class ThirdGameRecordsViewPagerActivity : RecordsViewPagerActivity() {
    override val tabKey: String = "type"

    lateinit var thirdPlatformList: List<PlatformBean>

    override suspend fun initExtraFilterList(): List<ExtraFilterItem> = emptyList()

    override suspend fun getTabList(): List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>("全部" to "").apply {
            with(
                httpRequest {
                    ManagerFactory.getRecordManager().getThirdPlatforms(gameType)
                }
            ) {
                when (this) {
                    is HttpResult.Error -> {
                        // On a request error the message is shown as a toast, and only the first
                        // tab remains.
                        ToastUtils.showShort(message)
                    }

                    is HttpResult.Success -> {
                        with(data as ApiResultWrapper<List<PlatformBean>>) {
                            if (isSuccess) {
                                // A null content gives an empty platform list and adds no tabs. If
                                // isSuccess is false, neither the list nor the tabs change.
                                thirdPlatformList = content ?: emptyList()
                                content?.let {
                                    addAll(it.map { it.name to it.platformType.toString() })
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun getRecordsFragment(): ThirdGameRecordsFragment = ThirdGameRecordsFragment()
}
