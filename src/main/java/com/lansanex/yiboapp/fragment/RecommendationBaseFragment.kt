/*
 * Subclasses supply only the three abstract steps, and the order is fixed here. onViewCreated runs
 * every time the view is rebuilt, for example on return from the back stack. initWidget and
 * fetchData then run again, so they must tolerate repeated calls.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin

/**
 * Base of the recommendation pages: a subclass builds its view in initView, then initWidget wires
 * the views and fetchData starts loading, once the view exists.
 */
abstract class RecommendationBaseFragment : BaseFragmentKotlin() {

    abstract fun initView(inflater: LayoutInflater): View

    abstract fun initWidget()

    abstract fun fetchData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initView(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidget()
        fetchData()
    }
}
