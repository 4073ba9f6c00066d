/*
 * Receives OPPO data messages through the compatible callback service and only logs their content,
 * writing directly with android.util.Log.
 */
package com.veldedex.tcomm.upush.oppo

import android.content.Context
import android.util.Log
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoCompatiblePushService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        Log.d("OppoPushService", "processMessage: ${dataMessage?.content}")
    }
}
