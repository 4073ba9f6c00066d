/*
 * Validates and submits an account change. currentPassword streams the stored password from
 * DataStoreManager while something observes it. updateAccount checks the inputs against that
 * value, calls repository.changeAccount, and on success saves the account locally and publishes it
 * through account. Failures are written to _error, which comes from BaseViewModel.
 */
package com.veldedex.tcomm.ui.profile.personal.account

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
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditAccountViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Starts as "" and changes only after a successful change, so observers can treat empty as
     * "nothing saved yet".
     */
    private val _account = MutableLiveData<String>("")
    val account: LiveData<String> = _account
    /**
     * The liveData block runs only while observed; until it emits, value is null and the password
     * comparison in checkParameter fails.
     */
    val currentPassword: LiveData<String> = liveData {
        dataStoreManager.password.collectLatest {
            emit(it)
        }
    }

    fun updateAccount(password: String, account: String) {
        viewModelScope.launch {
            if (!checkParameter(password, account)) return@launch

            val result = repository.changeAccount(account, password)
            // On failure the local account stays unchanged and the server's message is passed on
            // as a network error.
            if (!result.isSuccess) {
                _error.value = VMError.NetworkError(result.message)
                return@launch
            }
            // The local copy is written only after the server accepts the change.
            dataStoreManager.setAccount(account)
            _account.value = account
        }
    }

    private fun checkParameter(password: String, account: String): Boolean {
        when {
            password.isEmpty() -> _error.value = VMError.UICheckError(appContext.getString(R.string.pr_fillin_current_account_password))
            account.isEmpty() || "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$".toRegex().matches(account).not() -> _error.value =
                VMError.UICheckError(appContext.getString(R.string.pr_please_fillin_email_as_new_account))
            // A null currentPassword never equals the typed text, so this rejects input until the
            // stored password has loaded.
            password != currentPassword.value -> _error.value =
                VMError.UICheckError(appContext.getString(R.string.pr_current_account_password_wrong_reenter))
            // Reached only after the pattern and password checks pass, so a 301-character valid
            // email gets this message only when the password is also correct.
            account.length > 300 -> _error.value = VMError.UICheckError(appContext.getString(R.string.pr_maximum_character_limit_exceeded))
            else -> return true
        }
        return false
    }

}
