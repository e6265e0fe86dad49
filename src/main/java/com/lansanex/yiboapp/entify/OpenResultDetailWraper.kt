/*
 * Fixes ApiResultWrapper's content type to a list of OpenResultDetail.
 */
package com.lansanex.yiboapp.entify

class OpenResultDetailWraper : ApiResultWrapper<List<OpenResultDetail>>()
