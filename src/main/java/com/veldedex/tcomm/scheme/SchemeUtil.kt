package com.veldedex.tcomm.scheme

import java.net.URLDecoder

/**
 * The app's own scheme; SchemeParser takes what follows it.
 */
const val CUSTOM_SCHEME_PREFIX = "tcomm://"

fun String.isCustomScheme() = startsWith(CUSTOM_SCHEME_PREFIX)

/**
 * "a=1&b=x%20y" gives {a=1, b=x y}; a name without '=' gets an empty value.
 */
fun urlParamsToMap(params: String): Map<String, String> = params.split('&')
    .filter { it.isNotEmpty() }
    .associate {
        val name = it.substringBefore('=')
        val value = it.substringAfter('=', "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
