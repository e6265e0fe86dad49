/*
 * Holds a list of entries, each carrying text fields and an integer sort key.
 */
package com.lansanex.yiboapp.entify

data class LongLonngBean(
    var ommitQueue: List<OmmitQueueBean> = listOf()
){
    data class OmmitQueueBean(
        var le: String = "",
        var name: String = "",
        var names: String = "",
        var sortNum: Int = 0
    )
}
