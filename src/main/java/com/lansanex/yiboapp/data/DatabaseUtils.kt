/*
 * One SQLite file holds two tables. cart keeps each order whole as Gson JSON, beside a few columns
 * copied out for lookup and deletion. event_track holds one row per request uid. Reads rebuild
 * orders from the JSON alone, so fields added to OrderDataInfo come back without a schema change.
 * getInstance keeps one helper per application context.
 */
package com.lansanex.yiboapp.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.entify.OrderDataInfo

/**
 * The local store: the bet cart (orders waiting to be posted) and the log of requests.
 */
class DatabaseUtils private constructor(private val app: Context) :
    SQLiteOpenHelper(app, "yibo.db", null, 1) {

    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE cart (id INTEGER PRIMARY KEY AUTOINCREMENT, orderno TEXT, lotcode TEXT, " +
                "playcode TEXT, subplaycode TEXT, json TEXT)"
        )
        db.execSQL(
            "CREATE TABLE event_track (uid TEXT PRIMARY KEY, timestamp TEXT, url TEXT, headers TEXT, " +
                "status_code TEXT, response TEXT)"
        )
    }

    /**
     * With the version fixed at 1 this never runs; raising the version alone would leave the old
     * tables as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun saveCart(order: OrderDataInfo) {
        writableDatabase.insert("cart", null, ContentValues().apply {
            put("orderno", order.orderno)
            put("lotcode", order.lotcode)
            put("playcode", order.playCode)
            put("subplaycode", order.subPlayCode)
            put("json", gson.toJson(order))
        })
    }

    fun getCartOrders(): List<OrderDataInfo> {
        // ORDER BY id returns orders in the order they were inserted, since the AUTOINCREMENT id
        // only grows; use closes the cursor even if parsing throws.
        readableDatabase.rawQuery("SELECT json FROM cart ORDER BY id", null).use { cursor ->
            val list = mutableListOf<OrderDataInfo>()
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), OrderDataInfo::class.java))
            }
            return list
        }
    }

    /**
     * Whether the cart holds an order of this lottery, play and sub-play.
     */
    fun isBetOrderExist(lotCode: String?, playCode: String?, subPlayCode: String?): Boolean {
        // Nulls are matched as empty text: through IFNULL, a null subPlayCode finds rows whose
        // subplaycode is NULL or ''.
        readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM cart WHERE lotcode = ? AND playcode = ? AND IFNULL(subplaycode, '') = ?",
            arrayOf(lotCode.orEmpty(), playCode.orEmpty(), subPlayCode.orEmpty())
        ).use { cursor ->
            return cursor.moveToFirst() && cursor.getInt(0) > 0
        }
    }

    fun deleteOrder(orderno: String?) {
        writableDatabase.delete("cart", "orderno = ?", arrayOf(orderno.orEmpty()))
    }

    fun deleteAllOrder() {
        writableDatabase.delete("cart", null, null)
    }

    fun saveEventTrack(track: RequestEventTrack) {
        // CONFLICT_REPLACE makes a second save with the same uid overwrite the earlier row instead
        // of failing.
        writableDatabase.insertWithOnConflict("event_track", null, ContentValues().apply {
            put("uid", track.uid)
            put("timestamp", track.timestamp)
            put("url", track.url)
            put("headers", gson.toJson(track.headers))
            put("status_code", track.statusCode)
            put("response", track.response)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private var instance: DatabaseUtils? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): DatabaseUtils {
            val app = context?.applicationContext ?: YiboApplication.getInstance()
            // A different application context builds a new helper; @Synchronized stops two threads
            // from each creating one at the same time.
            return instance?.takeIf { it.app == app } ?: DatabaseUtils(app).also { instance = it }
        }
    }
}
