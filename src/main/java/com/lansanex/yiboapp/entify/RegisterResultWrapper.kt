/*
 * Reply envelope of a registration. Its content is a LoginResult, the same type a login returns.
 */
package com.lansanex.yiboapp.entify

class RegisterResultWrapper : ApiResultWrapper<LoginResult>()
