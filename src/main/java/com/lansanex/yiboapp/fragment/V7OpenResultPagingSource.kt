/*
 * Fetches draw results for one lottery code from the server page by page for the paging adapter.
 * It turns each HTTP outcome into either a page of results or a load error.
 */
package com.lansanex.yiboapp.fragment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lansanex.yiboapp.entify.OpenResultDetail
import com.lansanex.yiboapp.manager.GameManager
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest

class V7OpenResultPagingSource(private val lotCode: String) : PagingSource<Int, OpenResultDetail>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OpenResultDetail> {
        try {
            // Pages are numbered from 1, which is used when no key is given, as on the first load.
            val nextPage: Int = params.key ?: 1
            val result = httpRequest {
                // Requests 20 results per page.
                GameManager().fetchOpenResults(lotCode, nextPage, 20)
            }
            return when (result) {
                is HttpResult.Success -> {
                    // A success with no content is reported as a load error rather than an empty
                    // page.
                    if (result.data.content == null) {
                        LoadResult.Error(Exception())
                    } else {
                        // An empty page sets nextKey to null, which stops further appends; page 1
                        // has no previous key.
                        LoadResult.Page(
                            data = result.data.content!!,
                            prevKey = if (nextPage > 1) nextPage - 1 else null,
                            nextKey = if (result.data.content!!.isNotEmpty()) nextPage + 1 else null
                        )
                    }
                }

                is HttpResult.Error -> LoadResult.Error(Exception(result.message))
            }
        } catch (e: Exception) {
            // Any exception thrown by the request becomes a load error instead of propagating.
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, OpenResultDetail>): Int? = null
}
