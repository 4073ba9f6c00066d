/*
 * Gson-mapped token response holding the access token, its type and expires_in value.
 */
package com.veldedex.tcomm.model

import com.google.gson.annotations.SerializedName

data class Authorization(
    @SerializedName("access_token")
    val token: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
