/*
 * Shows the first notice returned by fetchNotices(5) as HTML in a transparent WebView.
 * onCreateView starts the fetch in lifecycleScope and returns the root at once, so the page fills
 * in later. An error or an unsuccessful flag leaves the WebView blank.
 */
package com.lansanex.yiboapp.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.databinding.FragmentCooperateBinding
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

class CooperateFragment : Fragment() {
    /**
     * Inflated from the fragment's layoutInflater on first access and kept for the life of this
     * fragment instance.
     */
    val binding by lazy { FragmentCooperateBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Made transparent so the container's background shows behind the HTML.
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        lifecycleScope.launch {
            val result = httpRequest { ManagerFactory.generalManager.fetchNotices(5) }
            when (result) {
                is HttpResult.Success -> {
                    val data = result.data as NoticeNewBean
                    if(!data.isSuccess) {
                        return@launch
                    }
                    val content = data.content
                    // Passes a null base URL and a null history URL and gives the HTML as UTF-8
                    // text.
                    if (content.isNotEmpty()) {
                        binding.webview.loadDataWithBaseURL(
                            null,
                            data.content.first().content,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }

                is HttpResult.Error -> {}
            }
        }
        return binding.root
    }
}
