// Stand-in for the Huawei HMS push SDK: only the members TComm calls.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.push.HmsMessageService;

import java.util.UUID;

/**
 * Issues this install's push token for an app id and scope. The token is made on the first
 * request, kept in the app's preferences, and handed to the app's HmsMessageService on each
 * request.
 */
public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    public String getToken(String appId, String scope) {
        SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        Intent intent = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra(HmsMessageService.EXTRA_TOKEN, token);
        context.startService(intent);
        return token;
    }
}
