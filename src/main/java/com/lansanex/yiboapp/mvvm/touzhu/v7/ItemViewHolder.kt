/*
 * Gives every betting item holder the game manager and two theme colors, text and background. They
 * are resolved once per holder from the view's context, and each subclass binds a PeilvPlayData
 * through bindData.
 */
package com.lansanex.yiboapp.mvvm.touzhu.v7

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.PeilvPlayData
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.utils.ThemeUtil

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected val gameManager: GameManager = ManagerFactory.gameManager

    protected val colorTextDefault = ThemeUtil.getThemeColor(
        view.context,
        R.attr.colorV7Text1
    )

    protected val colorTheme = ThemeUtil.getThemeColor(
        view.context,
        R.attr.colorV7BG1
    )

    abstract fun bindData(ppd: PeilvPlayData)
}
