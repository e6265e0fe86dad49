package com.lansanex.yiboapp.mvvm.password

import com.lansanex.yiboapp.fragment.fragment.SetPhoneNumberWraper
import com.lansanex.yiboapp.network.RetrofitFactory
import retrofit2.Response

/**
 * The requests of the password screens.
 */
object NetworkProvider {

    /**
     * Binds the withdrawal phone number; params hold "phone" and the withdrawal password "repPwd".
     */
    suspend fun phoneNumberRequest(params: Map<String, String>): Response<SetPhoneNumberWraper> =
        RetrofitFactory.api().postSetPhoneNumber(params)
}
