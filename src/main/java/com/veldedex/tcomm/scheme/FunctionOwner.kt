/*
 * Declares the host operations a command can invoke, each given the caller's cmdSeq. All of them
 * except close return a FunctionResult through onComplete, and execJs runs a JavaScript string.
 */
package com.veldedex.tcomm.scheme

interface FunctionOwner {
    fun open(cmdSeq:String,uri: String, onComplete: (rs: FunctionResult) -> Unit)

    fun close(cmdSeq:String)

    fun addDevice(cmdSeq:String,onComplete: (rs: FunctionResult) -> Unit)

    fun needUpdate(cmdSeq:String,tag: String, onComplete: (rs: FunctionResult) -> Unit)

    fun getToken(cmdSeq:String,refresh:Boolean, onComplete: (rs: FunctionResult) -> Unit)

    fun execJs(jsStr: String)

    companion object {
        const val FUNCTION_OPEN="open"
        const val FUNCTION_CLOSE="close"
        const val FUNCTION_ADD_DEVICE="addDevice"
        const val FUNCTION_NEED_UPDATE="needUpdate"
        const val FUNCTION_GET_TOKEN="getToken"
    }
}
