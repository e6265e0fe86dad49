package com.lansanex.yiboapp.entify

import com.lansanex.yiboapp.data.LotteryData

/**
 * Every game of the lobby.
 */
class LotterysWraper : ContentWrapper<List<LotteryData>>()
