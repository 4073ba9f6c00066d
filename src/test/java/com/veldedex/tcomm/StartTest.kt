/*
 * Robolectric test that starting the app opens MainActivity on the login destination, where views
 * with the account, password and login-button ids can be found.
 */
package com.veldedex.tcomm

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTheLoginScreen() {
        val app = AppDriver().start()
        assertEquals(MainActivity::class.java, app.activity.javaClass)
        assertEquals("login_dest", app.destination())
        app.view("account_edit")
        app.view("password_edit")
        app.view("login_btn")
    }
}
