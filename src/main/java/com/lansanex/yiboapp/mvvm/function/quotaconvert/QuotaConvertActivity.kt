/*
 * Credit-transfer screen that shows the main balance and one row per game wallet, built as "title
 * balance" strings in an ArrayAdapter. A tap on a row opens a dialog that either moves the typed
 * amount between the main wallet (SYSTEM) and that game's wallet, or asks the view model to
 * forward into the game. Navigation targets arrive as nullable state fields; the collector opens
 * any that are set and then calls navigationHandled so the view model can clear them. The games
 * field mirrors the adapter's rows, so a tapped position can be mapped back to its game.
 */
package com.lansanex.yiboapp.mvvm.function.quotaconvert

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.lansanex.yiboapp.activity.BBinActivity
import com.lansanex.yiboapp.activity.GameListActivity
import com.lansanex.yiboapp.activity.SportActivity
import com.lansanex.yiboapp.activity.SportNewsWebActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityQuotaConvertBinding
import com.lansanex.yiboapp.databinding.FeeConvertWindowBinding
import com.lansanex.yiboapp.entify.OtherPlay
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted
import com.lansanex.yiboapp.ui.XListView

/**
 * Credit conversion (额度转换): the main balance and each game wallet's balance; a game's row moves
 * money into or out of its wallet, or enters the game.
 */
class QuotaConvertActivity : BaseViewModelActivity<QuotaConvertViewModel>() {

    companion object {
        /** The main wallet in a transfer's from/to. */
        private const val SYSTEM = "sys"
        /**
         * Added after Urls.BASE_URL to form the transfer request's address.
         */
        private const val CONVERT_URL = "/native/thirdRealTransMoney.do"
    }

    override val viewModel: QuotaConvertViewModel by viewModels()
    private lateinit var binding: ActivityQuotaConvertBinding
    /**
     * Kept in the same order as the adapter's strings so that a row position maps back to its
     * game.
     */
    private var games: List<OtherPlay> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuotaConvertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.middleTitle.text = "额度转换"
        binding.title.backText.setOnClickListener { finish() }
        binding.empty.clickRefresh.setOnClickListener { viewModel.fetchGameDatasAndBalances(true) }

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        binding.listView.xlistview.apply {
            this.adapter = adapter
            setPullRefreshEnable(true)
            setXListViewListener(object : XListView.IXListViewListener {
                // A refresh reloads the header web data and also forces a reload of the games and
                // balances.
                override fun onRefresh() {
                    viewModel.syncHeaderWebDatas()
                    viewModel.fetchGameDatasAndBalances(true)
                }

                // The list has no paging, so load-more does nothing.
                override fun onLoadMore() {}
            })
            setOnItemClickListener { _, _, position, _ ->
                games.getOrNull(position - headerViewsCount)?.let { showConvertDialog(it) }
            }
        }

        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            binding.tvYue.text = state.mainBalance
            binding.txQuotaRemark.visibility = if (state.showQuotaRemark) View.VISIBLE else View.GONE
            games = state.gameList.toList()
            // The adapter is cleared and refilled on each emission, so rows never pile up.
            adapter.clear()
            adapter.addAll(games.map { "${it.title}  ${it.balance}" })
            binding.empty.root.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
            if (!state.isRefreshing) binding.listView.xlistview.stopRefresh()
            // Each target, such as the pair of values for a game, is handed straight to that
            // screen's createIntent.
            state.navigateToGame?.let { SportNewsWebActivity.createIntent(this, it.first, it.second) }
            state.navigateToBrowser?.let {
                // Addresses that start with "http" open as links; anything else opens in
                // BBinActivity with a single space as its second argument.
                if (it.startsWith("http")) UsualMethod.viewLink(this, it) else BBinActivity.createIntent(this, it, " ")
            }
            state.navigateToGameList?.let { GameListActivity.createIntent(this, it.first, it.second) }
            state.navigateToSport?.let { SportActivity.createIntent(this, it.first, it.second) }
            // Clears the targets only if at least one was set, so ordinary balance updates do not
            // call back into the view model.
            if (state.navigateToGame != null || state.navigateToBrowser != null ||
                state.navigateToGameList != null || state.navigateToSport != null
            ) viewModel.navigationHandled()
        }
    }

    /** Into the game's wallet (转入), back to the main wallet (转出), or into the game. */
    private fun showConvertDialog(game: OtherPlay) {
        val window = FeeConvertWindowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(window.root).create()
        window.title.text = game.title
        window.convertPath.text = "主账户 ⇄ ${game.title}"
        window.ok.text = "转入"
        window.convert.text = "转出"
        window.cancel.text = "进入游戏"
        // The fourth argument is true only when money leaves the main wallet (转入). The amount is
        // sent as the trimmed text, and the dialog closes as soon as the request is made.
        fun convert(from: String, to: String) {
            viewModel.performQuotaConvert(
                from, to, window.inputMoney.text.toString().trim(), from == SYSTEM,
                Urls.BASE_URL + CONVERT_URL, "money"
            )
            dialog.dismiss()
        }
        // For 转入, the main wallet is the source and the game's playCode is the target.
        window.ok.setOnClickListener { convert(SYSTEM, game.playCode) }
        // For 转出, the game's playCode is the source and the main wallet is the target.
        window.convert.setOnClickListener { convert(game.playCode, SYSTEM) }
        window.cancel.setOnClickListener {
            viewModel.handleGameForward(game, game.title)
            dialog.dismiss()
        }
        dialog.show()
    }
}
