/*
 * Gson model mapping the JSON captcha field to a needShow flag.
 */
package com.veldedex.tcomm.model

import com.google.gson.annotations.SerializedName

data class CaptchaShowFlag(
    @SerializedName("captcha")
    val needShow: Boolean
)
