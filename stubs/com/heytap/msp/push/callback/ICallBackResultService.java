// Stand-in for the Heytap (Oppo) push SDK: only the members TComm calls.
package com.heytap.msp.push.callback;

/** Told the results of HeytapPushManager requests; code 0 is success. */
public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
