/*
 * Drives the account screens end to end under Robolectric through AppDriver, with one shared
 * server whose users and settings last across tests, so each test makes a new email from
 * System.nanoTime. Assertions read the screen's texts, the navigation destination and the server's
 * records. await returns even when its time runs out, so the assertion after it is what fails the
 * test. The token tests shorten the server's token lifetime and put 3600 s back in finally, so
 * that later tests get long-lived tokens.
 */
package com.veldedex.tcomm

import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.veldedex.tcomm.api.ErrorStatusInterceptor
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.di.LoggerModule
import com.veldedex.tcomm.di.NetworkModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register, log in, forgot password and the session token, through the app's screens and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads the server that AppDriver's companion starts lazily once per
     * run.
     */
    private val server get() = AppDriver.server

    /**
     * Each call returns a different address because nanoTime moves on, so registrations never
     * collide on the shared server.
     */
    private fun email() = "u${System.nanoTime()}@example.com"

    /**
     * The default reads the server's last issued captcha when it is called, so it must run after
     * the screen has fetched one; passing "0000" gives a code the server rejects.
     */
    private fun AppDriver.captcha(code: String = server.lastCaptchaCode()) = type("verification_code_et", code)

    /**
     * Fails with a ClassCastException if the named view is not a TextView.
     */
    private fun AppDriver.text(id: String) = (view(id) as TextView).text.toString()

    /** Waits for text, then for its snackbar to go: Material holds a snackbar made while another shows only weakly. */
    private fun AppDriver.shows(text: String) = await { texts().contains(text) }
        .run { assertTrue("'$text' not on:\n${screen()}", texts().contains(text)); await(15000) { find("snackbar_text") == null } }

    /** Signs up from the login screen, which it comes back to. */
    private fun AppDriver.register(email: String, chinese: Boolean = false) = apply {
        click("register_tv").type("name_edit", "Ann").type("account_edit", email)
        type("password_edit", "secret1").type("password_confirm_edit", "secret1")
        // Picks the second language entry by clicking row 1 of the dropdown's private mPopup list;
        // logIn expects zh-CN text from this choice.
        if (chinese) {
            val field = (view("language_text_field") as TextInputLayout).editText as AutoCompleteTextView
            field.showDropDown()
            // Gives the dropdown time to show its list before the row is clicked.
            settle(300)
            val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
            (popup.get(field) as ListPopupWindow).performItemClick(1)
        }
        // The captcha is typed last, after the screen has fetched it, and then the form is
        // submitted.
        captcha().click("sign_up_btn")
    }

    @Test
    fun register() {
        // Dots and a plus sign in the local part check that such an address registers and can be
        // looked up as typed.
        val email = "ann.${System.nanoTime()}+tcomm@example.com"
        val app = AppDriver().start().register(email)
        app.shows("Registration successful. Please activate your account from the email we sent you.")
        assertEquals("login_dest", app.destination())
        // The !! fails the test if no user was stored under this email.
        assertEquals("Ann", server.user(email)!!["name"].asString)
    }

    @Test
    fun logIn() {
        val email = email()
        val app = AppDriver().start().register(email, chinese = true)
        // After sign-up the login screen comes back with the new account already filled in.
        assertEquals(email, app.text("account_edit"))
        app.click("login_btn").await { destination() == "home_dest" }
        assertEquals("home_dest", app.destination())
        app.shows("我的")                                  // the user's language, zh-CN
        // The next start logs in with the saved credentials.
        assertEquals("home_dest", AppDriver().start().await { destination() == "home_dest" }.destination())
    }

    @Test
    fun forgotPassword() {
        val email = email()
        // The reset screen opens with the account from the login screen.
        val app = AppDriver().start().register(email).click("forget_tv")
        assertEquals(email, app.text("account_edit"))
        app.captcha().click("confirm_btn")
        app.shows("A password reset email has been sent. Please reset your password within 60 minutes.")
        assertEquals("login_dest", app.destination())
        // The server records each address it sent a reset mail to.
        assertTrue(email in server.resetMails())
    }

    @Test
    fun sessionToken() {
        val email = email()
        val app = AppDriver().start().register(email)
        // A 10 s lifetime lets a refresh happen inside the 12 s wait below.
        server.setTokenLifetime(10)
        try {
            app.click("login_btn").await { destination() == "home_dest" }
            // Each call asks the page bridge for a token and cuts the token string out of the
            // returned script; the !! fails if no script ran.
            val token = { app.page("tcomm://function/getToken?cmdSeq=1")!!.substringAfter("\"token\":\"").substringBefore('"') }
            val first = token()
            // The token itself is the failure message, so a wrong format shows what came back.
            assertTrue(first, first.matches(Regex("Bearer [0-9a-f]{40}")))
            // Refreshed at 75% of its 10 s lifetime.
            var second = first
            // Polls for up to 12 s until the token differs; 75% of 10 s is 7.5 s, well inside that
            // window.
            app.await(12000) { second = token(); second != first }
            assertNotEquals(first, second)
        } finally {
            server.setTokenLifetime(3600)
        }
    }

    /** Empty fields, the server's message, and the captcha after 3 failures or when the server asks. */
    @Test
    fun logInErrorsAndCaptcha() {
        val email = email()
        var app = AppDriver().start()
        assertEquals("", app.text("account_edit"))        // nothing saved by an earlier test's app
        app.click("login_btn").shows("Incorrect account or password, please enter them again")
        app.type("account_edit", email).type("password_edit", "wrong").click("login_btn")
        app.shows("The email or password is incorrect.")
        // The earlier failures have not yet brought up the captcha field.
        assertNull(app.find("verification_code_et"))
        app.click("login_btn").await { find("verification_code_et") != null }
        app.view("verification_code_et")                   // third failure: the captcha is shown
        app.click("login_btn").shows("Please fill in the verification code")
        // A correct captcha with the wrong password still gets the server's password error.
        app.captcha().click("login_btn").shows("The email or password is incorrect.")
        // The server now asks for a captcha for this account (3 wrong passwords).
        app.register(email)
        // A new app instance starts without this session's failures, so the captcha field it waits
        // for is there because the server asks for one.
        app = AppDriver().start()
        app.await { find("verification_code_et") != null }.captcha("0000").click("login_btn")
        app.shows("The captcha is incorrect.")
        // The right captcha and the registered password log in.
        app.captcha().click("login_btn").await { destination() == "home_dest" }
        assertEquals("home_dest", app.destination())
    }

    @Test
    fun registerChecks() {
        val app = AppDriver().start().click("register_tv")
        // performClick without settle starts one fetch, and the click below starts another at
        // once.
        app.view("verification_code_change_tv").performClick()
        app.click("verification_code_change_tv")          // a fetch cancelled by the next one is no error
        assertNull(app.find("snackbar_text"))
        app.click("sign_up_btn").shows("Please fill in the registration information")
        // Each click below fixes one more field, so the checks surface in order: account format,
        // password match, empty captcha, and then the server's captcha check.
        app.type("name_edit", "Ann").type("account_edit", "ann@example").type("password_edit", "a")
        app.type("password_confirm_edit", "b").click("sign_up_btn")
        app.shows("The account was entered incorrectly, please enter it again")
        app.type("account_edit", email()).click("sign_up_btn")
        app.shows("The two passwords do not match, please enter them again")
        app.type("password_confirm_edit", "a").click("sign_up_btn").shows("Please fill in the verification code")
        app.captcha("0000").click("sign_up_btn").shows("The captcha is incorrect.")
        // None of these failures leaves the register screen.
        assertEquals("register_dest", app.destination())
    }

    /** An expired token is refreshed once and the call retried; a refused refresh ends the call. */
    @Test
    fun tokenRefreshAndRetry() = runBlocking {
        val email = email()
        AppDriver().start().register(email)
        // Builds the app's network stack directly, so the repository is called without the
        // screens; only registration goes through the UI.
        val client = NetworkModule.provideOkHttpClient(LoggerModule.provideLoggerInterceptor(), ErrorStatusInterceptor())
        val repository = Repository(App.context, NetworkModule.provideApiService(client))
        server.setTokenLifetime(1)
        try {
            assertTrue(repository.login(email, "secret1").isSuccess)
            delay(1500)                                    // refreshed at once (75% of 1 s), then expired
            // By now this token has expired on the server.
            val expired = repository.token
            // Success within 5 s, together with the changed token below, shows that the call
            // refreshed and then retried.
            assertTrue(withTimeout(5000) { repository.getLoginUser() }.isSuccess)
            assertNotEquals(expired, repository.token)
            // After logout the refresh is refused, so the call ends with the server's message.
            repository.logout()
            val result = withTimeout(5000) { repository.getLoginUser() }
            assertFalse(result.isSuccess)
            assertEquals("Unauthenticated.", result.message)
        } finally {
            server.setTokenLifetime(3600)
        }
    }

    @Test
    fun errorMessages() {
        // The second interceptor builds the response itself, so ErrorStatusInterceptor sees each
        // status, reason and body without a network; the returned Response.message is what it
        // chose.
        fun message(code: Int, reason: String, body: String, type: String? = "application/json"): String {
            val client = OkHttpClient.Builder().addInterceptor(ErrorStatusInterceptor()).addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message(reason)
                    .body(body.toResponseBody(type?.toMediaType())).build()
            }.build()
            return client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute().message
        }
        // A JSON body's message field is used for an error status.
        assertEquals("The captcha is incorrect.", message(422, "Unprocessable Entity", """{"message":"The captcha is incorrect."}"""))
        // A JSON body without a message falls back to the reason phrase.
        assertEquals("Unprocessable Entity", message(422, "Unprocessable Entity", """{"errors":{}}"""))
        // A non-JSON body also gives the reason phrase.
        assertEquals("Bad Gateway", message(502, "Bad Gateway", "<html></html>", "text/html"))
        // An empty reason with a non-JSON body gives the generic text with the status code
        // appended.
        assertEquals("System error, please try again later - 500", message(500, "", "<html></html>", "text/html"))
        // With no content type and an empty reason, the message is empty, even though the body
        // holds one.
        assertEquals("", message(500, "", "{\"message\":\"x\"}", null))
        // A success status keeps its reason, whatever the body says.
        assertEquals("OK", message(200, "OK", """{"message":"x"}"""))
    }
}
