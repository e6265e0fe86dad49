/*
 * Immutable holder for one pending payment's confirmation details: all strings may be null,
 * payType is required, and isThirdQR defaults to false.
 */
package com.lansanex.yiboapp.mvvm.banking.charge

data class ConfirmPayInfo(
    val orderNo: String?,
    val accountName: String?,
    val chargeMoney: String?,
    val payMethodName: String?,
    val receiveName: String?,
    val receiveAccount: String?,
    val depositor: String?,
    val depositorAccount: String?,
    val qrcodeUrl: String?,
    val payType: Int,
    val payJson: String?,
    val isThirdQR: Boolean = false
)
