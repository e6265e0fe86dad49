/*
 * Picks the ViewModelProvider.Factory for a ViewModel, consulting a lazily resolved store owner
 * before the fragment.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class FactoryProvider(private val fragment: Fragment,
                              private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerDelegate.value
        // An owner that exposes a default factory wins; otherwise the fragment's own default
        // factory is used.
        return ((ownerProducer as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
    }
}
