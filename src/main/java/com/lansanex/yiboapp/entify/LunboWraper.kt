/*
 * Fixes ApiResultWrapper's content type to the list of LunboResult banners.
 */
package com.lansanex.yiboapp.entify

class LunboWraper : ApiResultWrapper<List<LunboResult>>()
