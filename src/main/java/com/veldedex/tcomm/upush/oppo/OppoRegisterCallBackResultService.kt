/*
 * Handles the results of OPPO push calls made through HeytapPushManager. Only a successful
 * registration has an effect: it records the Oppo token. The other callbacks, for unregistering,
 * push time and status queries, just log their codes.
 */
package com.veldedex.tcomm.upush.oppo

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import com.veldedex.tcomm.util.Logger

object OppoRegisterCallBackResultService : ICallBackResultService, PushTokenOwner {
    private const val TAG = "OppoPushService"

    override fun onRegister(code: Int, registerId: String?) {
        Logger.d(TAG, "onRegister($code, $registerId)")
        // Code 0 counts as success. The token is read back from HeytapPushManager instead of
        // registerId, and a null ID leaves the stored token unchanged.
        if (code == 0) {
            val token = HeytapPushManager.getRegisterID()
            if (token != null) {
                updatePushToken(token, PushService.Oppo)
            }
        }
    }

    override fun onUnRegister(code: Int) {
        Logger.d(TAG, "onUnRegister($code)")
    }

    override fun onSetPushTime(code: Int, result: String?) {
        Logger.d(TAG, "onSetPushTime($code, $result)")
    }

    override fun onGetPushStatus(code: Int, status: Int) {
        Logger.d(TAG, "onGetPushStatus($code, $status)")
    }

    override fun onGetNotificationStatus(code: Int, status: Int) {
        Logger.d(TAG, "onGetNotificationStatus($code, $status)")
    }
}
