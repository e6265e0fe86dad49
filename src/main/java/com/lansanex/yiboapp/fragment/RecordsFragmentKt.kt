/*
 * Keys and a factory that fill the arguments RecordsFragment reads in onCreate; the page keys are
 * what fetchRecords writes into each request.
 */
@file:JvmName("RecordsFragmentKt")

package com.lansanex.yiboapp.fragment

import android.os.Bundle
import com.lansanex.yiboapp.activity.RecordsGameType

private const val ARGUMENTS_KEY_API_PARAMS = "ARGUMENTS_KEY_API_PARAMS"
private const val ARGUMENTS_KEY_GAME_TYPE = "ARGUMENTS_KEY_GAME_TYPE"
const val RECORDS_API_KEY_PAGE_NUMBER = "pageNumber"
const val RECORDS_API_KEY_PAGE_SIZE = "pageSize"

/**
 * Returns the receiver itself, so a subclass instance is configured in one expression.
 */
fun <T : RecordsFragment<*, *>> T.newInstance(
    apiParams: HashMap<String, String>,
    gameType: RecordsGameType? = null
): T = apply {
    arguments = Bundle().apply {
        putSerializable(ARGUMENTS_KEY_API_PARAMS, apiParams)
        putSerializable(ARGUMENTS_KEY_GAME_TYPE, gameType)
    }
}
