/*
 * Opens a system battery-optimization screen. An input of true asks to exempt this app's package
 * directly, while false or null opens the general settings list, and nothing is read back from the
 * result.
 */
package com.veldedex.tcomm.ui.results

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import com.veldedex.tcomm.App

class BatteryOptimizations: ActivityResultContract<Boolean?, Unit?>() {
    override fun createIntent(context: Context, input: Boolean?): Intent {
        return if (input == true) Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:${App.context.packageName}")
        } else Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
    }

    /**
     * Returns null whatever the result code is.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Unit? = null
}
