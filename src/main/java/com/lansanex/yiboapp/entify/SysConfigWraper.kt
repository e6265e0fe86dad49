package com.lansanex.yiboapp.entify

/**
 * The site settings reply.
 */
class SysConfigWraper : ContentWrapper<SysConfig>()
