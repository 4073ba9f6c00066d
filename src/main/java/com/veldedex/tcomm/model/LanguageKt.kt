@file:JvmName("LanguageKt")

package com.veldedex.tcomm.model

import com.veldedex.tcomm.App
import com.veldedex.tcomm.R
import java.util.Locale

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
fun localeToAlias(locale: Locale) = (LanguageSet.firstOrNull { it.locale.language == locale.language }
    ?: LanguageSet[0]).alias

fun aliasToLocale(alias: String) = (LanguageSet.firstOrNull { it.alias == alias } ?: LanguageSet[0]).locale
