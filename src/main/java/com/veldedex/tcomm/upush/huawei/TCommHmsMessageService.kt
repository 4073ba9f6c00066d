/*
 * Receives HMS token refreshes and messages. A non-empty token is stored as the HuaWei token
 * through the inherited PushTokenOwner default method, while null or empty tokens are ignored.
 * Incoming messages are only logged, both data and notification payloads, and post no
 * notification. A null message is skipped entirely.
 */
package com.veldedex.tcomm.upush.huawei

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import com.veldedex.tcomm.util.Logger

class TCommHmsMessageService : HmsMessageService(), PushTokenOwner {
    override fun onNewToken(token: String?) {
        if (!token.isNullOrEmpty()) {
            updatePushToken(token, PushService.HuaWei)
            Logger.d(TAG, "Refreshed token: $token")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage != null) {
            Logger.d(TAG, "From: ${remoteMessage.from}")

            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                Logger.d(TAG, "Message data payload: ${remoteMessage.data}")
            }

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                Logger.d(TAG, "Message Notification Body: ${it.body}")
            }
        }
    }

    companion object {
        const val TAG = "TCommHmsMessageService"
    }
}
