/*
 * Lists the kinds of tab and maps each one, for each Version, to a title and an icon resource.
 * getTitleAndIcon builds a nested map keyed first by tab and then by version. It looks up this
 * constant and the given version, and returns an empty title with resource id 0 when either key is
 * missing. Most tabs have entries for only some versions, so a pair such as CHATROOM with V3 gets
 * that fallback.
 */
package com.lansanex.yiboapp.mvvm.main

import com.lansanex.yiboapp.R

/**
 * Declaration order sets each constant's ordinal, so reordering the constants changes their
 * ordinal values.
 */
enum class TabType {
    /**
     * ROUND_BUTTON entries have an empty title and carry only an icon. For V3 that icon comes from
     * mipmap, not drawable.
     */
    CHATROOM, MAIN, ACTIVE, LOTTERY_NOTICE, APP_DOWNLOAD, PERSON_CENTER, LOTTERY_HALL, COOPERATE, SERVICE, GAME, ROUND_BUTTON;

    /**
     * The map is rebuilt on every call. MAIN with V8 returns the V8 home pair, while APP_DOWNLOAD
     * with V3 has no entry and returns Pair("", 0). An icon id of 0 therefore marks a missing
     * combination.
     */
    fun getTitleAndIcon(version: Version): Pair<String, Int> =
        mapOf(
            MAIN to mapOf(
                Version.V3 to Pair("游戏大厅", R.drawable.tabbar_home),
                Version.V7 to Pair("首页大厅", R.drawable.v7_home),
                Version.V8 to Pair("购彩大厅", R.drawable.v8_home),
                Version.V10 to Pair("大厅", R.drawable.v10_ic_tab_home),
                Version.V11 to Pair("体育", R.drawable.v11_ic_tab_sport),
                Version.T8 to Pair("首页", R.drawable.t8_home)
            ),
            ACTIVE to mapOf(
                Version.V3 to Pair("优惠活动", R.drawable.icon_activity_gray),
                Version.V7 to Pair("优惠活动", R.drawable.v7_event),
                Version.V8 to Pair("活动", R.drawable.v8_event),
                Version.V10 to Pair("优惠", R.drawable.v10_ic_tab_event),
                Version.V11 to Pair("优惠", R.drawable.v11_ic_tab_event)
            ),
            LOTTERY_NOTICE to mapOf(
                Version.V3 to Pair("开奖公告", R.drawable.tabbar_message_center),
                Version.V7 to Pair("开奖中心", R.drawable.v7_lottery_center),
                Version.V8 to Pair("开奖公告", R.drawable.v8_lottery_center),
                Version.T8 to Pair("开奖记录", R.drawable.t8_lottery_center)
            ),
            APP_DOWNLOAD to mapOf(
                Version.V7 to Pair("APP下载", R.drawable.v7_app_download)
            ),
            PERSON_CENTER to mapOf(
                Version.V3 to Pair("个人中心", R.drawable.tabbar_profile),
                Version.V7 to Pair("个人中心", R.drawable.v7_personal_center),
                Version.V8 to Pair("我的", R.drawable.v8_personal_center),
                Version.V10 to Pair("我的", R.drawable.v10_ic_tab_my),
                Version.V11 to Pair("我的", R.drawable.v11_ic_tab_my),
                Version.T8 to Pair("个人中心", R.drawable.t8_personal_center)
            ),
            CHATROOM to mapOf(
                Version.V8 to Pair("聊天室", R.drawable.v8_chat_room)
            ),
            LOTTERY_HALL to mapOf(
                Version.V3 to Pair("购彩大厅", R.drawable.tabbar_discover),
                Version.V7 to Pair("购彩大厅", R.drawable.v7_lottery_hall),
                Version.T8 to Pair("购彩大厅", R.drawable.t8_lottery_hall)
            ),
            ROUND_BUTTON to mapOf(
                Version.V3 to Pair("", R.mipmap.add_button_float),
                Version.T8 to Pair("", R.drawable.add_button_float_green)
            ),
            COOPERATE to mapOf(
                Version.V10 to Pair("合营", R.drawable.v10_ic_tab_cooperate)
            ),
            SERVICE to mapOf(
                Version.V10 to Pair("客服", R.drawable.v10_ic_tab_service),
                Version.V11 to Pair("客服", R.drawable.v11_ic_tab_service)
            ),
            GAME to mapOf(
                Version.V11 to Pair("游戏", R.drawable.v11_ic_tab_game)
            )
        )[this]?.get(version) ?: Pair("", 0)
}
