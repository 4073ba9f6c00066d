// Stand-in for the Vivo push SDK: only the members TComm calls.
package com.vivo.push;

/** Told the outcome of a push switch request: state 0 is success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
