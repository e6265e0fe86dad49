/*
 * Fixes ApiResultWrapper's content type to a list of PeilvWebResult odds.
 */
package com.lansanex.yiboapp.entify

class PeilvWebResultWraper : ApiResultWrapper<List<PeilvWebResult>>()
