/*
 * Shows the lotteries in a four-column grid. onResume reloads the cached lottery list on an IO
 * thread and refills the shared lotteries list, which the adapter was given once, then notifies
 * the adapter. A tap goes through the login check first. openLottery then fetches that lottery's
 * plays in a coroutine, saves the returned token and opens the betting page with the plays as
 * JSON.
 */
package com.lansanex.yiboapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.adapter.GameAdapter
import com.lansanex.yiboapp.data.CacheRepository
import com.lansanex.yiboapp.data.LotteryData
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.interfaces.GameEventDelegate
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseFragmentKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The lottery hall (购彩大厅) tab: every lottery the site offers, in a grid. Tapping one opens its
 * betting page once the member is logged in.
 */
class CaigouMallFragment : BaseFragmentKotlin() {

    /**
     * Handed to the adapter once and then cleared and refilled in place rather than replaced, so
     * the adapter keeps reading the same list.
     */
    private val lotteries = mutableListOf<LotteryData>()
    private lateinit var gameAdapter: GameAdapter
    /**
     * The running cache load. It is disposed before a new one starts and when the view goes, so a
     * result that arrives late is dropped.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        gameAdapter = GameAdapter(inflater.context, lotteries, R.layout.caipiao_item)
        gameAdapter.setDelegate(object : GameEventDelegate {
            override fun onGameEvent(gameCode: String, gameModule: Int, gameName: String, data: LotteryData) {
                // openLottery runs only inside checkLoginState's callback, so whether it runs at
                // all is left to that check.
                ManagerFactory.userManager.checkLoginState(requireActivity()) {
                    openLottery(gameCode)
                }
            }
        })
        return GridView(inflater.context).apply {
            numColumns = 4
            adapter = gameAdapter
        }
    }

    /**
     * The list is read again on each resume, since the lobby refreshes the saved lotteries.
     */
    override fun onResume() {
        super.onResume()
        loading?.dispose()
        loading = CacheRepository.getInstance().loadLotteryData(requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                lotteries.clear()
                // Only lotteries (module 3); other games have their own halls.
                lotteries.addAll(list.filter { it.moduleCode == 3 })
                gameAdapter.notifyDataSetChanged()
            }, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        loading?.dispose()
        super.onDestroyView()
    }

    /**
     * Fetches the lottery's plays, then opens its betting page with them.
     */
    private fun openLottery(code: String) {
        lifecycleScope.launch {
            // The result is either Success, whose data carries its own isSuccess flag, or Error
            // with a message. Both are handled below.
            when (val result = httpRequest { ManagerFactory.gameManager.fetchLotteryPlays(code) }) {
                is HttpResult.Success -> {
                    if (!result.data.isSuccess) {
                        showToast("无法取得彩种玩法")
                    } else {
                        // The token from the reply replaces the saved one before the betting page
                        // opens.
                        YiboPreference.instance(requireContext()).setToken(result.data.accessToken)
                        // A successful reply with null content shows no message and opens no page.
                        result.data.content?.let {
                            ManagerFactory.gameManager.openTouzhuPage(
                                requireContext(), it.code, Gson().toJson(it, LotteryData::class.java)
                            )
                        }
                    }
                }
                is HttpResult.Error -> showToast(getString(R.string.request_fail) + ":" + result.message)
            }
        }
    }
}
