/*
 * Fixes ApiResultWrapper's content type to a list of ActiveRecord.
 */
package com.lansanex.yiboapp.entify

class AwardRecordWraper : ApiResultWrapper<List<ActiveRecord>>()
