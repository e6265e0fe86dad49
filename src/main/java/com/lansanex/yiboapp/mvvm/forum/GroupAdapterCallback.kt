/*
 * One callback method through which a tapped forum group is passed back to its listener.
 */
package com.lansanex.yiboapp.mvvm.forum

/**
 * Receives the group whose row was tapped in ForumGroupAdapter.
 */
interface GroupAdapterCallback {
    fun onGroupSelected(groupInfo: GroupInfo)
}
