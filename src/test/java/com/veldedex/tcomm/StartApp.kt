package com.veldedex.tcomm

import android.app.Notification
import android.view.View
import java.io.File
import java.util.WeakHashMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild

/**
 * Not a test: the README's start command (start.sh) runs it to use the app from a terminal. It
 * starts the API stand-in and the launcher activity, prints the screen, saves it as a PNG, and
 * then takes commands from standard input until it ends. The app is made on first use, after the
 * phone's maker is set from tcomm.maker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun run() {
        System.getProperty("tcomm.maker")?.let { ShadowBuild.setManufacturer(it) }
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
                    "page" -> driver.web().let { web -> println("page got: ${driver.page(rest).also { scripts[web] = it }}") }
                    "allow", "deny" -> driver.allow(command == "allow")
                    "scan" -> driver.scan(rest.takeIf { it.isNotEmpty() })
                    "push" -> {
                        val (title, content, url) = (rest.split('|') + listOf("", "", "")).take(3)
                        val before = driver.notifications().lastOrNull()
                        driver.push(mapOf("title" to title, "content" to content, "url" to url))
                        driver.notifications().lastOrNull()?.takeIf { it !== before }?.let {
                            println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
                        }
                    }
                    "notification" -> driver.tapNotification()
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

    /** The last script each page got, so a result that comes later (add device) is printed once. */
    private val scripts = WeakHashMap<View, String?>()

    private fun show(driver: AppDriver, png: File) {
        print(driver.screen())
        val web = runCatching { driver.web() }.getOrNull()
        val got = web?.let { shadowOf(it).lastEvaluatedJavascript }
        if (got != null && got != scripts[web]) println("page got: $got")
        if (web != null) scripts[web] = got
        driver.png(png)
        println("screen saved: $png")
    }

    companion object {
        const val HELP = "commands: type <id> <text> | click <id or text> | back | wait [ms] | " +
            "page tcomm://function/... | allow | deny | answer [picture file] | scan [text] | push <title>|<content>|<url> | " +
            "notification | restart | screen | quit"
    }
}
