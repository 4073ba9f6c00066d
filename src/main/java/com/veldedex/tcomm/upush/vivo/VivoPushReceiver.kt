/*
 * Receives vivo push registration IDs and forwards each one to VivoTokenOwner as the vivo token,
 * then logs it.
 */
package com.veldedex.tcomm.upush.vivo

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.util.Logger

class VivoPushReceiver : OpenClientPushMessageReceiver() {

    companion object {
        const val TAG = "VivoPushReceiver"
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        // A null regId is stored as an empty string instead of being skipped.
        VivoTokenOwner.updatePushToken(regId ?: "", PushService.Vivo)
        Logger.d(TAG, "Refresh Token: $regId")
    }
}
