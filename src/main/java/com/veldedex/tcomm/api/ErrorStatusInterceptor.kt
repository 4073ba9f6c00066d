/*
 * Replaces the status message of failed HTTP responses with a readable error text. For a
 * non-success response whose body declares a content type, it buffers the body and reads a copy.
 * It then uses the JSON "message" field, or otherwise the server's reason phrase or a localized
 * fallback carrying the status code. Successful responses and bodies without a content type pass
 * through unchanged.
 */
package com.veldedex.tcomm.api

import com.veldedex.tcomm.App
import com.veldedex.tcomm.R
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@Singleton
class ErrorStatusInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        var newResponse = response

        if (!response.isSuccessful) {
            response.body?.let { body ->
                body.contentType()?.let { contentType ->
                    val charset = contentType.charset() ?: StandardCharsets.UTF_8
                    val source = body.source()
                    // This pulls the whole body into the buffer so the clone holds all of it,
                    // which means large bodies are held fully in memory.
                    source.request(Long.MAX_VALUE)
                    // Read a copy so the original body stays readable downstream
                    val buffer = source.buffer
                    val clone = buffer.clone()
                    val string = clone.readString(charset)
                    var message = response.message
                    // The reason phrase can be empty, as with HTTP/2. For a 404 the message then
                    // becomes the localized text followed by " - 404".
                    if (message.isEmpty()) {
                        message = "${
                            App.context.getString(
                                R.string.pr_system_error_try
                            )
                        } - ${response.code}"
                    }
                    try {
                        val jsonObject = JSONObject(string)
                        // If the key is missing, optString keeps the fallback message. A body that
                        // is not a JSON object throws and goes to the catch block.
                        jsonObject.optString("message", message).let {
                            newResponse = response.newBuilder()
                                .message(it)
                                .build()
                        }
                    } catch (e: JSONException) {
                        newResponse = response.newBuilder()
                            .message(
                                message
                            )
                            .build()
                    }
                }
            }
        }
        // Only the message changes, while the code, headers and the still-readable body stay the
        // same.
        return newResponse
    }
}
