/*
 * On process start the application records itself for getInstance, sets up the utility library and
 * Fresco, loads the base address into Urls, and installs a crash handler. The handler keeps only
 * the latest crash, because each dump overwrites crashDump.txt. It then passes the crash to
 * whichever handler was installed before it.
 */
package com.lansanex.yiboapp.application

import android.app.Application
import android.util.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.NetworkManager
import com.lansanex.yiboapp.utils.Utils
import java.io.File

/**
 * The app process: sets up the tool libraries and the server address before any screen starts.
 */
class YiboApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first because getInstance and the crash handler both read it; calling getInstance
        // before onCreate throws, since instance is lateinit.
        instance = this
        com.blankj.utilcode.util.Utils.init(this)
        Fresco.initialize(this)
        // The last chosen route, until the start-up route check picks one.
        Urls.BASE_URL = NetworkManager.getBaseUrl()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The type check keeps the crash handler from being chained onto itself.
        if (previous !is CrashDumpHandler) Thread.setDefaultUncaughtExceptionHandler(CrashDumpHandler(previous))
    }

    /** Keeps a crash's stack trace and time for the main screen to upload on the next start, then hands the crash on. */
    private class CrashDumpHandler(private val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            File(Utils.createFilepath(Utils.DIR_CATEGORY.LOG, "crashDump.txt")).writeText(Log.getStackTraceString(e))
            YiboPreference.instance(instance).lastCrashTime = System.currentTimeMillis()
            next?.uncaughtException(thread, e)
        }
    }

    companion object {
        private lateinit var instance: YiboApplication

        @JvmStatic
        fun getInstance(): YiboApplication = instance
    }
}
