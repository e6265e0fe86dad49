package com.lansanex.yiboapp.entify

/**
 * The period numbers that a chase bet can still cover.
 */
class ZuihaoQihaoWraper : ApiResultWrapper<List<Long>>()
