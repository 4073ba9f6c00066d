/*
 * Open base type holding a command's name and version, with no behaviour.
 */
package com.veldedex.tcomm.scheme

open class CommandInfo(val commandName: String, val commandVersion: Int){


}
