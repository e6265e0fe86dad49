/*
 * Content is typed as Any, so content of any JSON shape parses.
 */
package com.lansanex.yiboapp.entify

class BaseAPIResult : ApiResultWrapper<Any>()
