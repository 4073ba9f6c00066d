/*
 * Turns the result of AddDeviceActivity into a DeviceIdentifier built from its QR and MAC extras.
 */
package com.veldedex.tcomm.ui.results

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.veldedex.tcomm.ui.device.AddDeviceActivity

class AddDeviceContract:
    ActivityResultContract<Unit, DeviceIdentifier>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, AddDeviceActivity::class.java)
    }

    /**
     * The result code is ignored, and a null intent or an absent extra becomes an empty string, so
     * a cancelled launch gives DeviceIdentifier("", "").
     */
    override fun parseResult(resultCode: Int, intent: Intent?): DeviceIdentifier {
        return DeviceIdentifier(
            intent?.getStringExtra(AddDeviceActivity.DATA_QR) ?: "",
            intent?.getStringExtra(AddDeviceActivity.DATA_MAC) ?: ""
        )
    }
}
