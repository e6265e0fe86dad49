package com.lansanex.yiboapp.adapter

/**
 * 开奖号码个数达到此数时，号码球改为填满父布局
 */
const val LOTTERY_BALL_GRID_SIZE_THRESHOLD = 8
