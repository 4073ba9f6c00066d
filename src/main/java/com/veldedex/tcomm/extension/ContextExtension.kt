/*
 * Context helpers that query system services and return false whenever a service is unavailable.
 */
package com.veldedex.tcomm.extension

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import android.os.Process

fun Context.isMainThread(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    var processInfo: ActivityManager.RunningAppProcessInfo? = null
    if (am != null) {
        val processName = applicationInfo.processName
        val pid = Process.myPid()
        // The result is true only when the running-process list holds an entry with this pid and
        // the app's process name; a null list leaves it false.
        am.runningAppProcesses?.forEach { info ->
            if (info.pid == pid && processName == info.processName) {
                processInfo = info
            }
        }
    }
    return processInfo != null
}

fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
    return pm?.isIgnoringBatteryOptimizations(packageName) ?: false
}
