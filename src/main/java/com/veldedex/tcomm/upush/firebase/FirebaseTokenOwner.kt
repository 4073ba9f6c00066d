/*
 * Asks Firebase Messaging for the current registration token and records it as the Google token
 * through PushTokenOwner. The listener runs asynchronously, so pushToken is unchanged when
 * retrieveCurrentToken returns. A failed task is only logged.
 */
package com.veldedex.tcomm.upush.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import com.veldedex.tcomm.util.Logger

object FirebaseTokenOwner : PushTokenOwner {
    fun retrieveCurrentToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Logger.w(TCommFirebaseMessagingService.TAG, "Fetching FCM registration token failed: ${task.exception?.message}")
                return@addOnCompleteListener
            }

            // Get current FCM registration token
            val token = task.result

            // Log
            Logger.d(TCommFirebaseMessagingService.TAG, "Current token: $token")
            // A null result is stored as an empty string, but the service is still set to Google.
            updatePushToken(token ?: "", PushService.Google)
        }
    }
}
