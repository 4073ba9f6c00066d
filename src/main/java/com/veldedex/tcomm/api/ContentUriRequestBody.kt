/*
 * RequestBody that streams a content Uri through a ContentResolver each time it is written, and
 * takes its media type from the resolver.
 */
package com.veldedex.tcomm.api

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Streams the content behind a content Uri, typed as its resolver reports.
 */
class ContentUriRequestBody(
    private val resolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {
    override fun contentType(): MediaType? = resolver.getType(uri)?.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // A null stream becomes FileNotFoundException. use closes the source after the copy, even
        // when writing fails.
        val input = resolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.source().use { sink.writeAll(it) }
    }
}
