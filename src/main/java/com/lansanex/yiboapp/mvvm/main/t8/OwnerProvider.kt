/*
 * Adapts a producer lambda into a provider class, calling it anew on every invoke.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
