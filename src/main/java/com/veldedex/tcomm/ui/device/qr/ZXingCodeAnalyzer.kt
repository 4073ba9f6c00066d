/*
 * Decodes barcodes, QR codes and Data Matrix codes from CameraX frames with ZXing. For each
 * YUV_420_888 frame, it copies the luminance plane, rotates it 90° clockwise into portrait,
 * binarizes it and decodes it with the reader that initReader configures once. The first
 * successful decode sets success and passes the text to resultCallBack, and every later frame is
 * closed without processing. Every path closes the ImageProxy, which CameraX needs before it
 * delivers the next frame.
 */
package com.veldedex.tcomm.ui.device.qr

import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.veldedex.tcomm.util.ZXingDecodeFormat
import java.nio.ByteBuffer
import java.util.Hashtable
import java.util.Vector

internal class ZXingCodeAnalyzer(val resultCallBack: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val reader: MultiFormatReader = initReader()
    /**
     * Set only on the analyzer thread and never reset, so the callback fires at most once per
     * analyzer.
     */
    private var success: Boolean = false

    private fun toByteArray(buffer: ByteBuffer): ByteArray {
        // Rewinding makes the copy start at the first byte whatever the buffer's current position
        // is.
        buffer.rewind()
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        return data
    }

    override fun analyze(image: ImageProxy) {
        if (success) {
            image.close()
            return
        }
        if (ImageFormat.YUV_420_888 != image.format) {
            image.close()
            return
        }
        val buffer = image.planes[0].buffer
        val data = toByteArray(buffer)
        // Swapped because the rotated image is as wide as the source is tall.
        val rowWidth = image.height
        val rowHeight = image.width
        val rotatedData = ByteArray(data.size)
        for (y in 0 until rowWidth) {
            for (x in 0 until rowHeight)
                // Source pixel (x, y) moves to row x, column H-1-y, where H is the image height;
                // with a 640x480 frame, source (0,0) lands at index 479, the end of the first
                // rotated row.
                rotatedData[x * rowWidth + rowWidth - y - 1] = data[x + y * rowHeight]
        }
        val source = PlanarYUVLuminanceSource(rotatedData, rowWidth, rowHeight, 0, 0, rowWidth, rowHeight, false)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        try {
            // decodeWithState keeps the hints of initReader; decode would drop them.
            val rawResult = reader.decodeWithState(binaryBitmap)
            success = true
            resultCallBack(rawResult.text)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            image.close()
        }
    }

    /**
     * 初始化ZXing解码器
     */
    private fun initReader(): MultiFormatReader {
        val reader = MultiFormatReader()
        val hints: Hashtable<DecodeHintType, Any> = Hashtable()
        val vector = Vector<Any>()
        vector.addAll(ZXingDecodeFormat.BAR_CODE_FORMATS)
        vector.addAll(ZXingDecodeFormat.QR_CODE_FORMATS)
        vector.addAll(ZXingDecodeFormat.DATA_MATRIX_FORMATS)
        hints[DecodeHintType.POSSIBLE_FORMATS] = vector
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        reader.setHints(hints)
        return reader
    }
}
