/*
 * Receives Firebase messages and token refreshes. A message with a data payload becomes a
 * notification built from its title, content and url entries, and missing entries become empty
 * strings. A message with only a notification payload is just logged. Refreshed tokens are
 * recorded as the Google token through FirebaseTokenOwner.
 */
package com.veldedex.tcomm.upush.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veldedex.tcomm.upush.Notifier
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.util.Logger

class TCommFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.d(TAG, "Message data payload: " + remoteMessage.data)

            val title = remoteMessage.data[PAYLOAD_KEY_TITLE] ?: ""
            val content = remoteMessage.data[PAYLOAD_KEY_CONTENT] ?: ""
            val dest = remoteMessage.data[PAYLOAD_KEY_URL] ?: ""

            // The id is fixed at 0, so each data message replaces the previous notification rather
            // than stacking beside it.
            Notifier.postNotification(0, title, content, dest)
        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Logger.d(TAG, "Message Notification Body: ${it.body}")
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.d(TAG, "Refreshed token: $token")
        // Goes through FirebaseTokenOwner because this service class does not implement
        // PushTokenOwner itself.
        FirebaseTokenOwner.updatePushToken(token, PushService.Google)
    }

    companion object {
        const val TAG = "TCommFirebaseMessagingService"
        private const val PAYLOAD_KEY_TITLE = "title"
        private const val PAYLOAD_KEY_CONTENT = "content"
        private const val PAYLOAD_KEY_URL = "url"
    }
}
