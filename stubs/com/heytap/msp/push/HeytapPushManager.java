// Stand-in for the Heytap (Oppo) push SDK: only the members TComm calls.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * Registers the app for push. The register id is made on the first registration of an app key,
 * kept in the app's preferences, and reported to the callback on the main thread.
 */
public class HeytapPushManager {

    private static volatile String registerId;

    private HeytapPushManager() {
    }

    public static void register(Context context, String appKey, String appSecret,
            ICallBackResultService callback) {
        SharedPreferences prefs = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String key = "register_id_" + appKey;
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        String result = id;
        new Handler(Looper.getMainLooper()).post(() -> {
            registerId = result;
            callback.onRegister(0, result);
        });
    }

    /** The register id of the last registration in this process, or null before one. */
    public static String getRegisterID() {
        return registerId;
    }
}
