package com.veldedex.tcomm

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import apistub.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.veldedex.tcomm.ui.splash.SplashActivity
import com.veldedex.tcomm.view.CustomWebView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.veldedex.tcomm.upush.firebase.TCommFirebaseMessagingService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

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
    /** The intent the app last started outside itself (camera, album, system settings). */
    var outside: Intent? = null
        private set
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

    /** The home button: the app goes to the background. */
    fun leave() = apply { stack.last().controller.pause().stop() }

    /** Back to the app from the recent apps. */
    fun comeBack() = apply { stack.last().controller.restart().resume() }.settle()

    /** Lets the main thread and the network work for a while (ms of real time). */
    fun settle(ms: Long = 1200): AppDriver {
        // The main looper's clock moves with real time, so delays and snackbars last as long as
        // on a device.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runServices()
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
            outside = started.intent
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

    /** Clicks the view, or the clickable view that holds it (a tab's label), as a tap would. */
    fun click(name: String) = apply {
        var target = view(name)
        while (!target.isClickable && target.parent is View) target = target.parent as View
        check(target.performClick()) { "$name took no click" }
        settle()
    }

    fun back() = apply { activity.onBackPressed(); settle() }

    /** The current navigation destination's id name, in an activity with a nav host. */
    fun destination(): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
        val id = (host as? NavHostFragment)?.navController?.currentDestination?.id ?: return null
        return app.resources.getResourceEntryName(id)
    }

    /**
     * Whether v is shown and lies within the window (a pager's neighbour page is laid out off it).
     * A view without size (a WebView here) counts as one pixel.
     */
    private fun inWindow(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return v.isShown && at[0] < root().width && at[1] < root().height &&
            at[0] + maxOf(v.width, 1) > 0 && at[1] + maxOf(v.height, 1) > 0
    }

    /** Activity, destination, the visible texts and web pages, one view a line. */
    fun screen(): String = buildString {
        append("activity: ${activity.javaClass.simpleName}, destination: ${destination()}\n")
        for (v in all(root())) {
            if (!inWindow(v) || v !is TextView && v !is WebView) continue
            val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = if (v is WebView) "page ${v.url}" else (v as TextView).text
            val hint = if (v is EditText && v.text.isEmpty()) "(${v.hint ?: ""})" else ""
            append("  ${id ?: v.javaClass.simpleName}: $text$hint\n")
        }
    }

    /** Navigates the visible page to url, as the page's script would; returns the script the app ran back. */
    fun page(url: String): String? {
        val web = web()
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

    /** Runs the app's services that were started, as the system would: each start, then stopped. */
    fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
            if (info == null || info.packageName != app.packageName) continue
            val type = Class.forName(info.name).asSubclass(Service::class.java)
            Robolectric.buildService(type, intent).create().startCommand(0, 1).destroy()
        }
    }

    /** Registers email on the stand-in through its API when it is new, then logs in on the login screen and waits for home. */
    fun login(email: String, password: String): AppDriver {
        if (server.user(email) == null) {
            val captcha = JsonParser.parseString(post("api/v1/captchas", emptyMap())).asJsonObject
            post("api/v1/users", mapOf("name" to email.substringBefore('@'), "email" to email, "password" to password,
                "password_confirmation" to password, "language" to "en",
                "captcha_key" to captcha["captcha_key"].asString, "captcha_code" to server.lastCaptchaCode()))
        }
        type("account_edit", email).type("password_edit", password).click("login_btn")
        repeat(20) { if (destination() != "home_dest") settle(200) }
        check(destination() == "home_dest") { "login failed:\n${screen()}" }
        return settle()
    }

    private fun post(path: String, form: Map<String, String>): String {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        check(connection.responseCode < 300) { "$path: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** The web page the user sees. */
    fun web(): CustomWebView = all(root()).filterIsInstance<CustomWebView>().first(::inWindow)

    /** Answers the intent last started outside the app, as that app (camera, album, settings) would. */
    fun answer(resultCode: Int, data: Intent? = null) = apply {
        shadowOf(activity).receiveResult(outside!!, resultCode, data)
        settle()
    }

    /**
     * Answers the camera or album intent with the picture in file, as those apps would: the camera
     * writes it where the app asked, the album hands out its Uri. No file cancels.
     */
    fun picture(file: File?): AppDriver {
        val output = outside!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (file == null) return answer(Activity.RESULT_CANCELED)
        if (output != null) app.contentResolver.openOutputStream(output)!!.use { it.write(file.readBytes()) }
        val picked = File(app.cacheDir, file.name).takeIf { output == null }?.apply { writeBytes(file.readBytes()) }
        return answer(Activity.RESULT_OK, picked?.let { Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.fileProvider", it)) })
    }

    /** Answers the app's last permission request as the user would in the system's dialog. */
    fun allow(granted: Boolean = true) = apply {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (granted) 0 else -1 }
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)
        // The way the system's answer comes in, which also lets the activity ask again.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
        settle()
    }

    /**
     * Hands the QR screen's analyzer a camera frame, as the camera would: a 320x240 frame whose
     * luminance plane holds text as a QR code, or as a code of format (null: an empty frame), on the
     * screen's camera executor.
     */
    fun scan(text: String?, format: BarcodeFormat = BarcodeFormat.QR_CODE): AppDriver {
        check(destination() == "qr_dest") { "not on the QR screen" }
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        val field = screen.javaClass.getDeclaredField("imageAnalyzer").apply { isAccessible = true }
        // CameraX sets the analysis up once its provider is ready, a few seconds in.
        repeat(40) { if (field.get(screen) == null) settle(500) }
        val analysis = field.get(screen) as ImageAnalysis
        fun <T> member(name: String) = ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(analysis) as T
        val analyzer: ImageAnalysis.Analyzer = member("mSubscribedAnalyzer")
        val executor: Executor = member("mSubscribedAnalyzerExecutor")
        val code = text?.let { MultiFormatWriter().encode(it, format, 320, 240) }
        val luminance = ByteArray(320 * 240) { if (code?.get(it % 320, it / 320) == true) 0 else -1 }
        val frame = object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, 320, 240)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 320
            override fun getHeight() = 240
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
                override fun getRowStride() = 320
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
            })
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
        executor.execute { analyzer.analyze(frame) }
        return settle()
    }

    /** Delivers a message as FCM's server would: its data, and a notification part when body is given. */
    fun push(data: Map<String, String>, body: String? = null) = apply {
        val bundle = Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            if (body != null) putString("gcm.n.body", body)
        }
        Robolectric.buildService(TCommFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        settle()
    }

    /** The notifications the app has posted. */
    fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the last posted notification, as the system would: its content intent is sent. */
    fun tapNotification() = apply {
        val notification = notifications().lastOrNull() ?: error("no notification")
        // Its intent is sent once (FLAG_ONE_SHOT); the system then removes the notification.
        try { notification.contentIntent.send() } catch (e: PendingIntent.CanceledException) { error("the notification was opened already") }
        settle()
    }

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
