/*
 * Returns the ViewModelStore of a lazily resolved owner, created on the first invoke and reused
 * afterwards.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
