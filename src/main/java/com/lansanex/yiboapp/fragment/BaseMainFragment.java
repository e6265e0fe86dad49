/*
 * Subclasses of BaseFragmentKotlin must accept an online-count switch and count, both strings.
 */
package com.lansanex.yiboapp.fragment;

import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin;

public abstract class BaseMainFragment extends BaseFragmentKotlin {

    public abstract void OnlineCountSwitch(String showOnlineCount);

    public abstract void setOnlineCount(String onlineCount);

}
