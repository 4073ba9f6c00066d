/*
 * Holds the captcha and save state for the edit-agent screen. refreshCaptcha cancels any earlier
 * fetch loop, fetches a captcha and fetches again once that captcha expires. updateAgent validates
 * the input, then sends the email with the current captcha key and code. The outcome is reported
 * through success or the base class's _error.
 */
package com.veldedex.tcomm.ui.profile.personal.agent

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
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditAgentViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _captcha = MutableLiveData<Captcha>()
    val captcha: LiveData<Captcha> = _captcha

    /**
     * Keeps the running fetch loop so that a new refresh can cancel it instead of leaving a second
     * timer running.
     */
    private var captchaRefreshJob: Job? = null

    fun updateAgent(newAgent: String, captchaCode: String) {
        viewModelScope.launch {
            // A failed check has already posted its own error, so no request is made.
            if (!checkParameter(newAgent, captchaCode)) return@launch
            val key = captcha.value?.key ?: ""
            val result = repository.addAgentEmail(newAgent, key, captchaCode)
            if (!result.isSuccess) {
                _error.value = VMError.NetworkError(result.message)
                return@launch
            }
            // This is set only after a successful save, and the fragment acts only on true.
            _success.value = true
        }
    }

    fun refreshCaptcha() {
        captchaRefreshJob?.cancel()
        captchaRefreshJob = viewModelScope.launch {
            val result = repository.getCaptcha()
            if (!result.isSuccess) {
                _error.value = VMError.CaptchaRefreshError(result.message)
                return@launch
            }
            result.data?.let {
                _captcha.value = result.data
                // expiresIn is counted in seconds, so an expiresIn of 60 waits 60000 ms. The call
                // below then replaces this job with a new loop.
                delay(1000L * it.expiresIn) // 图片验证码失效重新刷新图片
                refreshCaptcha()
            }
        }
    }

    /**
     * The checks run in order and report only the first failure. An empty email gives a
     * UICheckError with a localized message. An empty code gives CaptchaInvalidError, which the
     * fragment answers by refreshing the captcha.
     */
    private fun checkParameter(agent: String, captchaCode: String): Boolean {
        if (agent.isEmpty()) {
            _error.value = VMError.UICheckError(appContext.getString(R.string.ba_a_fillin_email_channel))
            return false
        }
        if (captchaCode.isEmpty()) {
            _error.value = VMError.CaptchaInvalidError
            return false
        }
        return true
    }
}
