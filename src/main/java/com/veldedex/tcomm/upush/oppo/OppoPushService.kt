/*
 * Receives OPPO data messages and only logs their content through Logger. A null message is logged
 * as null without failing.
 */
package com.veldedex.tcomm.upush.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.veldedex.tcomm.util.Logger

class OppoPushService : DataMessageCallbackService() {
    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        Logger.d(TAG, "processMessage: ${dataMessage?.content}")
    }

    companion object {
        const val TAG = "OppoPushService"
    }
}
