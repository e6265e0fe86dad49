/*
 * One page of feedback records, with a default for every field so a reply missing any of them
 * still gives empty values. totalPageCount is read only through getTotalPageCount.
 */
package com.lansanex.yiboapp.data

/**
 * One page of the member's feedback. sendType 1 is a suggestion, else a complaint; status 1 is
 * awaiting a reply.
 */
class SuggestionRecordResponse(
    val records: List<SuggestionRecord> = emptyList(),
    private val totalPageCount: Int = 0
) {
    fun getTotalPageCount(): Int = totalPageCount

    data class SuggestionRecord(
        val sendType: Int = 0,
        val status: Int = 0,
        val content: String = "",
        val createTime: String = "",
        val finalTime: String = ""
    )
}
