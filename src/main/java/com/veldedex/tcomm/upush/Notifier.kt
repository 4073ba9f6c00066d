/*
 * Shows app notifications that, when tapped, open NotifyActivity with a destination URL. init
 * registers the high-importance channel on Android O and later, and must run before
 * postNotification there so posts have a channel to land in. Both methods share channelId and read
 * resources and services through App.context. A posted notification uses the default notification
 * sound and dismisses itself when tapped.
 */
package com.veldedex.tcomm.upush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.veldedex.tcomm.App
import com.veldedex.tcomm.R
import com.veldedex.tcomm.ui.notify.NotifyActivity

object Notifier {
    private const val channelId = "com.veldedex.tcomm"

    fun init() {
        // Notification channels exist only on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                App.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channelId)
            // Creating the channel only when it is absent leaves an existing one untouched, so
            // repeated init calls are harmless. Once created, the channel's importance, lights and
            // vibration are controlled by the user, not by this code.
            if (channel == null) {
                val name = App.context.getString(R.string.notification_name)

                val mChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.enableLights(true)
                mChannel.lightColor = App.context.getColor(R.color.purple_700)
                mChannel.setShowBadge(true)
                mChannel.enableVibration(true)

                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    fun postNotification(messageId: Int, messageTitle: String, messageContent: String, destUrl: String) {
        val intent = Intent(App.context, NotifyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(NotifyActivity.KEY_URL, destUrl)
        // Request code 0 and FLAG_UPDATE_CURRENT make every call reuse one PendingIntent, and its
        // extras are overwritten with the newest destUrl. Because of FLAG_ONE_SHOT, it can fire
        // only once.
        val pendingIntent = PendingIntent.getActivity(App.context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(App.context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(App.context.getColor(R.color.purple_700))
            .setContentTitle(messageTitle)
            .setContentText(messageContent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        // messageId is the notification id, so posting again with the same id replaces the earlier
        // notification instead of adding another.
        NotificationManagerCompat.from(App.context).notify(messageId, notificationBuilder.build())
    }
}
