package com.veldedex.tcomm.model

import com.veldedex.tcomm.App
import com.veldedex.tcomm.R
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

/**
 * Index 0 is the fallback for unmatched locales and aliases; names resolve once, via App.context.
 */
private val LanguageSet = listOf(
    Language(App.context.getString(R.string.ba_language_english), Locale.US, "en"),
    Language(App.context.getString(R.string.ba_language_chinese), Locale.SIMPLIFIED_CHINESE, "zh-CN")
) // The default value is the first element

val languageSet
    get() = LanguageSet

/**
 * Matches by language only, so Locale.UK yields en.
 */
fun Locale.localeToAlias() = (LanguageSet.firstOrNull { it.locale.language == language }
    ?: LanguageSet[0]).alias

fun String.aliasToLocale() = (LanguageSet.firstOrNull { it.alias == this } ?: LanguageSet[0]).locale
