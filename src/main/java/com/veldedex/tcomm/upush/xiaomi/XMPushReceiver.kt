/*
 * Handles Xiaomi push callbacks. Arrived, clicked and pass-through messages and command results
 * are only logged. A successful registration result stores its first command argument as the
 * Xiaomi token through updatePushToken. The receiver implements PushTokenOwner itself, so the
 * token is stored by this receiver instance. No other callback changes any state.
 */
package com.veldedex.tcomm.upush.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import com.veldedex.tcomm.util.Logger

class XMPushReceiver : PushMessageReceiver(), PushTokenOwner {

    companion object {
        private const val TAG = "XMPushReceiver"
    }

    /**
     * A null message logs nothing. Otherwise every listed field of the message goes into one debug
     * line, and the message is not acted on further.
     */
    override fun onReceivePassThroughMessage(context: Context?, miPushMessage: MiPushMessage?) {
        miPushMessage?.let {
            Logger.d(TAG, "onReceivePassThroughMessage: messageType: ${it.messageType}, passThrough: ${it.passThrough}, isNotified: ${it.isNotified}, messageId: ${it.messageId}, " +
                    "content: ${it.content}, notifyType: ${it.notifyType}, description: ${it.description}, title: ${it.title}, extra: ${it.extra}")
        }
    }

    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        miPushMessage?.let {
            Logger.d(TAG, "onNotificationMessageClicked: messageType: ${it.messageType}, passThrough: ${it.passThrough}, isNotified: ${it.isNotified}, messageId: ${it.messageId}, " +
                    "content: ${it.content}, notifyType: ${it.notifyType}, description: ${it.description}, title: ${it.title}, extra: ${it.extra}")
        }
    }

    override fun onNotificationMessageArrived(context: Context?, miPushMessage: MiPushMessage?) {
        miPushMessage?.let {
            Logger.d(TAG, "onNotificationMessageArrived: messageType: ${it.messageType}, passThrough: ${it.passThrough}, isNotified: ${it.isNotified}, messageId: ${it.messageId}, " +
                    "content: ${it.content}, notifyType: ${it.notifyType}, description: ${it.description}, title: ${it.title}, extra: ${it.extra}")
        }
    }

    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {

        // The base class handler runs before the token is read, so its behaviour is kept for every
        // result, failed ones included.
        super.onReceiveRegisterResult(context, miPushCommandMessage)

        // A failed registration, a null message or argument list leaves the stored token untouched.
        // An empty list stores an empty string, and otherwise the first argument is the token.
        miPushCommandMessage?.takeIf { it.resultCode == 0L }?.commandArguments?.let {
            // For arguments ["abc", "x"] the token is "abc", and any later arguments are ignored.
            val token = if (it.isNotEmpty()) it[0] else ""
            updatePushToken(token, PushService.XiaoMi)
            Logger.d(TAG, "Token: $token")
        }
    }

    /**
     * Every non-null command result is logged, whatever its resultCode, with its arguments and
     * reason. No token is stored here.
     */
    override fun onCommandResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        miPushCommandMessage?.let {
            Logger.d(TAG, "onCommandResult: command: ${it.command}, arguments: ${it.commandArguments}, resultCode: ${it.resultCode}, reason: ${it.reason}")
        }
    }
}
