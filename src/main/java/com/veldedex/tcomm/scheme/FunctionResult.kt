/*
 * Builds a JSON result seeded with a result code and message, to which callers add keys such as
 * token, qr or mac before serializing with textResults.
 */
package com.veldedex.tcomm.scheme

import org.json.JSONException
import org.json.JSONObject

class FunctionResult(
    private var resultCode: Int = RESULT_ERR_EXC,
    private var resultMsg: String = ""
) {
    private val result by lazy { JSONObject() }

    init {
        setArg(KEY_RESULT_CODE, resultCode)
        setArg(KEY_RESULT_MSG, resultMsg)
    }

    fun setArg(argName: String, argVal: Any) {
        try {
            // putOpt replaces an existing key, so a later setArg(KEY_RESULT_CODE, ...) overrides
            // the constructor's code; values JSON rejects, such as NaN, are printed and skipped.
            result.putOpt(argName, argVal)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    fun textResults():String{
        return result.toString()
    }

    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_ERR_ARG = 1
        const val RESULT_ERR_EXC = 2
        const val RESULT_ERR_CLIENT = 3
        const val RESULT_ERR_AUTH = 4
        const val RESULT_CANCEL = 100

        const val KEY_TOKEN = "token"
        const val KEY_DEVICE_QR = "qr"
        const val KEY_DEVICE_MAC = "mac"

        const val KEY_RESULT_CODE = "resultCode"
        const val KEY_RESULT_MSG = "resultMsg"
    }
}
