/*
 * Builds the personal-centre menu as a list of PersonCenterItem values, with one fixed layout for
 * each Version. Each item pairs a PersonCenterMenuType with a drawable resource id and a title.
 * Only the DONATION title is read at build time, from the general manager, so it can differ
 * between calls. V3, V8 and T8 are flat lists split into groups by SPACING entries, while the
 * layout shared by V7, V10 and V11 nests child lists under parent entries and marks both through
 * the type field. Because default arguments are evaluated on each call, every item created without
 * a list gets its own new empty ArrayList.
 */
package com.lansanex.yiboapp.mvvm.personal

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.main.Version

/**
 *  个人中心 item 数据类
 */
data class PersonCenterItem(
    //菜单类型
    val menuType: PersonCenterMenuType = PersonCenterMenuType.UNKNOWN,
    //菜单图标
    var icon: Int = 0,
    //菜单标题
    var title: String = "",
    //项目类型
    var type: Int = 0,
    //项目是否可见
    var isVisible: Boolean = true,
    //子列表
    var list: List<PersonCenterItem> = ArrayList()
) {
    /**
     * The factory lives here, so callers build menus as
     * PersonCenterItem.wrapPersonCenterList(version) without an instance. All six constructor
     * properties take part in the generated equals, hashCode and copy. Since icon, title, type,
     * isVisible and list are var, changing one of them on an item already held in a hash-based
     * set, or used as a map key, changes how that item compares and hashes.
     */
    companion object {

        /**
         * Returns a newly built list on every call, with new item objects and a fresh read of the
         * donation title; nothing is cached. Entries come back in the order written. In each
         * layout here, every menu type other than SPACING appears at most once, so finding an item
         * by menuType is unambiguous. A menu type keeps its identity across versions but not its
         * icon or title: RECHARGE_RECORD is 账户明细记录 in V3 and T8 but 充值记录 in the V7 group.
         */
        fun wrapPersonCenterList(version: Version): List<PersonCenterItem> {
            // This when has no else branch and is used as the return value, so it must be
            // exhaustive. It compiles only while these four branches cover every Version value,
            // and adding a Version means adding a branch here.
            return when(version){
                // V3 layout is one flat list in which three SPACING entries make four runs. The
                // runs are LOTTERY through RECHARGE_RECORD, BALANCE_GENERATED_AS_CASH through
                // DEPOSIT_GROWTH, TEAM_OVERVIEW through MY_RECOMMENDATION, and SETTING through
                // LOG_OUT. Every entry keeps type 0, isVisible true and an empty child list.
                Version.V3 -> {
                    // Read once before the list is built and used only as the DONATION title. The
                    // menu therefore shows whatever title the general manager holds at call time,
                    // not a fixed literal like the other rows.
                    val donationTitle = ManagerFactory.getGeneralManager().getDonationTitle()
                    // SPACING entries pass only the menu type, so they get icon 0, type 0,
                    // isVisible true and no children. Icon 0 is a value that no other entry built
                    // here uses.
                    mutableListOf(
                        PersonCenterItem(PersonCenterMenuType.LOTTERY, R.drawable.caipiao_record_icon2_new, "彩票投注记录"),
                        PersonCenterItem(PersonCenterMenuType.LHC, R.drawable.lhc_record_icon2_new, "六合投注记录"),
                        PersonCenterItem(PersonCenterMenuType.SPORT, R.drawable.sport_record_icon2_new, "体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.SB_SPORT, R.drawable.sport_record_icon2_new, "沙巴体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.REAL, R.drawable.realman_record_icon2_new, "真人投注记录"),
                        PersonCenterItem(PersonCenterMenuType.ELECTRONIC, R.drawable.egame_record_icon2_new, "电子游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.CHESS, R.drawable.chess_game_record_icon_new, "棋牌游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.E_SPORT, R.drawable.ele_game_record_icon_new, "电竞游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.FISH, R.drawable.hunter_fish_record_icon_new, "捕鱼游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.THIRD_SPORT, R.drawable.sport_record_icon3_new, "第三方体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.ACCOUNT_RECORDS, R.drawable.account_change_record_icon2_new, "用户账变记录"),
                        PersonCenterItem(PersonCenterMenuType.WAGERING_VOL_RECORDS, R.drawable.wagering_vol, "打码量变动记录"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_WIN_OR_LOSS, R.drawable.icon_day_balance, "每日输赢"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_RECORD, R.drawable.account_detail_reord_icon2_new, "账户明细记录"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.BALANCE_GENERATED_AS_CASH, R.drawable.icon_yesj2_new, "余额生金"),
                        PersonCenterItem(PersonCenterMenuType.DIRECT_CHARGE, R.drawable.icon_direct_charge, "免提直充"),
                        PersonCenterItem(PersonCenterMenuType.BANK_CARD, R.drawable.icon_zhgl_new, "多卡管理"),
                        PersonCenterItem(PersonCenterMenuType.ACTIVE_STATION, R.drawable.mrjj_active_icon2_new, "活动大厅"),
                        PersonCenterItem(PersonCenterMenuType.LOGIN_PASSWORD_CHANGE, R.drawable.pwd_modify_icon2_new, "登录密码修改"),
                        PersonCenterItem(PersonCenterMenuType.WITHDRAWAL_PASSWORD_CHANGE, R.drawable.withdraw_record_icon2_new, "提款密码修改"),
                        PersonCenterItem(PersonCenterMenuType.SECURITY_QUESTION_CHANGE, R.drawable.withdraw_record_icon2_new, "安全问题修改"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_BONUS, R.drawable.mrjj_active_icon_new, "每日加奖活动"),
                        PersonCenterItem(PersonCenterMenuType.WEEK_DEFICIT, R.drawable.zzzy_icon_new, "周周转运活动"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_CARD, R.drawable.recharge_card_icon_new, "充值卡中心"),
                        PersonCenterItem(PersonCenterMenuType.YESJ, R.drawable.coupon_icon_new, "代金券中心"),
                        PersonCenterItem(PersonCenterMenuType.MINING, R.drawable.wakuang_active_icon_new, "挖矿活动"),
                        PersonCenterItem(PersonCenterMenuType.MESSAGE_CENTER, R.drawable.message_center2_new, "我的站内信"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM, R.drawable.score_exchange_icon2_new, "积分兑换"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM_RECORD, R.drawable.score_record_icon_new, "积分兑换记录"),
                        PersonCenterItem(PersonCenterMenuType.ACTIVE_PAGE, R.drawable.active_icon_new, "优惠活动"),
                        PersonCenterItem(PersonCenterMenuType.TURNTABLE, R.drawable.xingyun_dzp_icon_new, "幸运大转盘"),
                        PersonCenterItem(PersonCenterMenuType.RED_PACKET, R.drawable.grab_red_envelope_new, "抢红包"),
                        PersonCenterItem(PersonCenterMenuType.DONATION, R.drawable.icon_donate, donationTitle),
                        PersonCenterItem(PersonCenterMenuType.DEPOSIT_GROWTH, R.drawable.icon_deposit_growth, "会员奉禄"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.TEAM_OVERVIEW, R.drawable.team_all_data_icon_new, "团队总览"),
                        PersonCenterItem(PersonCenterMenuType.USER_LIST, R.drawable.user_list_icon_new, "用户列表"),
                        PersonCenterItem(PersonCenterMenuType.MY_RECOMMENDATION, R.drawable.my_recom_icon_new, "我的推荐"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.SETTING, R.drawable.settings_icon2_new, "设置"),
                        PersonCenterItem(PersonCenterMenuType.CONTACT_US, R.drawable.contact_us_icon_new, "联系我们"),
                        PersonCenterItem(PersonCenterMenuType.HELP_CENTER, R.drawable.contact_us_icon_new, "帮助中心"),
                        PersonCenterItem(PersonCenterMenuType.FEEDBACK, R.drawable.icon_suggestion_new, "建议反馈"),
                        PersonCenterItem(PersonCenterMenuType.LOG_OUT, R.drawable.exit_login_icon_new, "退出登录"),
                    )
                }
                // One layout serves V7, V10 and V11. Instead of SPACING rows, it groups related
                // entries under a parent item. The three child lists are built first and then
                // attached through the list property. Parents get type 1, children get type 2, and
                // ordinary rows keep type 0.
                Version.V7, Version.V10, Version.V11 -> {
                    // Same per-call donation title as in the other branches; here it goes on the
                    // top-level DONATION row.
                    val donationTitle = ManagerFactory.getGeneralManager().getDonationTitle()
                    // Seven betting-record children, each with type 2. THIRD_SPORT here uses the
                    // v7_esport icon and the title 体育竞猜. Unlike V3 and T8, this group has no
                    // SPORT, SB_SPORT or E_SPORT entry.
                    val bettingHistories = listOf(
                        PersonCenterItem(PersonCenterMenuType.LOTTERY, R.drawable.v7_lottery, "彩票游戏", 2),
                        PersonCenterItem(PersonCenterMenuType.LHC, R.drawable.v7_lhc, "六合彩票", 2),
                        PersonCenterItem(PersonCenterMenuType.ELECTRONIC, R.drawable.v7_electronic, "电子游艺", 2),
                        PersonCenterItem(PersonCenterMenuType.CHESS, R.drawable.v7_chess, "棋牌游戏", 2),
                        PersonCenterItem(PersonCenterMenuType.REAL, R.drawable.v7_real, "真人娱乐", 2),
                        PersonCenterItem(PersonCenterMenuType.FISH, R.drawable.v7_fish, "捕鱼游戏", 2),
                        PersonCenterItem(PersonCenterMenuType.THIRD_SPORT, R.drawable.v7_esport, "体育竞猜", 2),
                    )
                    // Agent children, listed as MY_RECOMMENDATION, USER_LIST, TEAM_OVERVIEW. That
                    // is the reverse of the relative order V3 and T8 use for these three rows.
                    val agencyManagement = listOf(
                        PersonCenterItem(PersonCenterMenuType.MY_RECOMMENDATION, R.drawable.v7_my_recommendation, "我的推荐", 2),
                        PersonCenterItem(PersonCenterMenuType.USER_LIST, R.drawable.v7_user_list, "用户列表", 2),
                        PersonCenterItem(PersonCenterMenuType.TEAM_OVERVIEW, R.drawable.v7_team_overview, "团队总览", 2),
                    )
                    // Password children. In the V7 group, LOGIN_PASSWORD_CHANGE,
                    // WITHDRAWAL_PASSWORD_CHANGE and SECURITY_QUESTION_CHANGE exist only here, as
                    // children of the CHANGE_PASSWORD parent, not as top-level rows.
                    val changePassword = listOf(
                        PersonCenterItem(PersonCenterMenuType.LOGIN_PASSWORD_CHANGE, R.drawable.v7_login_password_change, "登录密码修改", 2),
                        PersonCenterItem(PersonCenterMenuType.WITHDRAWAL_PASSWORD_CHANGE, R.drawable.v7_withdrawal_password_change, "提款密码修改", 2),
                        PersonCenterItem(PersonCenterMenuType.SECURITY_QUESTION_CHANGE, R.drawable.v7_security_issue_modification, "安全问题修改", 2),
                    )
                    // BETTING_HISTORY and AGENCY_MANAGEMENT attach their children with the named
                    // argument list =, so isVisible keeps its default true. CHANGE_PASSWORD
                    // instead passes false positionally, which makes it the only item in this file
                    // built with isVisible false; its children are still attached. BETTING_HISTORY
                    // and WITHDRAW_MONEY_RECORD appear in no other layout.
                    mutableListOf(
                        PersonCenterItem(PersonCenterMenuType.ACCOUNT_RECORDS, R.drawable.v7_account_records, "账变记录"),
                        PersonCenterItem(PersonCenterMenuType.WAGERING_VOL_RECORDS, R.drawable.v7_wagering_vol, "打码量变动记录"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_RECORD, R.drawable.v7_direct_charging, "充值记录"),
                        PersonCenterItem(PersonCenterMenuType.WITHDRAW_MONEY_RECORD, R.drawable.v7_withdraw_money, "提现记录"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM, R.drawable.v7_redeem, "积分兑换"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM_RECORD, R.drawable.v7_redeem_record, "积分记录"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_WIN_OR_LOSS, R.drawable.v7_daily_win_or_loss, "每日输赢"),
                        PersonCenterItem(PersonCenterMenuType.DONATION, R.drawable.v7_donation, donationTitle),
                        PersonCenterItem(PersonCenterMenuType.DEPOSIT_GROWTH, R.drawable.v7_deposit_growth, "会员奉禄"),
                        PersonCenterItem(PersonCenterMenuType.BETTING_HISTORY, R.drawable.v7_betting_history, "投注记录", 1, list = bettingHistories),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_CARD, R.drawable.v7_recharge_card, "充值卡"),
                        PersonCenterItem(PersonCenterMenuType.BANK_CARD, R.drawable.v7_bank_card, "银行卡"),
                        PersonCenterItem(PersonCenterMenuType.YESJ, R.drawable.v7_voucher, "代金卷"),
                        PersonCenterItem(PersonCenterMenuType.AGENT_REGISTRATION, R.drawable.v7_agent_registration, "代理注册"),
                        PersonCenterItem(PersonCenterMenuType.AGENCY_MANAGEMENT, R.drawable.v7_agency_management, "代理管理", 1, list = agencyManagement),
                        PersonCenterItem(PersonCenterMenuType.CHANGE_PASSWORD, R.drawable.v7_change_password, "密码修改", 1, false, changePassword),
                        PersonCenterItem(PersonCenterMenuType.HELP_CENTER, R.drawable.v7_help_center, "帮助中心"),
                        PersonCenterItem(PersonCenterMenuType.FEEDBACK, R.drawable.v7_feedback, "建议反馈"),
                        PersonCenterItem(PersonCenterMenuType.ABOUT_US, R.drawable.v7_about_us, "关于我们"),
                        PersonCenterItem(PersonCenterMenuType.SETTING, R.drawable.v7_setting, "设置"),
                        PersonCenterItem(PersonCenterMenuType.LOG_OUT, R.drawable.v7_log_out, "会员登出"),
                    )
                }
                // V8 layout is a flat list in which four SPACING entries make five runs, and every
                // entry has type 0. AGENCY_MANAGEMENT and CHANGE_PASSWORD appear here as plain
                // rows with no children, unlike in the V7 group. CHANGE_PASSWORD is titled 账户设置
                // and shares the v8_setting icon with SETTING. ACCOUNT_SETTINGS, ANNOUNCEMENT and
                // LOTTERY_DRAW occur only in this layout.
                Version.V8 -> {
                    // Donation title fetched per call, as in the other branches. Here it sits in
                    // the second run, right after DIRECT_CHARGE.
                    val donationTitle = ManagerFactory.getGeneralManager().getDonationTitle()
                    // This list has no LOGIN_PASSWORD_CHANGE, WITHDRAWAL_PASSWORD_CHANGE or
                    // SECURITY_QUESTION_CHANGE row. The betting and account record rows form the
                    // third run, not the first as in V3 and T8.
                    mutableListOf(
                        PersonCenterItem(PersonCenterMenuType.ACCOUNT_SETTINGS, R.drawable.v8_account_settings, "个人信息"),
                        PersonCenterItem(PersonCenterMenuType.BALANCE_GENERATED_AS_CASH, R.drawable.v8_balance_generated_as_cash, "余额宝"),
                        PersonCenterItem(PersonCenterMenuType.AGENCY_MANAGEMENT, R.drawable.v8_agency_management, "代理中心"),
                        PersonCenterItem(PersonCenterMenuType.BANK_CARD, R.drawable.v8_bank_card, "多卡管理"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_WIN_OR_LOSS, R.drawable.v8_daily_win_or_loss, "每日输赢"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.DIRECT_CHARGE, R.drawable.v8_direct_charge, "免提直充"),
                        PersonCenterItem(PersonCenterMenuType.DONATION, R.drawable.v8_donation, donationTitle),
                        PersonCenterItem(PersonCenterMenuType.DEPOSIT_GROWTH, R.drawable.v8_deposit_growth, "会员奉禄"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM, R.drawable.v8_redeem, "积分兑换"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_CARD, R.drawable.v8_recharge_card, "充值卡"),
                        PersonCenterItem(PersonCenterMenuType.YESJ, R.drawable.v8_voucher, "代金卷"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.LOTTERY, R.drawable.v8_lottery_records, "彩票投注记录"),
                        PersonCenterItem(PersonCenterMenuType.LHC, R.drawable.v8_six_lottery_records, "六合投注记录"),
                        PersonCenterItem(PersonCenterMenuType.REAL, R.drawable.v8_real_records, "真人记录"),
                        PersonCenterItem(PersonCenterMenuType.ELECTRONIC, R.drawable.v8_electronic_records, "电子记录"),
                        PersonCenterItem(PersonCenterMenuType.CHESS, R.drawable.v8_chess_records, "棋牌记录"),
                        PersonCenterItem(PersonCenterMenuType.FISH, R.drawable.v8_fisg_records, "捕鱼记录"),
                        PersonCenterItem(PersonCenterMenuType.THIRD_SPORT, R.drawable.v8_esport_records, "体育记录"),
                        PersonCenterItem(PersonCenterMenuType.ACCOUNT_RECORDS, R.drawable.v8_account_records, "账变记录"),
                        PersonCenterItem(PersonCenterMenuType.WAGERING_VOL_RECORDS, R.drawable.v8_wagering_vol, "打码量变动记录"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.ANNOUNCEMENT, R.drawable.v8_announcement, "网站公告"),
                        PersonCenterItem(PersonCenterMenuType.LOTTERY_DRAW, R.drawable.v8_lottery_draw, "开奖网"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.HELP_CENTER, R.drawable.v8_help_center, "帮助指南"),
                        PersonCenterItem(PersonCenterMenuType.FEEDBACK, R.drawable.v8_feedback, "建议反馈"),
                        PersonCenterItem(PersonCenterMenuType.ABOUT_US, R.drawable.v8_about_us, "关于我们"),
                        PersonCenterItem(PersonCenterMenuType.CHANGE_PASSWORD, R.drawable.v8_setting, "账户设置"),
                        PersonCenterItem(PersonCenterMenuType.SETTING, R.drawable.v8_setting, "设置"),
                        PersonCenterItem(PersonCenterMenuType.LOG_OUT, R.drawable.v8_logout, "退出登录"),
                    )
                }
                // T8 layout is flat like V3, with three SPACING entries. It opens with a SIGN row
                // found in no other layout and adds AGENT_REGISTRATION to the team run. It has no
                // MESSAGE_CENTER, DIRECT_CHARGE, SECURITY_QUESTION_CHANGE or FEEDBACK row, all of
                // which V3 has.
                Version.T8 -> {
                    val donationTitle = ManagerFactory.getGeneralManager().getDonationTitle()
                    // Titles differ from V3 even where the menu type is the same.
                    // DAILY_WIN_OR_LOSS is 今日盈亏 here but 每日输赢 in every other layout, and
                    // ACTIVE_STATION is 优惠活动大厅 rather than 活动大厅. Code that matches on entries
                    // should use menuType, which stays constant between layouts, not the title.
                    mutableListOf(
                        PersonCenterItem(PersonCenterMenuType.SIGN, R.drawable.icon_account_change_record_new, "签到"),
                        PersonCenterItem(PersonCenterMenuType.LOTTERY, R.drawable.icon_lottery_new, "彩票投注记录"),
                        PersonCenterItem(PersonCenterMenuType.LHC, R.drawable.icon_six_lottery_new, "六合投注记录"),
                        PersonCenterItem(PersonCenterMenuType.SPORT, R.drawable.icon_sport_new, "体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.SB_SPORT, R.drawable.icon_sport_new, "沙巴体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.REAL, R.drawable.icon_real_people_new, "真人投注记录"),
                        PersonCenterItem(PersonCenterMenuType.ELECTRONIC, R.drawable.icon_electronic_game_new, "电子游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.CHESS, R.drawable.icon_board_game_new, "棋牌游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.E_SPORT, R.drawable.icon_e_sports_game_new, "电竞游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.FISH, R.drawable.icon_fishing_game_new, "捕鱼游戏记录"),
                        PersonCenterItem(PersonCenterMenuType.THIRD_SPORT, R.drawable.icon_sport_new, "第三方体育投注记录"),
                        PersonCenterItem(PersonCenterMenuType.ACCOUNT_RECORDS, R.drawable.icon_account_change_record_new, "用户账变记录"),
                        PersonCenterItem(PersonCenterMenuType.WAGERING_VOL_RECORDS, R.drawable.icon_wagering_vol2, "打码量变动记录"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_RECORD, R.drawable.icon_account_change_record_new, "账户明细记录"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_WIN_OR_LOSS, R.drawable.icon_win_or_loss_new, "今日盈亏"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.BANK_CARD, R.drawable.icon_multi_card_new, "多卡管理"),
                        PersonCenterItem(PersonCenterMenuType.BALANCE_GENERATED_AS_CASH, R.drawable.icon_yesj_new, "余额生金"),
                        PersonCenterItem(PersonCenterMenuType.LOGIN_PASSWORD_CHANGE, R.drawable.icon_login_password_change_new, "登录密码修改"),
                        PersonCenterItem(PersonCenterMenuType.WITHDRAWAL_PASSWORD_CHANGE, R.drawable.icon_withdrawal_password_change_new, "提款密码修改"),
                        PersonCenterItem(PersonCenterMenuType.DAILY_BONUS, R.drawable.icon_daily_bonus_new, "每日加奖活动"),
                        PersonCenterItem(PersonCenterMenuType.WEEK_DEFICIT, R.drawable.icon_weekly_operation_new, "周周转运活动"),
                        PersonCenterItem(PersonCenterMenuType.MINING, R.drawable.icon_mining_new, "挖矿活动"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM, R.drawable.icon_redeem_new, "积分兑换"),
                        PersonCenterItem(PersonCenterMenuType.REDEEM_RECORD, R.drawable.icon_redeem_record_new, "积分记录"),
                        PersonCenterItem(PersonCenterMenuType.ACTIVE_PAGE, R.drawable.icon_discount_activity_new, "优惠活动"),
                        PersonCenterItem(PersonCenterMenuType.ACTIVE_STATION, R.drawable.icon_discount_hall_new, "优惠活动大厅"),
                        PersonCenterItem(PersonCenterMenuType.TURNTABLE, R.drawable.icon_lucky_turn_table_new, "幸运大转盘"),
                        PersonCenterItem(PersonCenterMenuType.RED_PACKET, R.drawable.icon_grab_red_envelopes_new, "抢红包"),
                        PersonCenterItem(PersonCenterMenuType.DONATION, R.drawable.icon_donation_new, donationTitle),
                        PersonCenterItem(PersonCenterMenuType.DEPOSIT_GROWTH, R.drawable.t8_icon_deposit_growth, "会员奉禄"),
                        PersonCenterItem(PersonCenterMenuType.RECHARGE_CARD, R.drawable.icon_recharge_card_new, "充值卡中心"),
                        PersonCenterItem(PersonCenterMenuType.YESJ, R.drawable.icon_voucher_new, "代金券中心"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.TEAM_OVERVIEW, R.drawable.icon_team_overview_new, "团队总览"),
                        PersonCenterItem(PersonCenterMenuType.AGENT_REGISTRATION, R.drawable.icon_delegte_register, "代理注册"),
                        PersonCenterItem(PersonCenterMenuType.USER_LIST, R.drawable.icon_user_list_new, "用户列表"),
                        PersonCenterItem(PersonCenterMenuType.MY_RECOMMENDATION, R.drawable.icon_my_recommendation_new, "我的推荐"),
                        PersonCenterItem(PersonCenterMenuType.SPACING),
                        PersonCenterItem(PersonCenterMenuType.SETTING, R.drawable.icon_setting_new, "设置"),
                        PersonCenterItem(PersonCenterMenuType.HELP_CENTER, R.drawable.icon_contact_us_new, "帮助中心"),
                        PersonCenterItem(PersonCenterMenuType.CONTACT_US, R.drawable.icon_contact_us_new, "联系我们"),
                        PersonCenterItem(PersonCenterMenuType.LOG_OUT, R.drawable.icon_logout_new, "退出登录"),
                    )
                }
            }
        }
    }
}
