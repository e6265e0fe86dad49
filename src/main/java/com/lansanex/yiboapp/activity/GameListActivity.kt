/*
 * Lists one type of third-party game and opens one on tap. onCreate fetches the full game list,
 * keeps the matching games and shows their titles. A tap asks the server to forward that game and
 * opens the reply as a web page or as raw HTML. Both requests run in lifecycleScope, so they stop
 * when the screen is destroyed.
 */
package com.lansanex.yiboapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.entify.OtherPlay
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * The games of one kind ("code", a third-party game's type) from the server's game list; a tap
 * opens the game's page.
 */
open class GameListActivity : BaseActivityKotlin() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, title: String?, code: String?) {
            context ?: return
            context.startActivity(
                Intent(context, GameListActivity::class.java).putExtra("title", title).putExtra("code", code)
            )
        }
    }

    /** The game type listed here (the lobby's view-model sends it as "gameCode"; its list games of kind 2 send "0", every type). */
    protected open val gameType: String get() = intent.getStringExtra("code") ?: intent.getStringExtra("gameCode") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        // gameName is the lobby's title extra; with neither extra the title is null.
        setTitledContentView(intent.getStringExtra("title") ?: intent.getStringExtra("gameName"), list)
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.gameManager.fetchRealGameData() }) {
                is HttpResult.Success -> {
                    // Example: type "3" keeps only games whose gameType is "3", "0" keeps them
                    // all, and a null content gives an empty list.
                    val games = result.data.content.orEmpty().filter { gameType == "0" || it.gameType == gameType }
                    // The toast only informs; the empty adapter is still set below.
                    if (games.isEmpty()) showToast("暂无游戏")
                    list.adapter = ArrayAdapter(this@GameListActivity, android.R.layout.simple_list_item_1, games.map { it.title })
                    // The titles were mapped from games in order, so position indexes games
                    // directly.
                    list.setOnItemClickListener { _, _, position, _ -> openGame(games[position]) }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }

    /** A url (or content) opens as a web page, an html reply as a page of its own. */
    private fun openGame(game: OtherPlay) {
        lifecycleScope.launch {
            when (val result = httpRequest { ManagerFactory.gameManager.forwardGame(game.forwardUrl) }) {
                is HttpResult.Success -> {
                    val reply = result.data
                    // An empty url falls back to content; when both are empty the reply's html is
                    // shown instead.
                    val url = reply.url.takeUnless { it.isNullOrEmpty() } ?: reply.content
                    when {
                        // Checked first, so a failed reply opens nothing even when it carries a
                        // url; a null success counts as failure.
                        reply.success != true -> showToast(reply.msg ?: "获取跳转链接失败")
                        !url.isNullOrEmpty() -> SportNewsWebActivity.createIntent(this@GameListActivity, url, game.title)
                        else -> BBinActivity.createIntent(this@GameListActivity, reply.html, " ")
                    }
                }
                is HttpResult.Error -> showToast(result.message)
            }
        }
    }
}
