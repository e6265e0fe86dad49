/*
 * Fixes ApiResultWrapper's content type to Any, so content of any JSON shape parses.
 */
package com.lansanex.yiboapp.entify

class GetQuestiontResultWrap : ApiResultWrapper<Any>()
