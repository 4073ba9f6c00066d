/*
 * Dispatches a command by name to the matching FunctionOwner method and reports results back as a
 * JavaScript call. Names match case-insensitively, and an unknown name does nothing. Results pass
 * through onComplete into reportFunctionResult, which builds onTCommSchemeCallback(seq, json) for
 * execJs.
 */
package com.veldedex.tcomm.scheme

import org.json.JSONObject
import java.util.Locale

class FunctionExecutor(private val functionOwner: FunctionOwner,
                       commandName: String,
                       commandArgs: CommandArgument) : SchemeExecutor(commandName, commandArgs) {
    override fun execute() {
        when (commandName.toLowerCase(Locale.getDefault())) {
            FunctionOwner.FUNCTION_OPEN.toLowerCase(Locale.getDefault()) -> {
                val uri = commandArgs.getArg(CommandArgument.KEY_URI, "")
                // Only http and https URIs are opened; any other value, including a missing uri,
                // reports RESULT_ERR_ARG with the uri as message.
                if (uri.startsWith("http://") || uri.startsWith("https://")) {
                    functionOwner.open(commandArgs.cmdSeq, uri) { onComplete(it) }
                } else {
                    val rs = FunctionResult(FunctionResult.RESULT_ERR_ARG, uri)
                    reportFunctionResult(commandArgs.cmdSeq, rs)
                }
            }
            FunctionOwner.FUNCTION_CLOSE.toLowerCase(Locale.getDefault()) -> {
                // close takes no callback, so nothing is reported for it.
                functionOwner.close(commandArgs.cmdSeq)
            }
            FunctionOwner.FUNCTION_ADD_DEVICE.toLowerCase(Locale.getDefault()) -> {
                functionOwner.addDevice(commandArgs.cmdSeq) { onComplete(it) }
            }
            FunctionOwner.FUNCTION_NEED_UPDATE.toLowerCase(Locale.getDefault()) -> {
                val tag = commandArgs.getArg(CommandArgument.KEY_TAG, "")
                functionOwner.needUpdate(commandArgs.cmdSeq, tag) { onComplete(it) }
            }
            FunctionOwner.FUNCTION_GET_TOKEN.toLowerCase(Locale.getDefault()) -> {
                // The refresh flag is read from the tag key, so tag=true requests a refresh.
                val isRefresh = commandArgs.getArg(CommandArgument.KEY_TAG, false)
                functionOwner.getToken(commandArgs.cmdSeq, isRefresh) { onComplete(it) }
            }
        }

    }

    private fun reportFunctionResult(cmdSeq: String, rs: FunctionResult) {
        functionOwner.execJs("onTCommSchemeCallback(${jsArgument(cmdSeq)},${rs.textResults()})")
    }

    private fun jsArgument(value: String): String {
        // Numeric sequence ids pass through bare, and others become quoted strings: 12 stays 12,
        // abc becomes "abc".
        return if (value.matches(Regex("-?\\d+(\\.\\d+)?"))) value else JSONObject.quote(value)
    }

    private fun onComplete(result: FunctionResult) {
        reportFunctionResult(commandArgs.cmdSeq, result)
    }
}
