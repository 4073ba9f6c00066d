/*
 * Turns vivo push on through PushClient, and when the listener reports state 0 it stores the
 * client's current regId as the vivo token.
 */
package com.veldedex.tcomm.upush.vivo

import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.veldedex.tcomm.App
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import com.veldedex.tcomm.util.Logger

object VivoTokenOwner : PushTokenOwner {

    fun retrieveCurrentToken() {
        val instance = PushClient.getInstance(App.context)
        instance.turnOnPush(object : IPushActionListener {
            override fun onStateChanged(state: Int) {
                // Any nonzero state returns early and leaves the stored token unchanged.
                if (state != 0) return
                // The regId is read from the client instance at callback time, not captured before
                // turnOnPush.
                VivoTokenOwner.updatePushToken(instance.regId, PushService.Vivo)
                Logger.d("VivoPushReceiver", "Current token: ${instance.regId}")
            }
        })
    }

}
