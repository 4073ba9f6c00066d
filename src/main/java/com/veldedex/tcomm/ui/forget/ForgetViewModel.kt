/*
 * Backs the reset screen: resetPassword validates input, sends account, captcha key and code to
 * the repository, saves the account and raises success, while refreshCaptcha fetches a captcha and
 * replaces it whenever it expires. Both report problems through the inherited _error stream, and
 * the key resetPassword sends is whatever refreshCaptcha last stored.
 */
package com.veldedex.tcomm.ui.forget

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
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.DataStoreManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _captcha = MutableLiveData<Captcha>()
    val captcha: LiveData<Captcha> = _captcha

    /**
     * Holds the single running fetch-and-wait cycle, so a new refresh can cancel the old one.
     */
    private var captchaRefreshJob: Job? = null

    fun resetPassword(account: String, captchaCode: String) {
        viewModelScope.launch {
            if (!checkParameter(account, captchaCode)) return@launch

            // Falls back to an empty key when no captcha has loaded yet.
            val key = captcha.value?.key ?: ""

            val result = repository.resetPassword(account, key, captchaCode)
            // Any failure is reported as NetworkError with the repository message, and success
            // stays unset.
            if (!result.isSuccess) {
                _error.value = VMError.NetworkError(result.message)
                return@launch
            }

            dataStoreManager.setAccount(account)
            _success.value = true
        }
    }

    fun refreshCaptcha(){
        captchaRefreshJob?.cancel()
        captchaRefreshJob = viewModelScope.launch {
            val result = repository.getCaptcha()
            if (!result.isSuccess) {
                _error.value = VMError.CaptchaRefreshError(result.message)
                return@launch
            }
            // Reload the captcha once it expires
            result.data?.let { captcha ->
                _captcha.value = captcha
                // expiresIn is read as seconds: a value of 300 waits 300000 ms. The nested call
                // then cancels this job, which has no suspension point left, and starts the next
                // cycle, so refreshing repeats until a fetch fails or viewModelScope is cleared.
                delay(captcha.expiresIn * 1000L)
                refreshCaptcha()
            }
        }
    }

    private fun checkParameter(account: String, captchaCode: String): Boolean {

        if (account.isEmpty()) {
            val errorMsg = appContext.getString(R.string.pr_account_entered_incorrectly_reenter)
            _error.value = VMError.UICheckError(errorMsg)
            return false
        }

        // Only the first failing check is reported, so an empty account hides an empty code.
        if (captchaCode.isEmpty()) {
            _error.value = VMError.CaptchaInvalidError
            return false
        }
        return true
    }
}
