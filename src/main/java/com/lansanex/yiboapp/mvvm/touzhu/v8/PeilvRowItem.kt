/*
 * Turns a list of odds groups into display rows for PeilvRowAdapter, cutting each group's
 * sub-entries into rows of three or four and following them with an empty divider row. Only a
 * group's first row holds the PeilvData, while all of its rows carry the group's tag name.
 * popSubPeilvs also writes the tag name and the group and sub-entry indexes into each
 * PeilvPlayData as it takes it.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.lansanex.yiboapp.data.PeilvData
import com.lansanex.yiboapp.data.PeilvPlayData

/**
 * As a data class it compares and hashes on peilv alone, not on peilvTag or subPeilvList, so all
 * divider rows are equal.
 */
data class PeilvRowItem(
    val peilv: PeilvData? = null,
) {
    var peilvTag: String ?= null
    val subPeilvList = arrayListOf<PeilvPlayData>()
    fun isDivider(): Boolean {
        return peilv == null && subPeilvList.isEmpty()
    }

    companion object {
        fun peilvsToRowItems(peilvList: List<PeilvData>?): MutableList<PeilvRowItem> {
            val rowItemList = arrayListOf<PeilvRowItem>()
            peilvList?.forEachIndexed { index, item ->
                //判断一行是否是三个元素还是四个元素
                val count = columnCount(item)
                var j = 0
                // Each pass advances j by the number of entries taken, so seven entries at four
                // columns give rows of 4 and 3. A group with null or empty subData gets only its
                // divider.
                while (j < (item.subData?.size ?: 0)) {
                    val peilvData = if (j == 0) {
                        item
                    } else {
                        null
                    }
                    val rowItem = PeilvRowItem(peilvData)
                    //只显示第一个赔率名称，其他的空
                    rowItem.peilvTag = item.tagName
                    val subPeilvList = popSubPeilvs(item.subData!!, item.tagName, index, j, count)
                    rowItem.subPeilvList.addAll(subPeilvList)
                    j += subPeilvList.size
                    rowItemList.add(rowItem)
                }

                //每个大类后分隔一下
                rowItemList.add(PeilvRowItem())
            }
            return rowItemList
        }

        //判断一行用3，4列显示
        fun columnCount(item: PeilvData): Int {
            // Four columns unless any displayNumber is longer than four characters; indexOfLast
            // serves only as an existence check.
            var count = 4
            item.subData?.apply {
                val index = this.indexOfLast {
                    it.displayNumber.length > 4
                }
                if (index >= 0) {
                    //出现了displayNumber字段大于4，用3列
                    count = 3
                }
            }
            return count
        }

        private fun popSubPeilvs(data: MutableList<PeilvPlayData>, peilvTagName: String?, peilvPosition: Int, subPeilvPosition: Int, count: Int): List<PeilvPlayData> {
            val list = arrayListOf<PeilvPlayData>()
            var count = count
            var i = subPeilvPosition
            while (count-- > 0) {
                if (i >= data.size) {
                    break
                }
                val item = data[i]
                // Changes the shared entries in place, so converting the same list again rewrites
                // these fields.
                item.itemName = peilvTagName
                item.setPositions(peilvPosition, i)
                list.add(item)
                i++
            }
            return list
        }
    }
}
