/*
 * Base for command executors, holding the command name and arguments that execute acts on.
 */
package com.veldedex.tcomm.scheme

abstract class SchemeExecutor(
    val commandName: String,
    val commandArgs: CommandArgument
) {

    abstract fun execute()
}
