/*
 * Lists every withdrawal account of the member, one row per card. fetchAccounts runs once from
 * onCreate and flattens the server's card-type groups into accounts. The inner adapter reads that
 * same list, so the list must be refilled before notifyDataSetChanged is called.
 */
package com.lansanex.yiboapp.mvvm.banking.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lansanex.yiboapp.databinding.ActivityAccountManagerNewBinding
import com.lansanex.yiboapp.databinding.ItemAccountTypeBinding
import com.lansanex.yiboapp.entify.Card
import com.lansanex.yiboapp.entify.CardInfo
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.launch

/**
 * 提款账户管理（BankingManager.openAccountManagerPage）：列出会员各类提款账户。
 * isPick 为 true 时点一个账户即把它的类型 "cardInfo" 与账户 "card"（JSON）回传给提款页。
 * 应用里没有新增账户的接口，新增与筛选按钮不显示。
 */
class AccountManagerNewActivity : BaseActivityKotlin() {

    private lateinit var binding: ActivityAccountManagerNewBinding
    /**
     * Each pair is a card with its type group. For example, two groups holding one and three cards
     * give four rows.
     */
    private val accounts = mutableListOf<Pair<CardInfo, Card>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountManagerNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isPick = intent.getBooleanExtra("isPick", false)
        binding.imageBack.setOnClickListener { finish() }
        binding.imageFilter.visibility = View.GONE
        binding.imageNewAccount.visibility = View.GONE
        binding.recyclerAccounts.layoutManager = LinearLayoutManager(this)
        // Outside pick mode a tap does nothing.
        binding.recyclerAccounts.adapter = AccountAdapter { (cardInfo, card) ->
            if (isPick) {
                // RESULT_OK is set before finish so that the caller receives both extras.
                setResult(RESULT_OK, Intent().putExtra("cardInfo", Gson().toJson(cardInfo)).putExtra("card", Gson().toJson(card)))
                finish()
            }
        }
        fetchAccounts()
    }

    private fun fetchAccounts() {
        lifecycleScope.launch {
            httpRequest { ManagerFactory.bankingManager.fetchAccountsNew() }
                .ifSuccess { response ->
                    if (response.success) {
                        // The list is replaced only on a successful reply. A failed reply keeps
                        // the previous rows and shows msg.
                        accounts.clear()
                        response.cardInfoList.forEach { info -> info.cardList.forEach { accounts.add(info to it) } }
                        binding.recyclerAccounts.adapter?.notifyDataSetChanged()
                    } else {
                        showToast(response.msg)
                    }
                    // The empty hint is updated after any reply that arrives, but not on a request
                    // error.
                    binding.textEmptyHint.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
                }
                .ifError { showToast(it) }
        }
    }

    private inner class AccountAdapter(private val onClick: (Pair<CardInfo, Card>) -> Unit) :
        RecyclerView.Adapter<AccountAdapter.Holder>() {

        inner class Holder(val item: ItemAccountTypeBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemAccountTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = accounts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (cardInfo, card) = accounts[position]
            // Null or empty parts are skipped. For example, typeName "Bank", no bankName and
            // cardNo "6222" show "Bank  6222", joined with two spaces.
            holder.item.textType.text = listOfNotNull(cardInfo.typeName, card.bankName, card.cardNo)
                .filter { it.isNotEmpty() }.joinToString("  ")
            holder.item.v7Select.visibility = View.GONE
            // The click hands back the pair at the position bound here.
            holder.item.root.setOnClickListener { onClick(accounts[position]) }
        }
    }
}
