// Stand-in for the Vivo push SDK: only the members TComm calls.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

/**
 * Turns push on for the app. Turning it on the first time makes this install's registration id,
 * keeps it in the app's preferences and sends it to the app's OpenClientPushMessageReceiver; the
 * listener then hears the state on the main thread.
 */
public class PushClient {

    private static final String KEY_REG_ID = "reg_id";

    private static PushClient instance;

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext());
        }
        return instance;
    }

    public void turnOnPush(IPushActionListener listener) {
        SharedPreferences prefs = preferences();
        String regId = prefs.getString(KEY_REG_ID, null);
        boolean created = regId == null;
        if (created) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        // State 0 once the id is stored; 1 when it could not be stored.
        int state = created && !prefs.edit().putString(KEY_REG_ID, regId).commit() ? 1 : 0;
        if (created && state == 0) {
            Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                    .setPackage(context.getPackageName())
                    .putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, regId);
            context.sendBroadcast(intent);
        }
        mainHandler.post(() -> listener.onStateChanged(state));
    }

    /** This install's registration id, or null while push has never been turned on. */
    public String getRegId() {
        return preferences().getString(KEY_REG_ID, null);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }
}
