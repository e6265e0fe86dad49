/*
 * Fetches the issue numbers open for chasing, keyed by the dialog's cpBianma, through the record
 * manager, and returns the raw response.
 */
package com.lansanex.yiboapp.views

import com.lansanex.yiboapp.entify.ZuihaoQihaoWraper
import com.lansanex.yiboapp.manager.ManagerFactory
import retrofit2.Response

suspend fun ChaseNumberDialogFragment.actionGetValidQishuResult(): Response<ZuihaoQihaoWraper> =
    ManagerFactory.recordManager.fetchQiHaoForChases(this.cpBianma)
