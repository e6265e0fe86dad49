/*
 * getIncome is a suspend call, so it runs from a coroutine, and it returns the general manager's
 * fetchIncome result unchanged.
 */
package com.lansanex.yiboapp.activity

import com.lansanex.yiboapp.manager.ManagerFactory

/**
 * The balance-bao screen's server calls, handed on to [ManagerFactory]'s general manager.
 */
object ApiClient {

    val service = Service()

    class Service {
        suspend fun getIncome() = ManagerFactory.generalManager.fetchIncome()
    }
}
