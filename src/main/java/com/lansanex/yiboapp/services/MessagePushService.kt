package com.lansanex.yiboapp.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.httpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Message push (YiboPreference.messagePush): while the user is logged in, asks for the unread
 * count once a minute and notifies when it has grown.
 */
class MessagePushService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var lastCount = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("站内信").build()
        )
        scope.launch {
            while (isActive) {
                if (ManagerFactory.userManager.isLogin()) {
                    httpRequest { ManagerFactory.generalManager.fetchUnreadMsgCount() }.ifSuccess {
                        if (it.isSuccess && it.content > lastCount) notify(it.content)
                        if (it.isSuccess) lastCount = it.content
                    }
                }
                delay(60 * 1000L)
            }
        }
    }

    private fun notify(count: Int) {
        val open = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle("站内信")
            .setContentText("您有${count}条未读信息")
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        try {
            NotificationManagerCompat.from(this).notify(1, notification)
        } catch (e: SecurityException) {
            // Notifications not allowed by the user.
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "message_push"
    }
}
