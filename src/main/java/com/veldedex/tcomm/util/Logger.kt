package com.veldedex.tcomm.util

import android.util.Log

/**
 * The app's log, on Android's Log.
 */
object Logger {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun i(tag: String, msg: String) = Log.i(tag, msg)
    fun w(tag: String, msg: String) = Log.w(tag, msg)
}
