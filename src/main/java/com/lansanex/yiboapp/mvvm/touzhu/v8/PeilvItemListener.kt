package com.lansanex.yiboapp.mvvm.touzhu.v8

import com.lansanex.yiboapp.data.PeilvPlayData

/**
 * Callback for an item click, carrying the item's PeilvPlayData.
 */
interface PeilvItemListener {
    /**
     * @param subPeilv item关联的subPeilvData
     * @param withSound 是否绑定播放声音
     */
    fun onItemClicked(subPeilv: PeilvPlayData, withSound: Boolean)
}
