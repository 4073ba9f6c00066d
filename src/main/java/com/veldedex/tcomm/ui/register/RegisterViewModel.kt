/*
 * Validates sign-up input, sends it to the repository with the current captcha's key, and keeps
 * the captcha image fresh. refreshCaptcha runs one job at a time: each call cancels the previous
 * job, publishes the new captcha and, after its lifetime, starts the cycle again. signUp checks
 * the fields first and reports the first problem through the shared error LiveData. On success it
 * stores the account and password and sets success to true.
 */
package com.veldedex.tcomm.ui.register

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.model.Captcha
import com.veldedex.tcomm.model.Language
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.DataStoreManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle
): BaseViewModel(savedStateHandle) {

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _captcha = MutableLiveData<Captcha>()
    val captcha: LiveData<Captcha> = _captcha

    /**
     * Only the newest captcha loop is kept; cancelling it also stops a pending timed refresh.
     */
    private var captchaRefreshJob: Job? = null

    fun signUp(
        userName: String,
        account: String,
        password: String,
        passwordConfirm: String,
        language: Language,
        captchaCode: String
    ) {
        viewModelScope.launch {
            // When checkParameter returns false it has already set an error, so the launch simply
            // ends.
            if (!checkParameter(userName,account,password,passwordConfirm,captchaCode)) return@launch
            val res = repository.register(
                account, userName, password, passwordConfirm,
                language.alias, captcha.value?.key ?: "", captchaCode
            )
            if (res.isSuccess) {
                dataStoreManager.setAccount(account)
                dataStoreManager.setPassword(password)
                _success.value = true
            } else _error.value = VMError.NetworkError(res.message)
        }
    }

    fun refreshCaptcha() {
        captchaRefreshJob?.cancel()
        captchaRefreshJob = viewModelScope.launch {
            val res = repository.getCaptcha()
            if (res.isSuccess) {
                res.data?.let { cap ->
                    _captcha.value = cap
                    // Fetch a new captcha once the current one expires
                    val delayMillis = cap.expiresIn * 1000L
                    // expiresIn is treated as seconds, so a value of 120 gives a delay of 120000
                    // ms.
                    delay(delayMillis)
                    refreshCaptcha()
                }
            } else _error.value = VMError.CaptchaRefreshError(res.message)
        }
    }

    private fun checkParameter(
        userName: String,
        account: String,
        password: String,
        passwordConfirm: String,
        captchaCode: String
    ): Boolean {
        // The checks stop at the first failure, so the user sees one message at a time.
        if (userName.isEmpty() || account.isEmpty()
            || password.isEmpty() || passwordConfirm.isEmpty()) {
            _error.value = VMError.UICheckError(appContext.getString(R.string.pr_fillin_information_register))
            return false
        }
        
        val emailRegex = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$".toRegex()
        if (!account.matches(emailRegex)) {
            _error.value = VMError.UICheckError(appContext.getString(R.string.pr_account_entered_incorrectly_reenter))
            return false
        }
        
        if (password != passwordConfirm) {
            _error.value = VMError.UICheckError(appContext.getString(R.string.pr_two_passwords_inconsistent_reenter))
            return false
        }

        // The captcha code is checked last, once the other fields are valid.
        if (captchaCode.isEmpty()) {
            _error.value = VMError.CaptchaInvalidError
            return false
        }

        return true
    }

}
