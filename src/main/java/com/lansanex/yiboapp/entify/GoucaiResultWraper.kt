package com.lansanex.yiboapp.entify

/**
 * The current periods of several lotteries for the lobby countdowns.
 */
class GoucaiResultWraper : ContentWrapper<List<GoucaiResult>>()
