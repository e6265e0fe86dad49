/*
 * Gathers the money operations: page launchers in the companion object, a cached balance string,
 * and thin suspend wrappers over RetrofitFactory.api() that return the raw Response for callers to
 * check. updateBalance fetches member info and stores its balance through saveUserBalance.
 * openChargePage reads that value through ManagerFactory.bankingManager, so it passes whatever was
 * last saved, or "0" if nothing was. addMoneyFloat is the only local arithmetic.
 */
package com.lansanex.yiboapp.manager

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.data.DrawDataResponse
import com.lansanex.yiboapp.data.SimpleResponse
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.ContentWrapper
import com.lansanex.yiboapp.entify.DailyProfitContent
import com.lansanex.yiboapp.entify.DayBalanceResponse
import com.lansanex.yiboapp.entify.DonateBalanceWraper
import com.lansanex.yiboapp.entify.DptCommitResult
import com.lansanex.yiboapp.entify.NewAccountResponse
import com.lansanex.yiboapp.entify.PayMethodWraper
import com.lansanex.yiboapp.entify.PickAccountMultiResponse
import com.lansanex.yiboapp.entify.PickAccountResponse
import com.lansanex.yiboapp.entify.PickMoneyData
import com.lansanex.yiboapp.mvvm.banking.charge.ChargeSimpleActivity
import com.lansanex.yiboapp.mvvm.banking.withdraw.AccountManagerNewActivity
import com.lansanex.yiboapp.mvvm.banking.withdraw.V7WithdrawFeeActivity
import com.lansanex.yiboapp.mvvm.banking.withdraw.V7WithdrawNewActivity
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.RetrofitFactory
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 余额、充值、提款与密码修改。充值、提款与账户管理页面用类名调用（BankingManager.openChargePage）。
 */
class BankingManager {

    interface UpdateMemberInfoCallback {
        fun onComplete()
    }

    companion object {
        /** 充值页，带上账号与当前余额。 */
        @JvmStatic
        fun openChargePage(context: Context) {
            val intent = Intent(context, ChargeSimpleActivity::class.java)
            intent.putExtra("account", YiboPreference.instance(context).username)
            // The balance comes from this manager's cache, not from a fresh fetch.
            intent.putExtra("money", ManagerFactory.bankingManager.loadBalanceString())
            context.startActivity(intent)
        }

        /**
         * The site config is read on every call, so a config change applies the next time the page
         * opens.
         */
        @JvmStatic
        fun openWithdrawPage(context: Context) {
            // A station that wants the member's phone before a withdrawal gets the page that asks for it.
            val page = if (UsualMethod.getConfigFromJson(context).withdrawal_perfect_contact()) V7WithdrawFeeActivity::class.java
                else V7WithdrawNewActivity::class.java
            context.startActivity(Intent(context, page))
        }

        /** 提款账户管理页；isPick 为 true 时选中的账户经 "cardInfo"/"card" 回传。 */
        @JvmStatic
        fun openAccountManagerPage(context: Context, isPick: Boolean): Intent {
            // Returns the intent rather than starting it, so the caller chooses how to launch it,
            // for example for a result when it expects a picked account back.
            val intent = Intent(context, AccountManagerNewActivity::class.java)
            intent.putExtra("isPick", isPick)
            return intent
        }
    }

    /** 最近一次取得的余额（会员信息里的 balance），未取得时为 "0"。 */
    @Volatile
    private var balance: String = "0"

    fun saveUserBalance(balance: String?) {
        // Null and empty both become "0", and balance starts as "0", so loadUserBalance never
        // returns an empty string.
        this.balance = if (balance.isNullOrEmpty()) "0" else balance
    }

    fun loadUserBalance(): String = balance

    fun loadBalanceString(): String = balance

    /** 重新取会员信息并保存余额，完成后（无论成败）在主线程回调。 */
    fun updateBalance(callback: UpdateMemberInfoCallback) {
        // A new Main-dispatcher scope tied to no lifecycle. The request finishes and onComplete
        // runs even after the caller's screen is gone.
        CoroutineScope(Dispatchers.Main).launch {
            // A body with isSuccess false or null content leaves the saved balance unchanged.
            httpRequest { ManagerFactory.userManager.fetchMemberInfo() }.ifSuccess {
                if (it.isSuccess) it.content?.let { info -> saveUserBalance(info.balance) }
            }
            callback.onComplete()
        }
    }

    /** onoff 为 on 时，整数金额加上 1~99 分的随机零头，便于对账。 */
    fun addMoneyFloat(onoff: String?, money: String): String {
        if (!isOn(onoff)) return money
        // A non-numeric amount such as "abc" is returned unchanged.
        val amount = money.toBigDecimalOrNull() ?: return money
        // An amount with a real fraction is kept: "100.50" strips to 100.5 with scale 1 and is
        // returned. "100.00" strips to 1E+2 with scale -2, so it gets cents.
        if (amount.stripTrailingZeros().scale() > 0) return money
        // The range 1..99 excludes 0, so a changed amount always ends in non-zero cents.
        val cents = (1..99).random()
        // toBigInteger drops the zero fraction and padStart keeps two digits. For example, 100
        // with cents 7 gives "100.07".
        return "${amount.toBigInteger()}.${cents.toString().padStart(2, '0')}"
    }

    // ---- 充值 ----
    suspend fun fetchChargeMethods(): Response<PayMethodWraper> = RetrofitFactory.api().fetchChargeMethods()

    suspend fun fetchThirdPayMethods(iconCss: String?): Response<DptCommitResult> =
        RetrofitFactory.api().fetchThirdPayMethods(iconCss)

    /**
     * Unlike the typed replies around it, this returns the raw body unparsed, so the caller
     * decides how to read it.
     */
    suspend fun postChargeData(params: Map<String, String>): Response<ResponseBody> =
        RetrofitFactory.api().postChargeData(params)

    // ---- 提款 ----
    suspend fun fetchAccountsNew(fee: Boolean = false): Response<NewAccountResponse> =
        RetrofitFactory.api().fetchAccountsNew(fee)

    suspend fun fetchDrawDataNew(): Response<DrawDataResponse> = RetrofitFactory.api().fetchDrawDataNew()

    suspend fun checkWithdrawMoneyInput(withdrawalType: String, money: String): Response<SimpleResponse> =
        RetrofitFactory.api().checkWithdrawMoneyInput(withdrawalType, money)

    suspend fun postPickMoneyNew(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postPickMoneyNew(params)

    /**
     * checkAccountInfo and pickMoneyData both yield ContentWrapper<PickMoneyData>, but they come
     * from separate API calls.
     */
    suspend fun checkAccountInfo(): Response<ContentWrapper<PickMoneyData>> = RetrofitFactory.api().checkAccountInfo()

    suspend fun pickMoneyData(): Response<ContentWrapper<PickMoneyData>> = RetrofitFactory.api().pickMoneyData()

    suspend fun fetchSingleAccounts(): Response<PickAccountResponse> = RetrofitFactory.api().fetchSingleAccounts()

    suspend fun fetchMultiAccounts(): Response<PickAccountMultiResponse> = RetrofitFactory.api().fetchMultiAccounts()

    /**
     * The single-account and multi-account posts are separate calls. Nothing here picks between
     * them; the caller does.
     */
    suspend fun postPickMoney(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postPickMoney(params)

    suspend fun postPickMoneyMulti(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postPickMoneyMulti(params)

    // ---- 其他 ----
    suspend fun fetchDailyProfit(params: Map<String, String>): Response<ApiResultWrapper<DailyProfitContent>> =
        RetrofitFactory.api().fetchDailyProfit(params)

    suspend fun fetchDayBalanceData(params: Map<String, String>): Response<DayBalanceResponse> =
        RetrofitFactory.api().fetchDayBalanceData(params)

    suspend fun fetchMemberDonateBalance(): Response<DonateBalanceWraper> = RetrofitFactory.api().fetchMemberDonateBalance()

    suspend fun postApplyDonation(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postApplyDonation(params)

    suspend fun postModifyLoginPassword(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postModifyLoginPassword(params)

    suspend fun postModifyWithdrawPassword(params: Map<String, String>): Response<ApiResultWrapper<Any?>> =
        RetrofitFactory.api().postModifyWithdrawPassword(params)
}
