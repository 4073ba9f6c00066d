/*
 * Keeps the auto-login flag in a private preferences file that is fetched from App.context on
 * every call, so that context must be set before either method runs.
 */
package com.veldedex.tcomm.util

import android.content.Context
import com.veldedex.tcomm.App

/**
 * Settings kept in the app's SharedPreferences.
 */
object SharePreferenceManager {
    private const val NAME = "tcomm"
    private const val KEY_AUTO_LOGIN = "auto_login"

    private val preferences get() = App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * False until a value has been stored.
     */
    fun isAutoLogin() = preferences.getBoolean(KEY_AUTO_LOGIN, false)

    fun setAutoLogin(autoLogin: Boolean) = preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply()
}
