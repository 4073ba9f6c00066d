package com.veldedex.tcomm

import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.veldedex.tcomm.ui.device.mac.AddDeviceMacViewModel
import java.nio.ByteBuffer
import java.util.concurrent.Executor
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
        app.allow(false)
        assertEquals(callback(1, 100), page.lastEvaluatedJavascript)

        app.page("tcomm://function/addDevice?cmdSeq=2")
        app.allow(true)
        val analyze = cameraFrames(app)
        analyze(null)
        assertEquals("qr_dest", app.destination())
        analyze("TC-QR-42")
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
        fun accepted(mac: String) = AddDeviceMacViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle()).run {
            addDevice(mac)
            shadowOf(Looper.getMainLooper()).idle()
            check((this.mac.value == mac) != (error.value != null))
            this.mac.value == mac
        }
        val good = listOf("AA:BB:CC:DD:EE:FF", "aa-bb-cc-dd-ee-ff", "0a:1B:2c:3D:4e:5F")
        val bad = listOf("", "AA:BB-CC:DD:EE:FF", "AA:BB:CC:DD:EE", "AA:BB:CC:DD:EE:FF:00", "AA:BB:CC:DD:EE:FF:",
            "AABBCCDDEEFF", "AA.BB.CC.DD.EE.FF", "GG:BB:CC:DD:EE:FF", "A:BB:CC:DD:EE:FF", " AA:BB:CC:DD:EE:FF")
        assertEquals(good.map { true } + bad.map { false }, (good + bad).map(::accepted))
    }

    /**
     * The QR screen's analyzer, fed as the camera would: a 320x240 frame whose luminance plane
     * holds text as a QR code (null: an empty frame), on the screen's camera executor.
     */
    private fun cameraFrames(app: AppDriver): (String?) -> Unit {
        val host = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        val field = screen.javaClass.getDeclaredField("imageAnalyzer").apply { isAccessible = true }
        // CameraX sets the analysis up once its provider is ready, a few seconds in.
        repeat(40) { if (field.get(screen) == null) app.settle(500) }
        val analysis = field.get(screen) as ImageAnalysis
        fun <T> member(name: String) = ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(analysis) as T
        val analyzer: ImageAnalysis.Analyzer = member("mSubscribedAnalyzer")
        val executor: Executor = member("mSubscribedAnalyzerExecutor")
        return { text ->
            val code = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 320, 240) }
            val luminance = ByteArray(320 * 240) { if (code?.get(it % 320, it / 320) == true) 0 else -1 }
            val frame = object : ImageProxy {
                override fun close() {}
                override fun getCropRect() = Rect(0, 0, 320, 240)
                override fun setCropRect(rect: Rect?) {}
                override fun getFormat() = ImageFormat.YUV_420_888
                override fun getWidth() = 320
                override fun getHeight() = 240
                override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
                    override fun getRowStride() = 320
                    override fun getPixelStride() = 1
                    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
                })
                override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
                override fun getImage() = null
            }
            executor.execute { analyzer.analyze(frame) }
            app.settle()
        }
    }
}
