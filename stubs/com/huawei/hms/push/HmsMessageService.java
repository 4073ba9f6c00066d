// Stand-in for the Huawei HMS push SDK: only the members TComm calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Base of the app's HMS messaging service, which the manifest declares with an intent filter for
 * ACTION_MESSAGING_EVENT. The push service starts it with a new token (EXTRA_TOKEN) or a message
 * (EXTRA_MESSAGE) and it hands them to onNewToken / onMessageReceived.
 */
public class HmsMessageService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

    public static final String EXTRA_TOKEN = "token";

    public static final String EXTRA_MESSAGE = "message";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onNewToken(token);
            }
            Bundle message = intent.getBundleExtra(EXTRA_MESSAGE);
            if (message != null) {
                onMessageReceived(new RemoteMessage(message));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
