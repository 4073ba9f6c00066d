/*
 * Wraps a Bitmap as an OkHttp request body that compresses it to JPEG at full quality whenever it
 * is written.
 */
package com.veldedex.tcomm.api

import android.graphics.Bitmap
import com.veldedex.tcomm.extension.IMAGE_JPEG
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class BitmapRequestBody(
    private val bitmap: Bitmap
) : RequestBody() {
    override fun contentType(): MediaType? = MediaType.IMAGE_JPEG
    /**
     * The compression runs again on every write. Because contentLength is not overridden, the
     * length stays unknown.
     */
    override fun writeTo(sink: BufferedSink) {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bytes = baos.toByteArray()
        sink.write(bytes)
    }
}
