/*
 * Describes one forum group by its title, numeric id and lotCode.
 */
package com.lansanex.yiboapp.mvvm.forum

data class GroupInfo(val groupTitle: String, val id: Long, val lotCode: String) {
}
