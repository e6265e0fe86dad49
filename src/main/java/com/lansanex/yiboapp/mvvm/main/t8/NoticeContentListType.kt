/*
 * Subclassing TypeToken preserves ArrayList<NoticeNewBean.ContentBean>'s generic type for Gson
 * despite erasure.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import com.google.gson.reflect.TypeToken
import com.lansanex.yiboapp.entify.NoticeNewBean

import java.util.ArrayList

class NoticeContentListType : TypeToken<ArrayList<NoticeNewBean.ContentBean>>() {
}
