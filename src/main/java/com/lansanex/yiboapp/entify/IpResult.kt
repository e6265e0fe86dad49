package com.lansanex.yiboapp.entify

/**
 * The client's IP addresses as the server sees them; ip2 is preferred.
 */
class IpResult(
    val ip1: String? = null,
    val ip2: String? = null
)
