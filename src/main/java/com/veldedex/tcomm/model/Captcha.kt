/*
 * Gson-mapped captcha holding its key, expiry and image content from snake_case JSON.
 */
package com.veldedex.tcomm.model

import com.google.gson.annotations.SerializedName

data class Captcha(
    @SerializedName("captcha_key")
    val key: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("captcha_image_content")
    val image: String
)
