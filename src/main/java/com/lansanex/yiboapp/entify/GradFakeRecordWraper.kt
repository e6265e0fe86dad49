/*
 * Fixes ApiResultWrapper's content type to Any, so any content shape parses.
 */
package com.lansanex.yiboapp.entify

class GradFakeRecordWraper : ApiResultWrapper<Any>()
