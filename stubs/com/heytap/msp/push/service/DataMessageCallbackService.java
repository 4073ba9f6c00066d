// Stand-in for the Heytap (Oppo) push SDK: only the members TComm calls.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Base of the app's data message service, which the manifest declares with an intent filter for
 * ACTION_RECEIVE_MESSAGE. The push service starts it with the message text in EXTRA_CONTENT and
 * it hands the message to processMessage.
 */
public class DataMessageCallbackService extends Service {

    public static final String ACTION_RECEIVE_MESSAGE = "com.heytap.msp.push.RECEIVE_MCS_MESSAGE";

    public static final String EXTRA_CONTENT = "content";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_CONTENT)) {
            processMessage(this, new DataMessage(intent.getStringExtra(EXTRA_CONTENT)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
