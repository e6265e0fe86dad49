/*
 * Names the two kinds of media an upload adapter can show.
 */
package com.lansanex.yiboapp.mvvm.forum

enum class AdapterType {
    IMAGE,
    VIDEO
}
