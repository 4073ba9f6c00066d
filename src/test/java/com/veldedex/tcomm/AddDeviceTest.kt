/*
 * Drives adding a device from a web page whose addDevice requests carry cmdSeq 1 to 3. Each
 * request is answered by script the app evaluates in the WebView, and that script is compared with
 * callback's result after a denied permission, a QR scan and a typed MAC. A last test runs
 * AddDeviceMacViewModel's MAC check directly on thirteen inputs.
 */
package com.veldedex.tcomm

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.zxing.BarcodeFormat
import com.veldedex.tcomm.ui.device.mac.AddDeviceMacViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    @Test
    fun scannedQrCodeReachesThePage() {
        val app = AppDriver().start().login("qr@example.com", "secret123")
        val page = shadowOf(app.web())
        app.page("tcomm://function/addDevice?cmdSeq=1")
        // Refusing the camera answers sequence 1 with code 100 and no scan.
        app.allow(false)
        assertEquals(callback(1, 100), page.lastEvaluatedJavascript)

        app.page("tcomm://function/addDevice?cmdSeq=2")
        app.allow(true)
        // An empty frame, and later an Aztec code, leave the app on the QR screen without
        // answering.
        app.scan(null)
        assertEquals("qr_dest", app.destination())
        app.scan("TC-AZ-1", BarcodeFormat.AZTEC)                // not a format the scanner reads
        assertEquals("qr_dest", app.destination())
        app.scan("TC-QR-42")
        assertEquals(callback(2, 0, ",\"qr\":\"TC-QR-42\",\"mac\":\"\""), page.lastEvaluatedJavascript)
    }

    @Test
    fun typedMacReachesThePage() {
        val app = AppDriver().start().login("mac@example.com", "secret123")
        val page = shadowOf(app.web())
        app.page("tcomm://function/addDevice?cmdSeq=3")
        app.click("mac_btn").type("mac_et", "AA:BB-CC:DD:EE:FF").click("action_tv")
        assertEquals("mac_dest", app.destination())
        app.view(app.app.getString(R.string.pr_enter_correct_mac_address))
        app.type("mac_et", "aa-bb-cc-dd-ee-0f").click("action_tv")
        assertEquals(callback(3, 0, ",\"qr\":\"\",\"mac\":\"aa-bb-cc-dd-ee-0f\""), page.lastEvaluatedJavascript)
    }

    @Test
    fun macIsSixHexPairsWithOneSeparator() {
        // Runs the check and drains the main looper; check makes sure exactly one of mac and error
        // is set.
        fun accepted(mac: String) = AddDeviceMacViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle()).run {
            addDevice(mac)
            shadowOf(Looper.getMainLooper()).idle()
            check((this.mac.value == mac) != (error.value != null))
            this.mac.value == mac
        }
        val good = listOf("AA:BB:CC:DD:EE:FF", "aa-bb-cc-dd-ee-ff", "0a:1B:2c:3D:4e:5F")
        // The rejected inputs cover mixed separators, five or seven pairs, a trailing separator,
        // no separators, dots, non-hex digits, a one-digit pair and a leading space.
        val bad = listOf("", "AA:BB-CC:DD:EE:FF", "AA:BB:CC:DD:EE", "AA:BB:CC:DD:EE:FF:00", "AA:BB:CC:DD:EE:FF:",
            "AABBCCDDEEFF", "AA.BB.CC.DD.EE.FF", "GG:BB:CC:DD:EE:FF", "A:BB:CC:DD:EE:FF", " AA:BB:CC:DD:EE:FF")
        assertEquals(good.map { true } + bad.map { false }, (good + bad).map(::accepted))
    }
}
