/*
 * Decides which personal center menu entries are shown for a given system configuration and guest
 * flag. Each constant carries its own predicate, passed through the enum constructor, and
 * isEnabled simply runs it. Most entries test one SysConfig switch through isOn, and a few test
 * only whether the user is a guest. Constants declared without arguments fall back to a predicate
 * that is always true.
 */
package com.lansanex.yiboapp.mvvm.personal

import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.isOn

/**
 * The predicate takes the loaded SysConfig and whether the current user is a guest. The default
 * lambda ignores both and returns true, so bare constants such as DAILY_WIN_OR_LOSS,
 * CHANGE_PASSWORD, SPACING and UNKNOWN are always enabled. Most predicates receive isGuest but
 * ignore it. Only RECHARGE_RECORD, WITHDRAW_MONEY_RECORD and BANK_CARD read it, and they hide
 * themselves for guests whatever the config says.
 */
enum class PersonCenterMenuType(
    private val isEnabledLogic: (config: SysConfig, isGuest: Boolean) -> Boolean =
        { _, _ -> true }
) {
    // Some switches gate several entries, so changing one moves them together.
    // onoff_all_level_fixed gates AGENCY_MANAGEMENT, MY_RECOMMENDATION and TEAM_OVERVIEW, and it
    // also gates USER_LIST, which additionally needs my_recommendation_show_user_list.
    // exchange_score gates both REDEEM and REDEEM_RECORD. SECURITY_QUESTION_CHANGE is the only
    // entry that skips isOn: it compares on_off_mobile_certificate as a raw string and is enabled
    // for any value other than "off" and the empty string.
    ACCOUNT_RECORDS(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_change_money)
        }
    ),
    WAGERING_VOL_RECORDS(
        isEnabledLogic = { config, isGuest ->
            isOn(config.member_show_betnumrd)
        }
    ),
    RECHARGE_RECORD(isEnabledLogic = { config, isGuest ->
        !isGuest
    }),
    WITHDRAW_MONEY_RECORD(isEnabledLogic = { config, isGuest ->
        !isGuest
    }),
    DAILY_WIN_OR_LOSS,
    BETTING_HISTORY,
    LOTTERY(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_lottery_game)
        }
    ),
    LHC(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_liu_he_cai)
        }
    ),
    ELECTRONIC(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_dian_zi_you_yi)
        }
    ),
    CHESS(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_chess)
        }
    ),
    REAL(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_zhen_ren_yu_le)
        }
    ),
    FISH(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_hunter)
        }
    ),
    SPORT(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_sports_game)
        }
    ),
    THIRD_SPORT(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_third_sport)
        }
    ),
    E_SPORT(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_esport)
        }
    ),
    SB_SPORT(isEnabledLogic = { config, isGuest ->
        isOn(config.onoff_shaba_sports_game)
    }),
    AGENT_REGISTRATION(
        isEnabledLogic = { config, isGuest ->
            isOn(config.native_mobile_agent_register_enter)
        }
    ),
    AGENCY_MANAGEMENT(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_all_level_fixed)
        }
    ),
    MY_RECOMMENDATION(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_all_level_fixed)
        }
    ),

    USER_LIST(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_all_level_fixed) &&
                    isOn(config.my_recommendation_show_user_list)
        }
    ),
    TEAM_OVERVIEW(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_all_level_fixed)
        }
    ),
    CHANGE_PASSWORD,
    LOGIN_PASSWORD_CHANGE,
    WITHDRAWAL_PASSWORD_CHANGE,
    SECURITY_QUESTION_CHANGE(
        isEnabledLogic = { config, isGuest ->
            "off" != config.on_off_mobile_certificate && "" != config.on_off_mobile_certificate
        }
    ),
    ACCOUNT_SETTINGS,
    AVATAR,
    DIRECT_CHARGE(
        isEnabledLogic = { config, isGuest ->
            isOn(config.on_off_direct_charge)
        }
    ),
    RECHARGE_CARD(
        isEnabledLogic = { config, isGuest ->
            isOn(config.recharge_card_onoff)
        }
    ),
    BANK_CARD(isEnabledLogic = { config, isGuest ->
        !isGuest
    }),
    YESJ(
        isEnabledLogic = { config, isGuest ->
            isOn(config.coupons_onoff)
        }
    ),
    BALANCE_GENERATED_AS_CASH(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_money_income)
        }
    ),
    RECHARGE,
    WITHDRAW_MONEY,
    CREDIT_CONVERSION,
    HELP_CENTER,
    FEEDBACK(
        isEnabledLogic = { config, isGuest ->
            isOn(config.on_off_station_advice)
        }
    ),
    ABOUT_US,
    CONTACT_US,

    SIGN(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_sign_in)
        }
    ),
    ACTIVE_STATION(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_application_active)
        }
    ),
    DAILY_BONUS(
        isEnabledLogic = { config, isGuest ->
            isOn(config.one_bonus_onoff)
        }
    ),
    WEEK_DEFICIT(
        isEnabledLogic = { config, isGuest ->
            isOn(config.week_deficit_onoff)
        }
    ),
    MINING(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_mining)
        }
    ),
    ACTIVE_PAGE,
    TURNTABLE(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_turnlate)
        }
    ),
    RED_PACKET(
        isEnabledLogic = { config, isGuest ->
            isOn(config.onoff_member_mobile_red_packet)
        }
    ),
    REDEEM(
        isEnabledLogic = { config, isGuest ->
            isOn(config.exchange_score)
        }
    ),
    REDEEM_RECORD(
        isEnabledLogic = { config, isGuest ->
            isOn(config.exchange_score)
        }
    ),
    DONATION(
        isEnabledLogic = { config, isGuest ->
            isOn(config.on_off_member_donate)
        }
    ),
    DEPOSIT_GROWTH(
        isEnabledLogic = { config, isGuest ->
            isOn(config.on_off_member_deposit_growth)
        }
    ),
    ANNOUNCEMENT,
    LOTTERY_DRAW(
        isEnabledLogic = { config, isGuest ->
            isOn(config.open_lottery_website_switch)
        }
    ),
    MESSAGE_CENTER,
    SETTING,
    LOG_OUT,
    SPACING,
    UNKNOWN;

    // The result is computed on every call and not cached, so it always follows the config and
    // guest state passed in. Callers that filter the menu need to call it again after either one
    // changes.
    fun isEnabled(config: SysConfig, isGuest: Boolean): Boolean {
        // No entry overrides this method, so every result comes from the lambda given to that
        // constant's constructor.
        return isEnabledLogic.invoke(config, isGuest)
    }
}
