/*
 * Wraps a string-to-string argument map and reads values back typed like the default passed in,
 * with cmdSeq read the same way.
 */
package com.veldedex.tcomm.scheme

import java.io.Serializable

class CommandArgument(private val args: Map<String, String> = mapOf()) : Serializable {
    val cmdSeq: String
        get() = getArg("cmdSeq", "")


    fun <T : Any> getArg(argName: String, defVal: T): T {
        val argVal = args[argName] ?: ""
        if (argVal.isEmpty()) {
            return defVal
        }
        return try {
            // The default's runtime type picks the parse: "5" with default 0 gives 5, "x" with 0
            // gives 0, "true" with false gives true.
            when (defVal) {
                is String -> argVal as T
                is Boolean -> argVal.toBoolean() as T
                is Int -> argVal.toInt() as T
                is Long -> argVal.toLong() as T
                is Float -> argVal.toFloat() as T
                is Double -> argVal.toDouble() as T
                else -> defVal
            }
        } catch (e: NumberFormatException) {
            // A missing value, an empty value, an unparsable number or an unsupported default type
            // all yield the default.
            defVal
        }
    }

    companion object {
        const val KEY_URI = "uri"
        const val KEY_TAG = "tag"
    }
}
