/*
 * Implemented by ContentWrapper and DonateBalanceWraper, which map JSON fields onto these
 * accessors.
 */
package com.lansanex.yiboapp.entify

/**
 * The envelope every server reply shares; the JSON key "success" maps to isSuccess.
 */
interface ApiBaseResponse {
    val isSuccess: Boolean
    val msg: String
    val code: Int
    val accessToken: String
}
