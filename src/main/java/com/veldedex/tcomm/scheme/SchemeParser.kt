/*
 * Turns a custom-scheme URI string into an executor and runs it. parse drops the first 8
 * characters and splits the rest into type, action and query parameters. Only the type "function",
 * in any letter case, maps to a FunctionExecutor bound to functionOwner. execute wraps parse and
 * prints any failure.
 */
package com.veldedex.tcomm.scheme

import java.util.Locale

class SchemeParser(
    private val functionOwner: FunctionOwner
) {

    private fun parse(uri: String) : SchemeExecutor {
        val e = UnsupportedOperationException("Unsupported Operation：$uri")
        if (!uri.isCustomScheme()) {
            // 如果解析的不是自定义的 scheme，直接抛出
            throw e
        }

        val postfix = uri.substring(8) // 去掉 scheme 前缀

        // 分离 type 和 路径与参数
        val initSlash = postfix.indexOf('/')
        // Example: the postfix "function/open?id=3" gives initSlash 8, type "function", action
        // "open" and params "id=3". A postfix with no '/' or starting with '/' is rejected.
        if (initSlash <= 0) throw e // 找不到第一个斜杠，或者斜杠的位置是在第一位，既有问题（scheme 格式是： scheme://type/action...）。
        val type = postfix.substring(0, initSlash) // 拆分出 type

        var argument: CommandArgument = CommandArgument()
        // 分离 action 与 参数
        val initQuestion = postfix.indexOf('?')
        val action: String
        if (initQuestion < 0) {
            // 没有参数，直接取余下的作为 action
            action = postfix.substring(initSlash + 1)
        } else {
            action = postfix.substring(initSlash + 1, initQuestion)
            val params = postfix.substring(initQuestion + 1)
            val paramsMap = urlParamsToMap(params)
            argument = CommandArgument(paramsMap)
        }
        // 解析 type 并确定 SchemeExecutor
        return when (type.toLowerCase(Locale.getDefault())) {
            "function" -> {
                FunctionExecutor(functionOwner, action, argument)
            }
            else -> throw e
        }
    }

    fun execute(uri: String) {
        try {
            parse(uri).execute()
        } catch (e: Exception) {
            // Bad URIs, unsupported types and executor failures all end here, so execute itself
            // does not throw.
            e.printStackTrace()
        }
    }
}
