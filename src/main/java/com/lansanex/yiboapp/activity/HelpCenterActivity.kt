/*
 * Shows the help-center screen: a vertical list of help entries fetched once from the server when
 * the view is built. An empty-state view replaces the list when the response is empty or the
 * request fails. onCreate inflates the binding before initView, which wires the adapter to the
 * RecyclerView and then starts the fetch, so binding and adapter are set before any callback
 * touches them. Tapping an entry hands its title and content to a confirmation dialog that renders
 * the content as HTML.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansanex.yiboapp.adapter.HelpCenterAdapter
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.databinding.ActivityHelpCenterBinding
import com.lansanex.yiboapp.entify.HelpCenterData
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HelpCenterActivity : BaseActivity() {

    lateinit var binding: ActivityHelpCenterBinding
    val data: List<HelpCenterData> = ArrayList()
    lateinit var adapter: HelpCenterAdapter


    companion object {
        /**
         * Starts the activity right away on the given context; the value of this expression is the
         * Unit returned by startActivity, not the Intent.
         */
        fun createIntent(context: Context) = Intent(context, HelpCenterActivity::class.java).run {
            context.startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()

        tvMiddleTitle.text = "帮助中心"
        adapter = HelpCenterAdapter { title, content ->
            showNoticeDialog(title, content)
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@HelpCenterActivity.adapter
        }

        getHelpCenterData()
    }

    private fun showNoticeDialog(title:String, content: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTitle(title)
        dialog.setContent(content)
        dialog.setRightButton("确定") { dialog.dismiss() }
        val baseUrl = Urls.BASE_URL
        // The content is also passed as HTML together with the app's base URL, and the single
        // button only dismisses the dialog.
        dialog.setHtmlContent(true,content)
        dialog.baseUrl(baseUrl)
        dialog.show()
    }


    private fun getHelpCenterData(code:Int? = null) {
        // The request runs on the IO scheduler and its result arrives on the main thread because
        // the callbacks touch views; the subscription goes into the inherited compositeDisposable.
        RetrofitFactory.api().fetchHelpCenter(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<HelpCenterData> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(info: HelpCenterData) {
                    // The empty view and the list always get opposite visibilities; on error the
                    // empty view is shown too.
                    binding.empty.visibility = if (info.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
                    adapter.addAll(info)
                    adapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                    binding.empty.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    e.printStackTrace()
                }
            })
    }
}
