/*
 * Holds one shared instance of each manager, each built on first read by a synchronized lazy
 * delegate, so every caller gets the same object. The get-functions return those same properties.
 * Their JvmName renames them on the JVM: each property already compiles to a getter with that
 * get-name, and two methods with one signature would clash.
 */
package com.lansanex.yiboapp.manager

/**
 * 各个 manager 的唯一实例，第一次用到时才建立。
 * Kotlin 里既可写 ManagerFactory.userManager，也可写 ManagerFactory.getUserManager()。
 */
object ManagerFactory {

    val userManager by lazy { UserManager() }
    val gameManager by lazy { GameManager() }
    val bankingManager by lazy { BankingManager() }
    val routesManager by lazy { RoutesManager() }
    val generalManager by lazy { GeneralManager() }
    val recordManager by lazy { RecordManager() }
    val forumManager by lazy { ForumManager() }
    val noticeManager by lazy { NoticeManager() }
    val activeManager by lazy { ActiveManager() }
    /**
     * Not lazy: this holds NetworkManager itself from the moment ManagerFactory is first
     * initialized.
     */
    val networkManager = NetworkManager
    val balanceBaoManager by lazy { BalanceBaoManager() }

    @JvmName("userManager") fun getUserManager() = userManager
    @JvmName("gameManager") fun getGameManager() = gameManager
    @JvmName("bankingManager") fun getBankingManager() = bankingManager
    @JvmName("routesManager") fun getRoutesManager() = routesManager
    @JvmName("generalManager") fun getGeneralManager() = generalManager
    @JvmName("recordManager") fun getRecordManager() = recordManager
    @JvmName("forumManager") fun getForumManager() = forumManager
    @JvmName("noticeManager") fun getNoticeManager() = noticeManager
    @JvmName("activeManager") fun getActiveManager() = activeManager
    @JvmName("networkManager") fun getNetworkManager() = networkManager
    @JvmName("balanceBaoManager") fun getBalanceBaoManager() = balanceBaoManager
}
