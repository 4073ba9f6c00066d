// Stand-in for the Xiaomi MiPush SDK: only the members TComm calls.
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message, read from the extras of the broadcast that delivers it: "message_type",
 * "pass_through", "notify_type" (ints), "is_notified" (boolean), "message_id", "content",
 * "description", "title" (strings) and "extra" (a Bundle of strings).
 */
public class MiPushMessage {

    private final Bundle bundle;

    public MiPushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public int getMessageType() {
        return bundle.getInt("message_type");
    }

    public int getPassThrough() {
        return bundle.getInt("pass_through");
    }

    public boolean isNotified() {
        return bundle.getBoolean("is_notified");
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public String getContent() {
        return bundle.getString("content");
    }

    public int getNotifyType() {
        return bundle.getInt("notify_type");
    }

    public String getDescription() {
        return bundle.getString("description");
    }

    public String getTitle() {
        return bundle.getString("title");
    }

    public Map<String, String> getExtra() {
        Map<String, String> extra = new HashMap<>();
        Bundle values = bundle.getBundle("extra");
        if (values != null) {
            for (String key : values.keySet()) {
                extra.put(key, values.getString(key));
            }
        }
        return extra;
    }
}
