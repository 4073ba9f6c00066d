// Stand-in for the Heytap (Oppo) push SDK: only the members TComm calls.
package com.heytap.msp.push.service;

/**
 * The data message service for older system push versions; the manifest declares the app's
 * subclass with an intent filter for ACTION_RECEIVE_COMPATIBLE_MESSAGE. It handles messages as
 * DataMessageCallbackService does.
 */
public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {

    public static final String ACTION_RECEIVE_COMPATIBLE_MESSAGE =
            "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";
}
