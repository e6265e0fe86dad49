package com.lansanex.yiboapp.activity

/**
 * The first red-packet version ("v1"); it grabs the same red packets as [V7RedPacketNewActivity].
 */
class RedPacketRainActivity : V7RedPacketNewActivity()
