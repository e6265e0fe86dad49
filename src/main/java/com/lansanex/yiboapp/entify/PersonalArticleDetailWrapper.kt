package com.lansanex.yiboapp.entify

/**
 * A member's forum posts and the awards they earned.
 */
class PersonalArticleDetailWrapper(
    val totalAwardMoney: Double = 0.0,
    val articleList: List<ArticleListItem> = emptyList(),
    val awardList: List<AwardListItem> = emptyList()
)
