package com.lansanex.yiboapp.fragment.fragment

import com.lansanex.yiboapp.entify.ApiResultWrapper

/**
 * The reply to setting the withdrawal phone number; only the envelope is read.
 */
class SetPhoneNumberWraper : ApiResultWrapper<Any>()
