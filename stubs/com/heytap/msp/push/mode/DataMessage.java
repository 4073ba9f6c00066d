// Stand-in for the Heytap (Oppo) push SDK: only the members TComm calls.
package com.heytap.msp.push.mode;

/** A data (pass-through) push message. */
public class DataMessage {

    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
