/*
 * Fixes ApiResultWrapper's content type to Any, so content of any shape parses.
 */
package com.lansanex.yiboapp.entify

class CheckAnswerWrap : ApiResultWrapper<Any>()
