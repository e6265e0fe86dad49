/*
 * rakeback is nullable, so an absent value stays null, not 0.
 */
package com.lansanex.yiboapp.entify

/**
 * The odds of a play as the play-info request gives them.
 */
class BoundsBean(val data: Data = Data()) {
    class Data(val bonusOdds: Double = 0.0, val rakeback: Double? = null)
}
