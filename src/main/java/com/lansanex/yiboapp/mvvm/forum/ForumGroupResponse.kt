/*
 * Wraps the list of forum groups returned by one response.
 */
package com.lansanex.yiboapp.mvvm.forum

data class ForumGroupResponse(val infoList: List<GroupInfo>) {
}
