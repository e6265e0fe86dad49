/*
 * Wraps a fragment as a no-argument function that returns that same fragment instance on every
 * call.
 */
package com.lansanex.yiboapp.mvvm.main.t8

import androidx.fragment.app.Fragment

//创建ViewModelLazy对象时，可以传入ownerProducer, storeProducer, factoryProducer参数，通过这些参数就能获取ViewModel对象
private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
