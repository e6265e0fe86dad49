/*
 * Version keys that TabType.getTitleAndIcon uses to choose a tab's title and icon.
 */
package com.lansanex.yiboapp.mvvm.main

enum class Version { V3, V7, V8, V10, V11, T8 }
