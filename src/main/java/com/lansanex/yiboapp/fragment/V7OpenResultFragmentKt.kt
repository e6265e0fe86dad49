/*
 * Page size that the open-result Pager requests on each load.
 */
@file:JvmName("V7OpenResultFragmentKt")

package com.lansanex.yiboapp.fragment

const val API_DEFAULT_PAGE_SIZE = 20
