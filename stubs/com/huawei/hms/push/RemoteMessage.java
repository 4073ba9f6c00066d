// Stand-in for the Huawei HMS push SDK: only the members TComm calls.
package com.huawei.hms.push;

import android.os.Bundle;

/**
 * A push message as delivered to HmsMessageService: keys "from", "data" (the data payload) and
 * "notification" (a Bundle with "body"), all optional.
 */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data payload, empty when the message carries none. */
    public String getData() {
        return bundle.getString("data", "");
    }

    /** Null when the message carries no notification payload. */
    public Notification getNotification() {
        Bundle notification = bundle.getBundle("notification");
        return notification == null ? null : new Notification(notification.getString("body"));
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
