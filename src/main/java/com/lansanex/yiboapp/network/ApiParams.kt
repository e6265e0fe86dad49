/*
 * Holds request parameters as a map and turns them into strings, dropping nulls, so {a=1, b=null}
 * becomes {a="1"}.
 */
package com.lansanex.yiboapp.network

/**
 * HttpUtil 的请求参数：名称到值，值为 null 的不发送，其余按 toString() 发送。
 */
class ApiParams : HashMap<String, Any?>() {

    internal fun toStringMap(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }
}
