/*
 * Builds the red, blue and green 六合彩 ball lists once, when the file is loaded, as strings. Each
 * number appears twice, unpadded and zero-padded, so an open result in either form is found by a
 * simple contains check.
 */
package com.lansanex.yiboapp.data

import com.lansanex.yiboapp.enums.getBlueList
import com.lansanex.yiboapp.enums.getGreenList
import com.lansanex.yiboapp.enums.getRedList

/**
 * The colour lists of enums as open-result strings, both "7" and "07".
 */
val LHC_RED_LIST: List<String> = getRedList().toNumberStrings()
val LHC_BLUE_LIST: List<String> = getBlueList().toNumberStrings()
val LHC_GREEN_LIST: List<String> = getGreenList().toNumberStrings()

/**
 * 7 gives "7" and "07"; 12 gives "12" twice, since padding changes nothing at two digits.
 */
private fun List<Int>.toNumberStrings() = flatMap { listOf(it.toString(), "%02d".format(it)) }
