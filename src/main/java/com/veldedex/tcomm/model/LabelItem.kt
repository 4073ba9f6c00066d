/*
 * Gson label model; the JSON title field maps to the name property.
 */
package com.veldedex.tcomm.model

import com.google.gson.annotations.SerializedName

data class LabelItem(
    val id: Int,
    @SerializedName("title")
    val name: String
)
