package com.lansanex.yiboapp.application

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.manager.NetworkManager

/**
 * The app process: sets up the tool libraries and the server address before any screen starts.
 */
class YiboApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        com.blankj.utilcode.util.Utils.init(this)
        Fresco.initialize(this)
        // The last chosen route, until the start-up route check picks one.
        Urls.BASE_URL = NetworkManager.getBaseUrl()
    }

    companion object {
        private lateinit var instance: YiboApplication

        @JvmStatic
        fun getInstance(): YiboApplication = instance
    }
}
