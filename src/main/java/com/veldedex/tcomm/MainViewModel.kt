/*
 * Keeps the current user as LiveData. loginSuccess sets the user, logout clears it to null, and
 * each update method replaces it with a copy that changes only the given fields.
 */
package com.veldedex.tcomm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldedex.tcomm.model.User

/**
 * Holds the logged-in user for the screens of MainActivity; the screens report what they changed
 * on the server, and the user is updated to match.
 */
class MainViewModel : ViewModel() {
    private val _loginUser = MutableLiveData<User?>()
    val loginUser: LiveData<User?> = _loginUser

    fun loginSuccess(user: User) {
        _loginUser.value = user
    }

    fun logout() {
        _loginUser.value = null
    }

    /**
     * With a user present, updateUserName("x") emits a copy whose name is "x" and whose other
     * fields are unchanged.
     */
    fun updateUserName(name: String) = update { it.copy(name = name) }

    fun updateUserAccount(account: String) = update { it.copy(account = account) }

    fun updateUserAgentEmail(agentEmail: String) = update { it.copy(agentEmail = agentEmail) }

    fun updateUserPicture(picture: String) = update { it.copy(picture = picture) }

    fun updatePushSetting(
        pushSwitch: Boolean,
        highAlarmPushSwitch: Boolean,
        commonAlarmPushSwitch: Boolean,
        appPushSwitch: Boolean,
        emailPushSwitch: Boolean
    ) = update {
        it.copy(
            pushSwitch = pushSwitch,
            highAlarmPushSwitch = highAlarmPushSwitch,
            commonAlarmPushSwitch = commonAlarmPushSwitch,
            appPushSwitch = appPushSwitch,
            emailPushSwitch = emailPushSwitch
        )
    }

    /**
     * Does nothing while no user is set, so updates made before loginSuccess or after logout are
     * dropped. Assigning value must happen on the main thread, as LiveData.setValue requires.
     */
    private fun update(change: (User) -> User) {
        _loginUser.value?.let { _loginUser.value = change(it) }
    }
}
