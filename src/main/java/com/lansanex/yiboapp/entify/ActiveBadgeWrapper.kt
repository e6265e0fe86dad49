/*
 * Fixes the shared API result wrapper's payload type to Any, leaving it untyped.
 */
package com.lansanex.yiboapp.entify

class ActiveBadgeWrapper : ApiResultWrapper<Any>()
