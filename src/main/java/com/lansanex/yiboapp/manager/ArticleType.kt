/*
 * Each constant pairs an uppercase type code with the Chinese title shown for it.
 */
package com.lansanex.yiboapp.manager

enum class ArticleType(val type: String, val title: String) {
    All("ALL", "全部"),
    Recommend("RECOMMEND", "推荐"),
    Hot("HOT", "热门"),
    Best("BEST", "精华"),
    Follow("FOLLOW", "我的关注"),
    My("MY", "我的心水")
}
