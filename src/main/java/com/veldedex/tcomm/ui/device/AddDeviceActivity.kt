/*
 * Screen that waits for its view model to report a MAC or QR string, then finishes with that value
 * as its result. A value from mac is returned under the DATA_MAC key and one from qr under
 * DATA_QR, and the activity then closes.
 */
package com.veldedex.tcomm.ui.device

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.veldedex.tcomm.R
import com.veldedex.tcomm.util.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class AddDeviceActivity : Hilt_AddDeviceActivity(R.layout.activity_add_device) {

    companion object {
        private const val TAG = "AddDevice"

        const val DATA_MAC = "data_mac"
        const val DATA_QR = "data_qr"
    }

    private val viewModel: AddDeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe()
    }

    private fun observe() {
        viewModel.apply {
            mac.observe(this@AddDeviceActivity) { m ->
                setResult(DATA_MAC to m)
            }
            qr.observe(this@AddDeviceActivity) { q ->
                setResult(DATA_QR to q)
            }
        }
    }

    private fun setResult(result: Pair<String, String>) {
        Logger.d(TAG, "Add Device Result: $result")
        val (k, v) = result
        // An empty value means cancel: ("data_mac", "") gives RESULT_CANCELED with data_mac set to
        // "", while ("data_qr", "abc") gives RESULT_OK.
        val resultCode = if (v.isEmpty()) RESULT_CANCELED else RESULT_OK
        val intent = Intent().apply { putExtra(k, v) }
        setResult(resultCode, intent)
        finish()
    }
}
