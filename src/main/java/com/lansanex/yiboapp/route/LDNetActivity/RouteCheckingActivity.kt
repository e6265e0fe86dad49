package com.lansanex.yiboapp.route.LDNetActivity

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.RealDomainWraper
import com.lansanex.yiboapp.extension.dp
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * Route check: asks every stored route for the server time and shows, for each, how long it took
 * to answer or that it failed. The current route is marked.
 */
class RouteCheckingActivity : BaseActivityKotlin() {

    private val rows = mutableListOf<String>()
    private lateinit var adapter: ArrayAdapter<String>
    /** Counts the checks started, so answers of an earlier check are dropped. */
    private var generation = 0
    private lateinit var tipView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "线路检测"
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        tipView = TextView(this).apply { setPadding(16.dp, 12.dp, 16.dp, 12.dp) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(tipView)
            addView(ListView(context).apply { adapter = this@RouteCheckingActivity.adapter },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                text = "重新检测"
                setOnClickListener { checkRoutes() }
            })
        })
        checkRoutes()
    }

    private fun checkRoutes() {
        val routes = NetworkManager.getAllRouteBeans()
        val current = YiboPreference.instance(this).getCHOOSE_ROUTE_NAME()
        val names = routes.map { bean ->
            val name = if (bean.name.isNullOrEmpty()) bean.domain.orEmpty() else bean.name
            if (!current.isNullOrEmpty() && bean.name == current) "$name (当前线路)" else name
        }
        generation++
        rows.clear()
        rows.addAll(names.map { "$it：检测中..." })
        adapter.notifyDataSetChanged()
        tipView.text = if (routes.isEmpty()) "暂无线路" else "共${routes.size}条线路"
        routes.forEachIndexed { index, bean -> checkRoute(index, names[index], bean) }
    }

    private fun checkRoute(index: Int, name: String, bean: RealDomainWraper.ContentBean) {
        val domain = if (bean.ip.isNullOrEmpty()) bean.domain.orEmpty() else bean.ip
        val run = generation
        lifecycleScope.launch {
            val start = SystemClock.elapsedRealtime()
            val result = httpRequest { ManagerFactory.getGeneralManager().fetchServerTimeAsync(domain) }
            val ok = result is HttpResult.Success && result.data.success
            val text = if (ok) "$name：${SystemClock.elapsedRealtime() - start}ms" else "$name：连接失败"
            if (run == generation) {
                rows[index] = text
                adapter.notifyDataSetChanged()
            }
        }
    }
}
