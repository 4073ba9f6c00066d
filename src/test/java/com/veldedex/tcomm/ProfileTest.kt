/*
 * Drives the profile page and the settings screens it opens through AppDriver under Robolectric.
 * Each test checks every change on screen and also in the user record kept by AppDriver.server.
 * Every test first calls profile(), which registers a new user over HTTP and logs in through the
 * login screen. It then keeps the Repository of the first CustomWebView and opens the profile tab.
 * Results are read three ways: stored() reads the server's user record, user() reads
 * MainViewModel's loginUser, and text() or checked() read views. Tests that change the default
 * time zone rely on restoreZone() to put it back after each test.
 */
package com.veldedex.tcomm

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.util.SharePreferenceManager
import com.veldedex.tcomm.view.CustomWebView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile page of home and the settings screens it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A custom getter, so each use reads AppDriver.server at that moment instead of once when the
     * instance is built.
     */
    private val server get() = AppDriver.server
    private val password = "secret12"
    /**
     * JUnit builds a new instance for each test method, so nanoTime gives every test its own
     * address and no test meets a user registered by another.
     */
    private val email = "p${System.nanoTime()}@example.com"
    /**
     * Captured when the instance is built, before any test changes the default, so restoreZone can
     * put back the original zone.
     */
    private val zone: TimeZone = TimeZone.getDefault()
    /**
     * Set only by profile(). Helpers that read app or repository, such as user(), text() and
     * revokeSession(), throw UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var app: AppDriver
    private lateinit var repository: Repository

    /**
     * Runs after every test, failed ones included, so a zone set in
     * messageSettingsAreSavedAsTheSwitchesShow does not carry into later tests in the same JVM.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Registers a fresh user at the stand-in, logs in through the login screen, opens the profile page. */
    private fun profile(): AppDriver {
        // The captcha response is a JSON object whose captcha_key names the challenge. The
        // matching code comes from server.lastCaptchaCode(), so the registration below can pass
        // the check without reading any image.
        val key = JsonParser.parseString(http("POST", "api/v1/captchas")).asJsonObject["captcha_key"].asString
        // The registration response is ignored here. A failed registration would only show up at
        // the login step that follows.
        http("POST", "api/v1/users", form = mapOf("email" to email, "name" to "Ann", "password" to password,
            "password_confirmation" to password, "language" to "en", "captcha_key" to key, "captcha_code" to server.lastCaptchaCode()))
        // app has to be assigned here, before the lines below and any helper read it.
        app = AppDriver().start().login(email, password)
        // views() flattens the whole decor view tree. first() throws NoSuchElementException if no
        // CustomWebView is attached after login. The repository kept here supplies the session
        // token for revokeSession() and for the direct HTTP calls.
        repository = views(app.activity.window.decorView).filterIsInstance<CustomWebView>().first().repository
        return app.click("home_tab_profile")
    }

    /**
     * Sends one request straight to the server, bypassing the app. token goes into Authorization
     * exactly as given. A non-empty form switches the request to a URL-encoded POST-style body.
     */
    private fun http(method: String, path: String, token: String? = null, form: Map<String, String> = emptyMap()): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", it) }
        if (form.isNotEmpty()) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Only values are encoded; keys are joined as written. For example, mapOf("a" to "x
            // y&z") is sent as a=x+y%26z.
            c.outputStream.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        // Status 400 and above is read from errorStream, so validation messages come back as text
        // instead of inputStream throwing. A null stream yields an empty string.
        return ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0)).decodeToString()
    }

    /**
     * Depth-first with the parent first. A group holding A and B gives [group, A and its
     * descendants, B and its descendants], and a plain View gives just itself.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** Ends the app's session at the server (as a refresh elsewhere would), so the app's next calls fail. */
    private fun revokeSession() = http("PUT", "api/v1/authorizations/current", repository.token)

    /**
     * Looks up the activity-scoped MainViewModel. !! throws if loginUser holds null.
     */
    private fun user() = ViewModelProvider(app.activity as ComponentActivity)[MainViewModel::class.java].loginUser.value!!
    /**
     * A JSON null becomes Kotlin null. Any other value comes back as its string form, so boolean
     * fields read as "true" or "false".
     */
    private fun stored(field: String) = server.user(email)!![field].let { if (it.isJsonNull) null else it.asString }
    private fun text(id: String) = (app.view(id) as TextView).text.toString()
    private fun checked(id: String) = (app.view(id) as CompoundButton).isChecked
    /**
     * Uses performClick rather than setting isChecked, so the switch's listeners run. settle()
     * then lets their effects land before the next step. The driver is returned for chaining.
     */
    private fun toggle(id: String) = app.apply { (view(id) as CompoundButton).performClick(); settle() }
    /** Waits for text, then for its snackbar to go: Material holds a snackbar made while another shows only weakly. */
    private fun shows(text: String) {
        // The text is checked again on what await returns, because waiting can end without the
        // text appearing. The failure message includes the whole screen dump.
        if (!app.await { texts().contains(text) }.texts().contains(text)) fail("no \"$text\" on\n${app.screen()}")
        // Waits up to 15000 ms for snackbar_text to leave the screen before the test moves on.
        app.await(15000) { find("snackbar_text") == null }
    }

    /** A picture (or other) file as the album or camera app holds it. */
    private fun file(name: String, format: Bitmap.CompressFormat? = null) = File.createTempFile("pic", name).apply {
        // With no format, a small text file stands in for a non-image upload. With a format, an 8
        // by 8 bitmap is compressed at quality 90 in that format.
        if (format == null) writeText("hello")
        else outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }.compress(format, 90, it) }
    }

    @Test
    fun pictureFromAlbumOrCameraIsUploaded() {
        // Choosing the album must launch an ACTION_PICK intent outside the app. picture() then
        // answers that intent with the file.
        profile().click("profile_pic_iv").click("album_button")
        assertEquals(Intent.ACTION_PICK, app.outside!!.action)
        app.picture(file(".png", Bitmap.CompressFormat.PNG))
        // The server's stored avatar path keeps the uploaded file's extension, which tells this
        // PNG upload apart from the JPEG one later.
        val album = stored("avatar")!!
        assertTrue(album, album.endsWith(".png"))
        // The app's own copy of the user must match the server after the save.
        assertEquals(album, user().picture)
        shows("Saved successfully")

        // The camera opens only once the permission is granted.
        app.click("profile_pic_iv").click("shoot_button").allow(false)
        // allow(false) denies the runtime permission, so the last outside intent must not be the
        // image capture.
        assertFalse(app.outside!!.action == MediaStore.ACTION_IMAGE_CAPTURE)
        // Clicking shoot again asks for the permission once more, and this time it is granted.
        app.click("shoot_button").allow()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.outside!!.action)
        app.picture(file(".jpg", Bitmap.CompressFormat.JPEG))
        val camera = stored("avatar")!!
        assertTrue(camera, camera.endsWith(".jpg"))
        assertEquals(camera, user().picture)

        // Saved while the app is in the background: the picture applies once it is back.
        app.click("profile_pic_iv").click("album_button")
        // According to the trailing note, the server holds on its own monitor. While this block
        // holds that monitor, the upload cannot finish until leave() has put the app in the
        // background.
        synchronized(server) { app.picture(file(".png", Bitmap.CompressFormat.PNG)).leave() }  // the stand-in waits till here
        // Once the monitor is released, this lets the upload complete while the app is still away.
        app.settle()
        // The server already has the new PNG path before the app returns.
        val away = stored("avatar")!!
        assertTrue(away, away.endsWith(".png"))
        // user().picture is compared only after coming back, since what is tested is that the app
        // applies the saved result on return.
        app.comeBack()
        assertEquals(away, user().picture)
        shows("Saved successfully")

        // A file that is no picture: the server's message, the avatar unchanged.
        app.click("profile_pic_iv").click("album_button").picture(file(".txt"))
        // The text file above is rejected, and the server's own message is shown. Both the server
        // record and the app's user keep the previous avatar.
        shows("The avatar must be an image.")
        assertEquals(away, stored("avatar"))
        assertEquals(away, user().picture)
    }

    @Test
    fun nameIsEditedWithinItsLimits() {
        // The personal settings page lists both the current name and the login e-mail.
        profile().click("personal_setting_layout")
        assertTrue(app.texts().containsAll(listOf("Ann", email)))
        app.click("edit_name_layout")
        assertEquals("Ann", text("name_et"))
        // The empty name and the 51-character name are both refused. After both, the stored name
        // is still the registered one.
        app.type("name_et", "").click("action_tv")
        shows("Please fill in your name")
        app.type("name_et", "x".repeat(51)).click("action_tv")
        shows("Maximum number of characters exceeded")
        assertEquals("Ann", stored("name"))
        app.type("name_et", "Bob").click("action_tv")
        assertEquals("Bob", stored("name"))
        // A successful save returns to personal settings, which shows the new name at once. Going
        // back to the profile page also shows it.
        assertEquals("personal_setting_dest", app.destination())
        assertTrue(app.texts().contains("Bob"))
        assertTrue(app.back().texts().containsAll(listOf("Bob", email)))
    }

    @Test
    fun accountNeedsTheSavedPasswordAndAnEmail() {
        profile().click("personal_setting_layout").click("edit_account_layout")
        // The dot and the plus sign in the local part must be accepted by the e-mail check.
        val newEmail = "n.${System.nanoTime()}+tcomm@example.com"
        // Every save retypes both fields, so input from an earlier attempt never carries over.
        fun save(pw: String, account: String) = app.type("password_et", pw).type("new_account_et", account).click("action_tv")
        save("", newEmail)
        shows("Please fill in the current password")
        save(password, "not-an-email")
        shows("Please fill in an email address as the new account")
        save("wrong", newEmail)
        shows("The current password is wrong, please enter it again")
        // The address is well formed but 312 characters long, and it is refused with the length
        // message.
        save(password, "a".repeat(300) + "@example.com")
        shows("Maximum number of characters exceeded")
        // None of the refused attempts created the new account on the server.
        assertNull(server.user(newEmail))
        save(password, newEmail)
        // On success the server record moves: the old e-mail no longer finds a user, and the new
        // one does.
        assertNull(server.user(email))
        assertEquals(newEmail, server.user(newEmail)!!["email"].asString)
        assertEquals("personal_setting_dest", app.destination())
        assertTrue(app.texts().contains(newEmail))
    }

    @Test
    fun passwordChangeFollowsItsRulesThenLogsOut() {
        profile().click("personal_setting_layout").click("edit_password_layout")
        fun save(old: String, new: String, confirm: String) =
            app.type("old_password_et", old).type("new_password_et", new).type("new_password_confirm_et", confirm).click("action_tv")
        // Each call breaks one rule in turn: a blank field, a wrong current password, 17
        // characters, then a mismatched confirmation. Only the final call saves.
        save("", "newpass1", "newpass1")
        shows("Please fill in all the information")
        save("wrong", "newpass1", "newpass1")
        shows("The current password is wrong, please enter it again")
        save(password, "x".repeat(17), "x".repeat(17))
        shows("Maximum number of characters exceeded")
        save(password, "newpass1", "newpass2")
        shows("The two passwords do not match, please enter them again")
        save(password, "newpass1", "newpass1")
        // A successful change logs out to the login screen, turns auto-login off and clears the
        // password field. Logging in with the new password must then work.
        assertEquals("login_dest", app.destination())
        assertFalse(SharePreferenceManager.isAutoLogin())
        assertEquals("", text("password_edit"))
        app.login(email, "newpass1")
    }

    @Test
    fun agentEmailNeedsTheCaptcha() {
        profile().click("personal_setting_layout").click("edit_agent_layout")
        fun save(agent: String, code: String) = app.type("agent_et", agent).type("verification_code_et", code).click("action_tv")
        // The agent field is left empty while the verification code is filled, so the missing
        // agent e-mail is what the check must catch.
        save("", server.lastCaptchaCode())
        shows("Please fill in the agent email")
        save("agent@example.com", "")
        shows("Please fill in the verification code")
        // A wrong code gets the server's captcha message. agent_email stays an empty string, not
        // null.
        save("agent@example.com", "0000")
        shows("The captcha is incorrect.")
        assertEquals("", stored("agent_email"))
        // lastCaptchaCode() is read at this point, so it matches the captcha the app requested
        // most recently.
        save("agent@example.com", server.lastCaptchaCode())
        assertEquals("agent@example.com", stored("agent_email"))
        assertEquals("personal_setting_dest", app.destination())
        assertTrue(app.texts().contains("agent@example.com"))
        // Once set, the agent e-mail is shown but not edited here.
        app.click("edit_agent_layout")
        // With an agent set, the agent field is disabled and the code field is absent. Saving only
        // shows the contact-superior message.
        assertFalse(app.view("agent_et").isEnabled)
        assertNull(app.find("verification_code_et"))
        app.click("action_tv")
        // The expected text is read from the app's resources, so the check follows whatever the
        // resource says.
        shows(app.app.getString(R.string.ba_a_contact_superior_change_channel))
    }

    @Test
    fun logoutAfterConfirmEvenWhenTheServerFails() {
        profile().click("personal_setting_layout").click("logout_btn")
        shows("Are you sure you want to log out?")
        app.click("Cancel")
        assertEquals("personal_setting_dest", app.destination())
        // The token is kept to prove afterwards that the server ended this session.
        val session = repository.token
        app.click("logout_btn").click("OK")
        assertEquals("login_dest", app.destination())
        // The server must now reject the old token.
        assertTrue(http("GET", "api/v1/user", session).contains("Unauthenticated."))
        // The login screen keeps the account filled in but clears the password.
        assertEquals(email, text("account_edit"))
        assertEquals("", text("password_edit"))
        assertFalse(SharePreferenceManager.isAutoLogin())

        app.login(email, password).click("home_tab_profile").click("personal_setting_layout")
        // This time the session is ended on the server first, so the app's logout request fails.
        // The app must still log out locally.
        revokeSession()
        app.click("logout_btn").click("OK")
        assertEquals("login_dest", app.destination())
        assertEquals("", text("password_edit"))
        assertFalse(SharePreferenceManager.isAutoLogin())
    }

    @Test
    fun messageSettingsAreSavedAsTheSwitchesShow() {
        // Any zone other than Asia/Shanghai here, so the battery switch is offered (the end of
        // this test shows the contrast).
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val switches = listOf("global_switch", "serious_switch", "general_switch", "app_push_switch", "email_push_switch")
        profile().click("message_setting_layout")
        // A new user starts with all five switches on.
        assertTrue(switches.all { checked(it) })
        // Saving returns to home. Only high_alarm_push turns false on the server, and the other
        // four stay true.
        toggle("serious_switch").click("action_tv")
        assertEquals("home_dest", app.destination())
        assertEquals("false", stored("high_alarm_push"))
        assertEquals(listOf("true", "true", "true", "true"), listOf("message_push", "common_alarm_push", "app_push", "email_push").map { stored(it) })
        assertFalse(user().highAlarmPushSwitch)
        app.click("message_setting_layout")
        // Reopening rebuilds the switches from the saved state, in the same order as the switches
        // list, so only the second is off.
        assertEquals(listOf(true, false, true, true, true), switches.map { checked(it) })
        // Push off clears the others.
        toggle("global_switch")
        assertTrue(switches.none { checked(it) })
        app.click("action_tv")
        // distinct() collapses the five stored values, so a single "false" means all five were
        // saved off.
        assertEquals(listOf("false"), listOf("message_push", "high_alarm_push", "common_alarm_push", "app_push", "email_push").map { stored(it) }.distinct())
        assertFalse(user().pushSwitch || user().appPushSwitch || user().emailPushSwitch)

        // The battery switch opens the system's request when it differs from the real state.
        app.click("message_setting_layout")
        toggle("ignore_battery_optimizations_switch")
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app.outside!!.action)
        // The request names this package through a package: URI.
        assertEquals("package:com.veldedex.tcomm", app.outside!!.dataString)
        // The PowerManager shadow is set to exempt before the result comes back, as the system
        // would be after the request is granted.
        val power = shadowOf(app.app.getSystemService(Context.POWER_SERVICE) as PowerManager)
        power.setIgnoringBatteryOptimizations(app.app.packageName, true)
        app.answer(RESULT_OK)
        // On return the switch shows the real PowerManager state, which is now on.
        assertTrue(checked("ignore_battery_optimizations_switch"))
        toggle("ignore_battery_optimizations_switch")
        // Turning the switch off while exempt opens the battery optimization settings list instead
        // of the request. The shadow still reports the exemption, so the switch comes back on.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, app.outside!!.action)
        app.answer(RESULT_OK)
        assertTrue(checked("ignore_battery_optimizations_switch"))

        // In China's time zone the battery switch is not offered.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // Going back and reopening the page makes it read the zone again. Under Asia/Shanghai the
        // switch is not in the view tree at all.
        app.back().click("message_setting_layout")
        assertNull(app.find("ignore_battery_optimizations_switch"))
    }

    @Test
    fun languageIsSavedThenApplied() {
        profile().click("language_setting_layout")
        // view() is used here only for its lookup, to show the tick is present. find() returns
        // null when a view is absent.
        app.view("en_selected_iv")
        assertNull(app.find("zh_selected_iv"))
        app.click("zh_layout").view("zh_selected_iv")
        assertNull(app.find("en_selected_iv"))
        app.click("action_tv")
        // Choosing Chinese stores zh-CN on the server and switches the activity locale to zh. The
        // settings title then appears in Chinese.
        assertEquals("zh-CN", stored("language"))
        assertEquals("zh", app.activity.resources.configuration.locales[0].language)
        shows("语言设置")

        // A failed save leaves the locale as it was.
        app.click("language_setting_layout").view("zh_selected_iv")
        app.click("en_layout")
        // The session is ended after English is chosen but before saving. The save then fails with
        // the server's message, and neither the app locale nor the stored language changes.
        revokeSession()
        app.click("action_tv")
        shows("Unauthenticated.")
        assertEquals("zh", app.activity.resources.configuration.locales[0].language)
        assertEquals("zh-CN", stored("language"))
    }

    @Test
    fun labelsFollowTheServer() {
        profile().click("label_setting_layout")
        // Reads the label titles straight from the server with the app's token, in the server's
        // order.
        fun labels() = JsonParser.parseString(http("GET", "api/v1/tags", repository.token)).asJsonArray.map { it.asJsonObject["title"].asString }
        app.click("add_btn")
        shows("Please fill in the label name")
        // A 21-character label is refused.
        app.type("label_et", "x".repeat(21)).click("add_btn")
        shows("Maximum number of characters exceeded")
        app.type("label_et", "Work").click("add_btn")
        // A successful add clears the input field.
        assertEquals("", text("label_et"))
        app.type("label_et", "Home").click("add_btn")
        // Labels come back in the order they were added.
        assertEquals(listOf("Work", "Home"), labels())
        app.back().click("label_setting_layout")
        assertTrue(app.texts().containsAll(listOf("Work", "Home")))
        // The first delete_iv click lands on the Work row, as the checks after the deletion show.
        app.click("delete_iv")
        shows("Delete this label?")
        app.click("Cancel")
        // Cancel leaves both labels on the server.
        assertEquals(listOf("Work", "Home"), labels())
        app.click("delete_iv").click("Delete")
        assertEquals(listOf("Home"), labels())
        assertFalse(app.texts().contains("Work"))
        assertTrue(app.texts().contains("Home"))
    }

    @Test
    fun aboutShowsTheVersion() {
        profile().click("about_layout")
        // The expected text is built from the installed package's versionName, so the test follows
        // whatever version the build sets.
        val version = app.app.packageManager.getPackageInfo(app.app.packageName, 0).versionName
        assertEquals("Version $version", text("version_tv"))
    }
}
