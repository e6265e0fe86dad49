/*
 * Wraps the index where the wheel stops; an absent index stays 0.
 */
package com.lansanex.yiboapp.entify

class CouJianResultWraper : ApiResultWrapper<CouJianResult>()
