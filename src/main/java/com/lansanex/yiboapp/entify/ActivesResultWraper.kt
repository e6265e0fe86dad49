/*
 * Specializes ContentWrapper with a list of ContentBean. Each ContentBean holds an activity's
 * text, image and link fields, its times as Long values and a typeList of TypeListBean. The id and
 * typeName of a TypeListBean are mutable vars with defaults.
 */
package com.lansanex.yiboapp.entify

/**
 * The promotions page: every activity with its type; each carries the list of all types.
 */
class ActivesResultWraper : ContentWrapper<List<ActivesResultWraper.ContentBean>>() {
    class ContentBean(
        val id: Int = 0,
        val title: String = "",
        val typeId: Int = 0,
        val content: String? = null,
        val titleImgUrl: String = "",
        val titleUrl: String = "",
        val beginTime: Long = 0,
        val overTime: Long = 0,
        val updateTime: Long = 0,
        val typeList: List<TypeListBean> = emptyList()
    ) {
        class TypeListBean {
            var id: Int = 0
            var typeName: String = ""
        }
    }
}
