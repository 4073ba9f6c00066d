package com.veldedex.tcomm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import apistub.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.veldedex.tcomm.ui.splash.SplashActivity
import com.veldedex.tcomm.view.CustomWebView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as a user would, under Robolectric, against the API stand-in of stubs/: starts the
 * launcher activity, follows the activities it starts, hands results back, and finds, types into
 * and clicks views by id name or text.
 */
class AppDriver {
    companion object {
        /** One stand-in server for the whole run; the app reaches it through tcomm.api.url. */
        val server: ApiServer by lazy {
            ApiServer.start(Integer.getInteger("tcomm.api.port", 0)).also {
                System.setProperty("tcomm.api.url", it.baseUrl())
            }
        }
    }

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    private val stack = ArrayList<Entry>()
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val activity: Activity get() = stack.last().controller.get()

    /** Starts the launcher activity, as a tap on the app's icon does. */
    fun start(): AppDriver {
        server
        freshUtilcode()
        launch(Intent(app, SplashActivity::class.java), -1)
        return settle()
    }

    fun launch(intent: Intent, requestCode: Int = -1): AppDriver {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Entry(Robolectric.buildActivity(type, intent).setup(), requestCode, intent)
        return this
    }

    /** Lets the main thread and the network work for a while (ms of real time). */
    fun settle(ms: Long = 1200): AppDriver {
        // The main looper's clock moves with real time, so delays and snackbars last as long as
        // on a device.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            Thread.sleep(20)
        }
        return this
    }

    /** Follows what the top activity started or finished. */
    private fun follow() {
        if (stack.isEmpty()) return
        val top = stack.last()
        val started = shadowOf(top.controller.get()).nextStartedActivityForResult
        if (started != null && started.intent.component?.packageName == app.packageName) {
            launch(started.intent, started.requestCode)
        } else if (started != null) {
            println("[app] started outside the app: ${started.intent}")
        }
        // An activity that finished below the top (the splash under what it started) is destroyed too.
        stack.dropLast(1).filter { it.controller.get().isFinishing }.forEach {
            stack.remove(it)
            it.controller.pause().stop().destroy()
        }
        val current = stack.last()
        if (current.controller.get().isFinishing && stack.size > 1) {
            val shadow = shadowOf(current.controller.get())
            stack.removeAt(stack.size - 1)
            current.controller.pause().stop().destroy()
            if (current.requestCode >= 0) {
                shadowOf(activity).receiveResult(current.intent, shadow.resultCode, shadow.resultIntent)
            }
            stack.last().controller.resume()
        } else if (current.controller.get().isFinishing && stack.size == 1 && started == null) {
            current.controller.pause().stop().destroy()
            stack.clear()
        }
    }

    /** The views a user can see now: an open dialog's, else the top activity's. */
    fun root(): View {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) return dialog.window!!.decorView
        return activity.window.decorView
    }

    fun find(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return all(root()).firstOrNull { it.isShown && (id != 0 && it.id == id || (it as? TextView)?.text?.toString() == name) }
    }

    fun view(name: String): View = find(name) ?: error("no view $name on the screen:\n${screen()}")

    fun type(name: String, text: String) = apply { (view(name) as EditText).setText(text) }

    fun click(name: String) = apply { check(view(name).performClick()) { "$name took no click" }; settle() }

    fun back() = apply { activity.onBackPressed(); settle() }

    /** The current navigation destination's id name, in an activity with a nav host. */
    fun destination(): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        val id = (host as? NavHostFragment)?.navController?.currentDestination?.id ?: return null
        return app.resources.getResourceEntryName(id)
    }

    /** Activity, destination and the visible texts, one view a line. */
    fun screen(): String = buildString {
        append("activity: ${activity.javaClass.simpleName}, destination: ${destination()}\n")
        for (v in all(root())) {
            if (!v.isShown || v !is TextView) continue
            val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val hint = if (v is EditText && v.text.isEmpty()) "(${v.hint ?: ""})" else ""
            append("  ${id ?: v.javaClass.simpleName}: ${v.text}$hint\n")
        }
    }

    /** Navigates the visible page to url, as the page's script would; returns the script the app ran back. */
    fun page(url: String): String? {
        val web = all(root()).filterIsInstance<CustomWebView>().first { it.isShown }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) web.loadUrl(url)
        settle()
        return shadowOf(web).lastEvaluatedJavascript
    }

    fun png(file: File) {
        val root = root()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun texts(): List<String> = all(root()).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** Lets the app work until [done] holds, for at most [ms] of real time. */
    fun await(ms: Long = 8000, done: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) settle(100)
        return this
    }

    /**
     * utilcode (LanguageUtils) keeps its Application and SharedPreferences in static fields, set
     * once per process on a device; under Robolectric each test has a new Application, so they are
     * handed the current one.
     */
    private fun freshUtilcode() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Utils.init(app)
    }
}
