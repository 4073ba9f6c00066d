/*
 * Adds nullable JPEG and PNG constants to OkHttp's MediaType companion object.
 */
package com.veldedex.tcomm.extension

import okhttp3.MediaType

val MediaType.Companion.IMAGE_JPEG: MediaType?
    get() = "image/jpeg".toMediaTypeOrNull()

val MediaType.Companion.IMAGE_PNG: MediaType?
    get() = "image/png".toMediaTypeOrNull()
