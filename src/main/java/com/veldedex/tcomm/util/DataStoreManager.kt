/*
 * Persists an account name and password as strings in an injected Preferences DataStore, exposing
 * each as a Flow and writing each through a suspending edit.
 */
package com.veldedex.tcomm.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class DataStoreManager @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        private val ACCOUNT = stringPreferencesKey("account")
        private val PASSWORD = stringPreferencesKey("password")
        private val AUTO_LOGIN = booleanPreferencesKey("auto_login")
    }

    /**
     * A missing key maps to an empty string, so an unset account reads the same as one saved
     * empty.
     */
    val account: Flow<String> = dataStore.data.map { it[ACCOUNT] ?: "" }
    val password: Flow<String> = dataStore.data.map { it[PASSWORD] ?: "" }

    /**
     * Returns once DataStore has committed the change, after which both flows emit again.
     */
    suspend fun setAccount(account: String) {
        dataStore.edit { it[ACCOUNT] = account }
    }

    suspend fun setPassword(password: String) {
        dataStore.edit { it[PASSWORD] = password }
    }
}
