package com.veldedex.tcomm

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command (start.sh) runs it to use the app from a terminal. It
 * starts the API stand-in and the launcher activity, prints the screen, saves it as a PNG, and
 * then takes commands from standard input until it ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        var driver = AppDriver().start()
        val png = File(System.getProperty("tcomm.png", "app/target/screen.png")).absoluteFile
        show(driver, png)
        println(HELP)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (command) {
                    "type" -> driver.type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                    "click" -> driver.click(rest)
                    "back" -> driver.back()
                    "wait" -> driver.settle(rest.toLongOrNull() ?: 2000)
                    "page" -> println("page got: ${driver.page(rest).also { script = it }}")
                    "allow", "deny" -> driver.allow(command == "allow")
                    "answer" -> driver.picture(rest.takeIf { it.isNotEmpty() }?.let { File(it) })
                    "restart" -> driver = AppDriver().start()
                    "quit" -> return
                    "", "screen" -> Unit
                    else -> println(HELP)
                }
            } catch (e: Exception) {
                println("error: ${e.message}")
            }
            show(driver.settle(), png)
        }
    }

    /** The last script the shown page got, so a result that comes later (add device) is printed once. */
    private var script: String? = null

    private fun show(driver: AppDriver, png: File) {
        print(driver.screen())
        val got = runCatching { shadowOf(driver.web()).lastEvaluatedJavascript }.getOrNull()
        if (got != null && got != script) println("page got: $got")
        script = got
        driver.png(png)
        println("screen saved: $png")
    }

    companion object {
        const val HELP = "commands: type <id> <text> | click <id or text> | back | wait [ms] | " +
            "page tcomm://function/... | allow | deny | answer [picture file] | restart | screen | quit"
    }
}
