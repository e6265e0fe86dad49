package com.lansanex.yiboapp.mvvm.touzhu.v3

/**
 * Odds betting pane of TouzhuV3Activity: the pane of PeilvV3SimpleFragment drawn with classic
 * PeilvTable rows, where every number has its own amount box.
 */
class PeilvV3Fragment : PeilvV3SimpleFragment()
