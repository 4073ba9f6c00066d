/*
 * Drives a login screen by validating input, logging in through the repository and then fetching
 * the logged-in user. On success it saves the credentials, turns on auto-login, publishes the user
 * and may switch the app language. A captcha flag decides whether login sends a captcha key and
 * code; it comes from the server's answer or a local failure count. refreshCaptcha keeps the
 * captcha current by fetching a new one when each expires. Stored account and password arrive as
 * LiveData from the data store, and errors go out through the base class's _error.
 */
package com.veldedex.tcomm.ui.login

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LanguageUtils
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.model.Captcha
import com.veldedex.tcomm.model.aliasToLocale
import com.veldedex.tcomm.model.localeToAlias
import com.veldedex.tcomm.model.User
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.DataStoreManager
import com.veldedex.tcomm.util.SharePreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    companion object {
        /**
         * Compared with >=, so the third counted failure is enough once checkShouldShowCaptcha
         * runs again.
         */
        private const val SHOW_THRESHOLD = 3 // 达到次数展示验证码
    }

    private val _captcha: MutableLiveData<Captcha> = MutableLiveData()
    val captcha: LiveData<Captcha> = _captcha

    /**
     * Holds the single refresh loop, so a new refreshCaptcha call cancels the pending wait instead
     * of running two loops.
     */
    private var captchaRefreshJob: Job? = null

    // 是否需要展示验证码
    private val _shouldShowCaptcha: MutableLiveData<Boolean> = MutableLiveData()
    val shouldShowCaptcha: LiveData<Boolean> = _shouldShowCaptcha

    /**
     * Incremented on rejected input, failed login and failed user fetch; only
     * checkShouldShowCaptcha reads it, so a new count matters only after that is called again.
     */
    private var errorCount: Int = 0

    // 用户账号
    val account: LiveData<String> = liveData {
        // The liveData block runs only while observed, so value stays null until an observer is
        // attached and the store emits.
        dataStoreManager.account.collectLatest {
            emit(it)
        }
    }

    // 用户密码
    val password: LiveData<String> = liveData {
        dataStoreManager.password.collectLatest {
            emit(it)
        }
    }

    // 登录用户
    private val _loginUser: MutableLiveData<User> = MutableLiveData()
    val loginUser: LiveData<User> = _loginUser

    // 是否在登录过程中
    val inProcess: MutableLiveData<Boolean> = MutableLiveData(false)

    fun login(
        account: String,
        password: String,
        captchaCode: String = ""
    ) {
        viewModelScope.launch {
            if (checkParameter(account, password, captchaCode).not()) {
                errorCount++
                return@launch
            }
            // Set only after validation passes, so rejected input never shows progress.
            inProcess.value = true
            // The key is null if no captcha has been fetched yet.
            val loginResult = if (shouldShowCaptcha.value == true) {
                repository.login(account, password, captcha.value?.key, captchaCode)
            } else {
                repository.login(account, password)
            }
            if (loginResult.isSuccess.not()) {
                _error.value = VMError.NetworkError(loginResult.message)
                errorCount++
                inProcess.value = false
                return@launch
            }

            val loginUserResult = repository.getLoginUser()
            if (loginUserResult.isSuccess.not()) {
                _error.value = VMError.NetworkError(loginUserResult.message)
                errorCount++
                inProcess.value = false
                return@launch
            }
            val loginUser = loginUserResult.data ?: return@launch
            // Credentials are saved only after both the login and the user fetch succeed.
            dataStoreManager.setAccount(account)
            dataStoreManager.setPassword(password)
            SharePreferenceManager.setAutoLogin(true)
            _loginUser.value = loginUser
            checkLanguage(loginUser.language)
            inProcess.value = false
        }
    }

    /**
     * 自动登录
     */
    fun autoLogin() {
        // Before the stored LiveData emit, these are empty, so checkParameter rejects the call and
        // errorCount grows.
        val account = account.value.orEmpty()
        val password = password.value.orEmpty()
        login(account, password)
    }

    /**
     * 检查是否展示验证码
     */
    fun checkShouldShowCaptcha() {
        viewModelScope.launch {
            val result = repository.shouldShowCaptcha()
            // On failure the flag keeps its previous value.
            if (result.isSuccess.not()) {
                return@launch
            }
            // For example, the server says false but errorCount is 3, so the flag becomes true.
            _shouldShowCaptcha.value =
                result.data?.needShow == true || errorCount >= SHOW_THRESHOLD
        }
    }

    /**
     * 刷新验证码，并定期刷新
     */
    fun refreshCaptcha() {
        captchaRefreshJob?.cancel()
        captchaRefreshJob = viewModelScope.launch {
            val result = repository.getCaptcha()
            if (result.isSuccess.not()) {
                _error.value = VMError.CaptchaRefreshError(result.message)
                return@launch
            }
            val newCaptcha = result.data ?: return@launch
            _captcha.value = newCaptcha
            // expiresIn is treated as seconds, so 60 gives a 60000 ms wait before the next fetch.
            val nextRequestTime = newCaptcha.expiresIn * 1000L
            delay(nextRequestTime)
            // The call cancels this job, which is finishing anyway, and stores a fresh job for the
            // next cycle.
            refreshCaptcha()
        }
    }

    /**
     * 关闭自动登录
     */
    fun disableAutoLogin() {
        viewModelScope.launch {
            SharePreferenceManager.setAutoLogin(false)
        }
    }

    /**
     * 根据当前语言设置登录前服务端语言
     */
    fun setInitLanguage() {
        viewModelScope.launch {
            // The first locale is the primary one in the app's current configuration.
            val currentLocale =
                appContext.resources.configuration.locales[0]
            val alias = currentLocale.localeToAlias()
            repository.setLocaleBeforeLogin(alias)
        }
    }

    /**
     * 检查输入参数是否合法
     * @param account String
     * @param password String
     * @param captchaCode String
     * @return Boolean
     */
    private fun checkParameter(
        account: String,
        password: String,
        captchaCode: String
    ): Boolean {
        if (account.isEmpty() or password.isEmpty()) {
            _error.value = VMError.UICheckError(
                appContext.getString(R.string.pr_account_or_password_incorrect_reenter)
            )
            return false
        }
        // 需要展示验证码但是验证码为空
        if (shouldShowCaptcha.value == true && captchaCode.isEmpty()) {
            _error.value = VMError.CaptchaInvalidError
            return false
        }
        return true
    }

    /**
     * 检查默认展示语言是否与登录用户设置语言一致，不一致时进行切换
     *
     * @param userLanguage String
     */
    private fun checkLanguage(userLanguage: String) {
        val userLocale = userLanguage.aliasToLocale()
        val currentLanguage = userLocale.language
        val initLanguage = appContext.resources.configuration.locales[0].language
        // Only language codes are compared, so "zh" against "en" switches the language, but a
        // region difference alone does not.
        if (currentLanguage != initLanguage) {
            LanguageUtils.applyLanguage(userLocale, false)
        }
    }
}
