package com.veldedex.tcomm.model

import java.util.Locale

data class Language(
    val name: String,
    val locale: Locale,
    //If not set alias the first alias will be used by default
    val alias: String
) {
    /**
     * Returns only name, so string conversion shows the display label.
     */
    override fun toString(): String {
        return name
    }
}
