/*
 * Content holds one page and a next-page flag. DonateRecord declares no fields, so the fields of
 * each record are ignored.
 */
package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * One page of the member's donations.
 */
class DonateRecordResponse : ApiResultWrapper<DonateRecordResponse.Content>() {
    class Content(
        val list: List<DonateRecord> = emptyList(),
        @SerializedName("hasNext")
        val isHasNext: Boolean = false
    )

    /** No field of a record is read yet. */
    class DonateRecord
}
