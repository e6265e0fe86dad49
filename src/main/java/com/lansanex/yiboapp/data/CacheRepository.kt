/*
 * A single, lazily created instance stores the game list as JSON through YiboPreference, and each
 * lottery's play JSON in the lottery_plays preferences keyed by lotCode. Loads are wrapped in
 * Single.fromCallable, so nothing is read until someone subscribes, on whatever scheduler they
 * choose.
 */
package com.lansanex.yiboapp.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single

/**
 * Keeps the last game list and each lottery's play rules, so screens can show them before the
 * server answers.
 */
class CacheRepository private constructor() {

    private fun plays(context: Context) =
        context.getSharedPreferences("lottery_plays", Context.MODE_PRIVATE)

    fun saveLotteryData(context: Context?, lotterys: List<LotteryData>?) {
        context ?: return
        // A null list is stored as "[]", which loads back as an empty list.
        YiboPreference.instance(context).saveLotterys(Gson().toJson(lotterys.orEmpty()))
    }

    /**
     * The saved game list; empty when none was saved.
     */
    fun loadLotteryData(context: Context): Single<List<LotteryData>> = Single.fromCallable {
        val json = YiboPreference.instance(context).lotterys
        // clearData writes "", so this branch also covers a cleared cache; if Gson returns null
        // for the text "null", the elvis below turns it into an empty list.
        if (json.isNullOrEmpty()) emptyList()
        else Gson().fromJson<List<LotteryData>>(json, object : TypeToken<List<LotteryData>>() {}.type)
            ?: emptyList()
    }

    fun saveLotteryPlayJson(context: Context, lotCode: String?, json: String?) {
        plays(context).edit().putString(lotCode, json).apply()
    }

    /**
     * The saved play rules of a lottery; fails when none were saved.
     */
    fun loadLotteryPlayJson(context: Context, lotCode: String?): Single<String> = Single.fromCallable {
        // A missing entry makes the Single fail, so subscribers must handle onError.
        plays(context).getString(lotCode, null)
            ?: throw NoSuchElementException("no saved plays for $lotCode")
    }

    fun clearData(context: Context) {
        YiboPreference.instance(context).saveLotterys("")
        plays(context).edit().clear().apply()
    }

    companion object {
        private val repository by lazy { CacheRepository() }

        @JvmStatic
        fun getInstance(): CacheRepository = repository
    }
}
