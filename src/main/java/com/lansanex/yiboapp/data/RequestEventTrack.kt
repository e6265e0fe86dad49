/*
 * Plain holder of one request record; every field is mutable and starts empty, so a caller fills
 * only what it has.
 */
package com.lansanex.yiboapp.data

/**
 * One request and its response, as stored by [DatabaseUtils.saveEventTrack].
 */
class RequestEventTrack {
    var uid: String = ""
    var timestamp: String = ""
    var url: String = ""
    var headers: Map<String, String> = emptyMap()
    var statusCode: String = ""
    var response: String = ""
}
