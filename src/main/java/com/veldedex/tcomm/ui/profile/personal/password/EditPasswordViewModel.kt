/*
 * Validates the three password inputs locally, calls the repository to change the password, and on
 * success clears the saved password and turns off auto-login before signalling success. The stored
 * password arrives through a liveData built from the data store flow, and validation compares
 * against its latest value. Failures go to the inherited _error as UI check or network errors.
 */
package com.veldedex.tcomm.ui.profile.personal.password

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.DataStoreManager
import com.veldedex.tcomm.util.SharePreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditPasswordViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Only ever set to true, after a successful change, so observers check for true.
     */
    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean>
        get() = _success

    /**
     * Re-emits each stored password from the data store; its value stays null until an observer
     * has made it active and the first item has arrived.
     */
    val currentPassword = liveData {
        dataStoreManager.password.collectLatest {
            emit(it)
        }
    }

    fun updatePassword(password: String, newPassword: String, confirmNewPassword: String) {
        viewModelScope.launch {
            if (!checkParameter(password, newPassword, confirmNewPassword)) {
                return@launch
            }
            val response = repository.changePassword(password, newPassword, confirmNewPassword)
            if (!response.isSuccess) {
                _error.value = VMError.NetworkError(response.message)
                return@launch
            }
            /**
             * 密码修改成功，清空保存的密码并关闭自动登陆
             */
            dataStoreManager.setPassword("")
            SharePreferenceManager.setAutoLogin(false)
            _success.value = true
        }
    }

    private fun checkParameter(
        password: String,
        newPassword: String,
        confirmNewPassword: String
    ): Boolean {
        // Checks run in order and the first failure wins: a 17-character new password with a
        // mismatched confirmation reports the length error, not the mismatch. A null stored
        // password makes any old password fail the second check.
        when {
            password.isEmpty() || newPassword.isEmpty() || confirmNewPassword.isEmpty() -> {
                _error.value =
                    VMError.UICheckError(appContext.getString(R.string.pr_fillin_completeinformation_register))
            }
            password != currentPassword.value -> {
                // 输入的旧密码有误
                _error.value =
                    VMError.UICheckError(appContext.getString(R.string.pr_current_account_password_wrong_reenter))
            }
            newPassword.length > 16 -> {
                _error.value =
                    VMError.UICheckError(appContext.getString(R.string.pr_maximum_character_limit_exceeded))
            }
            newPassword != confirmNewPassword -> {
                _error.value =
                    VMError.UICheckError(appContext.getString(R.string.pr_two_passwords_inconsistent_reenter))
            }
            else -> {
                return true
            }
        }
        return false
    }
}
