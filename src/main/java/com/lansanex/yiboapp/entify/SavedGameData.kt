/*
 * Every field is mutable and starts empty, as null or 0, so a caller fills in only what it knows
 * before keeping the record.
 */
package com.lansanex.yiboapp.entify

/**
 * The lottery and play last bet on, kept so the bet page can be reopened.
 */
class SavedGameData {
    var addTime: Long = 0
    var gameModuleCode: Int = 0
    var lotName: String? = null
    var lotCode: String? = null
    var lotType: String? = null
    var playName: String? = null
    var playCode: String? = null
    var subPlayName: String? = null
    var subPlayCode: String? = null
    var duration: Long = 0
    var cpVersion: String? = null
}
