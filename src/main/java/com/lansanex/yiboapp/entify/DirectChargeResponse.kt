package com.lansanex.yiboapp.entify

import com.google.gson.annotations.SerializedName

/**
 * One page of direct-charge records.
 */
class DirectChargeResponse(
    val list: List<DCRecord>? = null,
    @SerializedName("hasNext")
    val isHasNext: Boolean = false
) {
    /** No field of a record is read yet. */
    class DCRecord
}
