/*
 * Mutable holder: every field starts at zero, false or null until a caller sets it.
 */
package com.lansanex.yiboapp.entify

import com.lansanex.yiboapp.data.PeilvPlayData

/**
 * The figures of the picks on the odds pane, kept between recalculations.
 */
class CalcPeilvOrder {
    var totalMoney: Double = 0.0
    var peilvWhenMultiselect: Float = 0f
    var zhushu: Int = 0
    var isMultiSelect: Boolean = false
    var selectDatas: List<PeilvPlayData>? = null
}
