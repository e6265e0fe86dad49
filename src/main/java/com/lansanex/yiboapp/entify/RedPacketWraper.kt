/*
 * Reply envelope for red-packet calls. Its content is read only as untyped Any.
 */
package com.lansanex.yiboapp.entify

class RedPacketWraper : ApiResultWrapper<Any>()
