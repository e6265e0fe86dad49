package com.lansanex.yiboapp.adapter

/**
 * 开奖结果附加下拉过滤项数据的类
 * @property name String 过滤项名称
 * @property key String 过滤的字段
 * @property value List<Pair<String, String>> 过滤项显示名称和参数值
 * @property selectedIndex Int 选择哪一项
 */
data class ExtraFilterItem(
    val name: String,
    val key: String,
    val value: List<Pair<String, String>>, // 过滤项显示名称和参数值
    var selectedIndex: Int = 0 // 选择哪一项
)
