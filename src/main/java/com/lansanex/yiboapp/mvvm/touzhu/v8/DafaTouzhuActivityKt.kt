package com.lansanex.yiboapp.mvvm.touzhu.v8

//期号显示字数，保留后?位
const val UI_QIHAO_LENGTH = 7
