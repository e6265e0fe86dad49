package com.lansanex.yiboapp.entify

/**
 * A one-time token that a bet post must carry.
 */
class BetToken : ContentWrapper<String>()
