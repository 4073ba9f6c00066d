// Stand-in for the Xiaomi MiPush SDK: only the members TComm calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's MiPush receiver, which the manifest declares with an intent filter for
 * ACTION_RECEIVE_MESSAGE. A broadcast with EXTRA_COMMAND is a command result; one with
 * EXTRA_MESSAGE_EVENT is a message that arrived, was clicked, or passed through.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_COMMAND_ARGUMENTS = "command_arguments";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_REASON = "reason";

    /** One of EVENT_ARRIVED, EVENT_CLICKED, EVENT_PASS_THROUGH; the message is the intent's extras. */
    public static final String EXTRA_MESSAGE_EVENT = "message_event";
    public static final String EVENT_ARRIVED = "arrived";
    public static final String EVENT_CLICKED = "clicked";
    public static final String EVENT_PASS_THROUGH = "pass_through";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (command != null) {
            MiPushCommandMessage message = new MiPushCommandMessage(command,
                    intent.getStringArrayListExtra(EXTRA_COMMAND_ARGUMENTS),
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0L), intent.getStringExtra(EXTRA_REASON));
            if (MiPushClient.COMMAND_REGISTER.equals(command)) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
            return;
        }
        String event = intent.getStringExtra(EXTRA_MESSAGE_EVENT);
        if (event == null || intent.getExtras() == null) {
            return;
        }
        MiPushMessage message = new MiPushMessage(intent.getExtras());
        switch (event) {
            case EVENT_ARRIVED:
                onNotificationMessageArrived(context, message);
                break;
            case EVENT_CLICKED:
                onNotificationMessageClicked(context, message);
                break;
            case EVENT_PASS_THROUGH:
                onReceivePassThroughMessage(context, message);
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
