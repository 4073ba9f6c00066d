/*
 * Checks push token binding and message delivery for each phone maker and time zone. start() sets
 * the manufacturer and default zone and clears the global pushService and pushToken before
 * AppDriver creates the app. Token tests log in, then compare the token bound on the server with
 * the global pushToken. Message tests post data messages through AppDriver.push and follow the
 * notification into NotifyActivity and back. The last test calls the makers' callbacks directly to
 * see which results change the globals.
 */
package com.veldedex.tcomm

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldedex.tcomm.ui.notify.NotifyActivity
import com.veldedex.tcomm.upush.PushService
import com.veldedex.tcomm.upush.firebase.TCommFirebaseMessagingService
import com.veldedex.tcomm.upush.huawei.TCommHmsMessageService
import com.veldedex.tcomm.upush.oppo.OppoRegisterCallBackResultService
import com.veldedex.tcomm.upush.pushService
import com.veldedex.tcomm.upush.pushToken
import com.veldedex.tcomm.upush.vivo.VivoPushReceiver
import com.veldedex.tcomm.upush.xiaomi.XMPushReceiver
import com.veldedex.tcomm.view.CustomWebView
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild

/** The app is made on first use, so each test sets the phone's maker and time zone before it starts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    /**
     * Read when the instance is built, before start() changes the zone, so restoreZone can reset
     * it after every test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Starts the app on a phone of maker in zone; returns a driver and a fresh e-mail. */
    private fun start(maker: String, zone: String): Pair<AppDriver, String> {
        // Has to come before AppDriver().start(), because under LazyApplication the app is only
        // made on first use.
        ShadowBuild.setManufacturer(maker)
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // Cleared so a value left by an earlier test cannot satisfy this test's checks.
        pushService = null
        pushToken = ""
        // nanoTime makes every address unique, for example push-huawei-<nanoTime>@example.com.
        return AppDriver().start() to "push-${maker.toLowerCase()}-${System.nanoTime()}@example.com"
    }

    /** The provider's token, handed over at start, is bound under its service name after login. */
    private fun assertBoundAfterLogin(maker: String, service: String) {
        // Asia/Shanghai, in contrast to the Europe/Berlin FCM test below, where the same HUAWEI
        // maker binds under google instead.
        val (driver, email) = start(maker, "Asia/Shanghai")
        driver.login(email, "secret123")
        assertEquals("home_dest", driver.destination())
        // pushToken must already hold a value by the time login has finished.
        assertTrue(pushToken.isNotEmpty())
        // Exactly one binding is expected. It carries the service name, Build.MODEL as the device
        // model, and the same token the app holds.
        assertEquals(listOf(mapOf("service" to service, "device_model" to Build.MODEL, "token" to pushToken)),
            AppDriver.server.pushTokens(email))
    }

    @Test fun huaweiTokenIsBound() = assertBoundAfterLogin("HUAWEI", "huawei")
    @Test fun xiaomiTokenIsBound() = assertBoundAfterLogin("Xiaomi", "xiaomi")
    @Test fun vivoTokenIsBound() = assertBoundAfterLogin("vivo", "vivo")
    @Test fun oppoTokenIsBound() = assertBoundAfterLogin("OPPO", "oppo")

    @Test
    fun outsideChinaFcmTokenIsBound() {
        // A Huawei phone outside China uses FCM; offline the token fetch at start fails and is only
        // logged, so the token is the one FCM later hands to onNewToken.
        val (driver, email) = start("HUAWEI", "Europe/Berlin")
        assertEquals(null, pushService)
        // The service is built and created through Robolectric, then given the token directly
        // through onNewToken.
        Robolectric.buildService(TCommFirebaseMessagingService::class.java).create().get().onNewToken("fcm-1")
        driver.login(email, "secret123")
        // A token from this path is bound under the service name google.
        assertEquals(listOf(mapOf("service" to "google", "device_model" to Build.MODEL, "token" to "fcm-1")),
            AppDriver.server.pushTokens(email))
    }

    @Test
    fun dataMessageNotifiesAndOpensTheUrl() {
        // A Google phone in Europe/Berlin.
        val (driver, email) = start("Google", "Europe/Berlin")
        driver.login(email, "secret123")
        (driver.view("bottom_nav_view") as BottomNavigationView).selectedItemId = R.id.home_tab_message
        driver.settle()
        val notices = web(driver)
        assertTrue(shadowOf(notices).lastLoadedUrl.endsWith("#/NoticeList"))

        // A second message replaces the first's notification, and its tap opens the second's URL.
        driver.push(mapOf("title" to "Earlier", "url" to "https://app.example/h5/index.html#/NoticeDetail?id=6"))
        val url = "https://app.example/h5/index.html#/NoticeDetail?id=7"
        driver.push(mapOf("title" to "Door", "content" to "Opened", "url" to url))
        val notification = driver.notifications().single()
        // The channel id is the package name.
        assertEquals("com.veldedex.tcomm", notification.channelId)
        assertEquals("Door", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Opened", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        driver.tapNotification()
        assertEquals(NotifyActivity::class.java, driver.activity.javaClass)
        // The loaded URL gains lan=en before the fragment, so ?lan=en sits ahead of
        // #/NoticeDetail.
        assertEquals("https://app.example/h5/index.html?lan=en#/NoticeDetail?id=7", shadowOf(web(driver)).lastLoadedUrl)

        // Closing it asks the notice page to reload.
        val reloads = shadowOf(notices).reloadInvocations
        driver.back()
        assertEquals(MainActivity::class.java, driver.activity.javaClass)
        assertEquals(reloads + 1, shadowOf(notices).reloadInvocations)
    }

    @Test
    fun notifyActivityTakesTheUrlFromAViewIntent() {
        val (driver, _) = start("Google", "Europe/Berlin")
        val url = "https://app.example/h5/index.html#/NoticeDetail?id=8"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("tcomm://notify?dest_url=" + Uri.encode(url)))
        driver.launch(view.setClass(driver.app, NotifyActivity::class.java)).settle()
        assertEquals("https://app.example/h5/index.html?lan=en#/NoticeDetail?id=8", shadowOf(web(driver)).lastLoadedUrl)
    }

    @Test
    fun messagesWithoutDataPostNothingAndMissingKeysAreEmpty() {
        val (driver, _) = start("Google", "Europe/Berlin")
        // Neither an empty data map nor a message with only a notification body posts anything.
        driver.push(emptyMap())
        driver.push(emptyMap(), body = "only a notification")
        assertTrue(driver.notifications().isEmpty())
        driver.push(mapOf("url" to "https://app.example/h5/index.html#/NoticeList"))
        // A message carrying only url still posts, and its content intent holds that URL unchanged
        // in dest_url.
        val posted = driver.notifications().single()
        assertEquals("https://app.example/h5/index.html#/NoticeList", shadowOf(posted.contentIntent).savedIntent.getStringExtra("dest_url"))
    }

    @Test
    fun tokenCallbacksKeepOrDropTokensAsTheCodeSays() {
        // The callbacks are called on bare instances without start(), so only their effect on
        // pushService and pushToken is checked.
        val hms = TCommHmsMessageService()
        hms.onNewToken("hms-1")
        // Null and empty tokens are dropped, which leaves hms-1 in place.
        hms.onNewToken(null)
        hms.onNewToken("")
        assertEquals(PushService.HuaWei to "hms-1", pushService to pushToken)

        // A register result with code -1 changes nothing.
        OppoRegisterCallBackResultService.onRegister(-1, "oppo-1")
        assertEquals(PushService.HuaWei to "hms-1", pushService to pushToken)

        val xiaomi = XMPushReceiver()
        // A register result with null arguments changes nothing. An empty argument list does
        // switch the service to XiaoMi, with an empty token.
        xiaomi.onReceiveRegisterResult(null, MiPushCommandMessage("register", null, 0, null))
        assertEquals(PushService.HuaWei to "hms-1", pushService to pushToken)
        xiaomi.onReceiveRegisterResult(null, MiPushCommandMessage("register", emptyList(), 0, null))
        assertEquals(PushService.XiaoMi to "", pushService to pushToken)

        // A null registration id still switches the service to Vivo, with an empty token.
        VivoPushReceiver().onReceiveRegId(null, null)
        assertEquals(PushService.Vivo to "", pushService to pushToken)
    }

    /**
     * Looks up the current screen's web view by id so the shadow can report what it loaded.
     */
    private fun web(driver: AppDriver) = driver.view("webview") as CustomWebView
}
