/*
 * Builds its layout in code: a tip line, a list of route names, an automatic-choice button and a
 * cancel button, in a window 60% of the screen tall. show fills the list from NetworkManager's
 * stored routes and, if none are stored, fetches the domain list, saves it and fills the list
 * again. Tapping a row makes that route current through NetworkManager, tells the listener and
 * closes the dialog. The automatic button hands the choice to NetworkManager.autoChooseRoute and,
 * on success, finds the chosen route in routes by the id saved in YiboPreference.
 */
package com.lansanex.yiboapp.views

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.manager.AutoChooseRouteCallback
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.network.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The manual route choice: lists the routes NetworkManager has stored (fetching them first when
 * none are stored), makes the tapped one the current route, or lets NetworkManager test them all
 * and take the first that answers.
 */
class RouteUrlChooseDialog(context: Context) : Dialog(context) {
    /**
     * onChoose gets the route and its row position; onAutoRouteFailed is called only when the
     * automatic choice fails.
     */
    interface OnRouteChooseListener {
        fun onChoose(contentBean: RealDomainWraper.ContentBean, position: Int)
        fun onAutoRouteFailed()
    }

    private var chooseListener: OnRouteChooseListener? = null
    /**
     * Kept in the same order as the adapter's rows, so a row position indexes it directly;
     * replaced on every showRoutes.
     */
    private var routes: List<RealDomainWraper.ContentBean> = emptyList()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val tipView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 12.dp, 0, 12.dp)
    }
    /**
     * Holds display names only; the beans stay in routes.
     */
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
    private val autoButton = Button(context).apply { text = "自动选择线路" }

    init {
        setTitle("线路选择")
        val listView = ListView(context).apply {
            adapter = this@RouteUrlChooseDialog.adapter
            setOnItemClickListener { _, _, position, _ ->
                val bean = routes[position]
                // The route is set before the listener is told.
                NetworkManager.setRouteUrl(bean)
                chooseListener?.onChoose(bean, position)
                dismiss()
            }
        }
        autoButton.setOnClickListener { autoChoose() }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            addView(tipView)
            // Zero height with weight 1 lets the list take whatever room is left between the tip
            // and the buttons.
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(autoButton)
            addView(Button(context).apply {
                text = "取消"
                setOnClickListener { dismiss() }
            })
        }
        setContentView(content)
        // Sixty percent of the screen height, e.g. 1200 pixels on a 2000-pixel screen; applied
        // after setContentView.
        val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
    }

    fun setChooseListener(listener: OnRouteChooseListener) {
        chooseListener = listener
    }

    override fun show() {
        super.show()
        // The stored routes are read again on every show, so routes saved since the last showing
        // appear.
        showRoutes()
        if (routes.isEmpty()) fetchRoutes()
    }

    private fun showRoutes() {
        routes = NetworkManager.getAllRouteBeans()
        // The current route is matched by name; a route without a name shows its domain and is
        // never marked current.
        val current = YiboPreference.instance(context).getCHOOSE_ROUTE_NAME()
        adapter.clear()
        adapter.addAll(routes.map { bean ->
            val name = if (bean.name.isNullOrEmpty()) bean.domain else bean.name
            if (!current.isNullOrEmpty() && bean.name == current) "$name (当前线路)" else name
        })
        tipView.text = if (routes.isEmpty()) "暂无线路" else "请选择线路"
        // Automatic choice is offered only when there are routes to test.
        autoButton.isEnabled = routes.isNotEmpty()
    }

    private fun fetchRoutes() {
        tipView.text = "正在获取线路..."
        scope.launch {
            // On success the saved list is read back through showRoutes; an error shows its
            // message in the tip line and leaves the list as it was.
            when (val result = NetworkManager.fetchDomainList()) {
                is HttpResult.Success -> {
                    NetworkManager.saveDomainsJson(result.data)
                    showRoutes()
                }
                is HttpResult.Error -> tipView.text = result.message
            }
        }
    }

    private fun autoChoose() {
        // Disabled while a test runs so a second test can't start, and enabled again in both
        // outcomes.
        autoButton.isEnabled = false
        tipView.text = "正在测试线路..."
        NetworkManager.autoChooseRoute(object : AutoChooseRouteCallback {
            override fun autoChooseResult(isSuccess: Boolean) {
                autoButton.isEnabled = true
                if (isSuccess) {
                    // NetworkManager has stored the route it chose; it is found again by id.
                    val id = YiboPreference.instance(context).getCHOOSE_ROUTE_ID()
                    // If the saved id matches no listed route, the listener is not told, but the
                    // dialog still closes.
                    val position = routes.indexOfFirst { it.id == id }
                    if (position >= 0) chooseListener?.onChoose(routes[position], position)
                    dismiss()
                } else {
                    tipView.text = "没有可用的线路"
                    Toast.makeText(context, "自动选择线路失败", Toast.LENGTH_SHORT).show()
                    // After a failure the dialog stays open so a route can still be picked by
                    // hand.
                    chooseListener?.onAutoRouteFailed()
                }
            }
        })
    }
}
