package com.veldedex.tcomm

import android.os.Build
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.PushTokenOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The script that reports a command's result to the page; extra holds the result's further values. */
fun callback(cmdSeq: Int, resultCode: Int, extra: String = "") =
    "javascript:onTCommSchemeCallback($cmdSeq,{\"resultCode\":$resultCode,\"resultMsg\":\"\"$extra})"

@RunWith(RobolectricTestRunner::class)
class WebTest {
    @Test
    fun homeShowsItsPagesByTabAndBindsThePushToken() {
        val app = AppDriver().start()
        // The token is handed over before anyone is logged in; the server check at the end shows
        // that logging in binds it under the google service with this device's model.
        object : PushTokenOwner {}.updatePushToken("fcm-home-1", PushService.Google)
        app.login("home@example.com", "secret123")
        assertEquals("home_dest", app.destination())
        // The language goes into the query, ahead of the #/ route, so the route is kept.
        assertEquals("https://app.example/h5/index.html?lan=en#/DeviceList", shadowOf(app.web()).lastLoadedUrl)
        app.click("home_tab_message")
        assertEquals("https://app.example/h5/index.html?lan=en#/NoticeList", shadowOf(app.web()).lastLoadedUrl)
        app.click("home_tab_profile").view("personal_setting_layout")
        // The profile tab shows a native layout, so no view with the webview id is found.
        assertEquals(null, app.find("webview"))
        assertEquals(listOf(mapOf("service" to "google", "device_model" to Build.MODEL, "token" to "fcm-home-1")),
            AppDriver.server.pushTokens("home@example.com"))
    }

    @Test
    fun bridgeFunctionsReportTheirResultsToThePage() {
        val app = AppDriver().start().login("bridge@example.com", "secret123")
        // getToken: the session token; tag=true refreshes it first.
        val token = Regex("^javascript:onTCommSchemeCallback\\((\\d),\\{\"resultCode\":0,\"resultMsg\":\"\",\"token\":\"(Bearer \\w+)\"}\\)$")
        // Group 1 is the one-digit command number and group 2 the Bearer token. The !! calls make
        // the test fail if no script comes back or the script does not match the pattern.
        val first = token.find(app.page("tcomm://function/getToken?cmdSeq=1")!!)!!.groupValues
        val refreshed = token.find(app.page("tcomm://function/getToken?cmdSeq=2&tag=true")!!)!!.groupValues
        assertEquals(listOf("1", "2"), listOf(first[1], refreshed[1]))
        // A call with tag=true must give a token other than the first one.
        assertNotEquals(first[2], refreshed[2])
        // tag=false keeps the refreshed token.
        assertEquals(refreshed[2], token.find(app.page("tcomm://function/getToken?cmdSeq=3&tag=false")!!)!!.groupValues[2])

        // open: http(s) only; the page opens in its language, back walks its history, then leaves.
        assertEquals("javascript:onTCommSchemeCallback(4,{\"resultCode\":1,\"resultMsg\":\"ftp:\\/\\/x\"})", app.page("tcomm://function/open?cmdSeq=4&uri=ftp%3A%2F%2Fx"))
        // A rejected open returns result code 1 with the uri as its message, with the slashes
        // escaped, and the app stays on home.
        assertEquals("home_dest", app.destination())
        assertEquals(callback(5, 0), app.page("tcomm://function/open?cmdSeq=5&uri=https%3A%2F%2Fapp.example%2Fh5%2Findex.html%23%2FDetail"))
        assertEquals("webview_dest", app.destination())
        val detail = shadowOf(app.web())
        assertEquals("https://app.example/h5/index.html?lan=en#/Detail", detail.lastLoadedUrl)
        // Two history entries let the WebView go back once, so the first back walks the page's
        // history instead of leaving the screen.
        detail.pushEntryToHistory(detail.lastLoadedUrl)
        detail.pushEntryToHistory("https://app.example/h5/index.html?lan=en#/Detail/2")
        app.back()
        // One goBack call with the web screen still shown means that back went to the page's
        // history.
        assertEquals(listOf(1, "webview_dest"), listOf(detail.goBackInvocations, app.destination()))
        app.back()
        // The page's history is now at its start, so back leaves the web screen.
        assertEquals("home_dest", app.destination())

        // close: the opened page goes away.
        app.page("tcomm://function/open?cmdSeq=6&uri=https%3A%2F%2Fapp.example%2Fh5%2Fhelp.html")
        app.page("tcomm://function/close?cmdSeq=7")
        assertEquals("home_dest", app.destination())

        // A page of another site, or one not over https, runs no command: no token, no close.
        app.page("tcomm://function/open?cmdSeq=10&uri=https%3A%2F%2Fother.example%2Fx.html")
        // The page is now on other.example, so getToken gives no callback at all.
        assertNull(app.page("tcomm://function/getToken?cmdSeq=11"))
        // Same host but plain http: close is ignored as well, and the web screen stays open.
        app.page("http://app.example/h5/help.html")
        assertNull(app.page("tcomm://function/close?cmdSeq=12"))
        assertEquals("webview_dest", app.destination())
        app.back()

        // needUpdate: only the page with that tag reloads.
        val device = shadowOf(app.web())
        // device keeps the shadow of the device-list WebView from before the tab switch. notice is
        // the shadow of the message tab's WebView.
        val notice = shadowOf(app.click("home_tab_message").web())
        assertEquals(callback(8, 0), app.page("tcomm://function/needUpdate?cmdSeq=8&tag=device"))
        // Only the page tagged device reloaded; the message page did not.
        assertEquals(listOf(1, 0), listOf(device.reloadInvocations, notice.reloadInvocations))

        // addDevice: leaving the add-device screen with back reports a cancel.
        app.page("tcomm://function/addDevice?cmdSeq=9")
        assertEquals("qr_dest", app.destination())
        app.back()
        // The cancel is reported with result code 100 to the message page, the page that was shown
        // when addDevice was sent.
        assertEquals(callback(9, 100), notice.lastEvaluatedJavascript)

        // A URL of another scheme loads as usual.
        app.page("https://app.example/h5/other.html")
        // An https URL is not a tcomm command, so the WebView loads it itself.
        assertEquals("https://app.example/h5/other.html", notice.lastLoadedUrl)
    }
}
