/*
 * Holds a single Double total, which is 0.0 unless a value is passed.
 */
package com.lansanex.yiboapp.entify

data class AggsDatas(val totalMoney: Double = 0.0)
