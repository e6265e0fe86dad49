package com.lansanex.yiboapp.entify

/**
 * The URL of the member's avatar.
 */
class MemberHeaderWraper : ContentWrapper<String>()
