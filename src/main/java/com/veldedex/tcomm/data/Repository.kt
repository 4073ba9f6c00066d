/*
 * Turns each call to the app's backend service into a DataResult: a response becomes its success
 * flag, status message and parsed body, and a thrown error becomes a failed result with a readable
 * message. A successful login stores the authorization as a "type token" string in token. Most
 * later calls send that string. Login also starts a delayed job that refreshes the token once, at
 * three quarters of its lifetime. When a call run through the helper with refresh on comes back
 * "Unauthenticated.", the helper refreshes the token and reruns the call once. Logout, which a
 * successful password change also triggers, cancels the pending refresh and empties the token, so
 * later calls carry an empty token until the next login.
 */
package com.veldedex.tcomm.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.google.gson.JsonSyntaxException
import com.veldedex.tcomm.R
import com.veldedex.tcomm.api.APIService
import com.veldedex.tcomm.api.BitmapRequestBody
import com.veldedex.tcomm.api.ContentUriRequestBody
import com.veldedex.tcomm.extension.toInt
import com.veldedex.tcomm.model.Authorization
import com.veldedex.tcomm.model.User
import com.veldedex.tcomm.upush.pushService
import com.veldedex.tcomm.upush.pushToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.internal.http2.StreamResetException

/**
 * Kept as one instance, so every class that injects it shares the same token and the same pending
 * refresh job.
 */
@Singleton
class Repository @Inject constructor
(@ApplicationContext private val context: Context, private val service: APIService)
{
    companion object
    {
        // Fraction of the server's expiry used as the delay before refreshing; for example,
        // expiresIn 3600 gives (3600 * 0.75).toInt() = 2700 seconds.
        private const val TOKEN_REFRESH_INTERVAL_FACTOR = .75
    }

    // Pending delayed refresh started after login; logout cancels it, and each new assignment
    // replaces the reference.
    private var tokenRefreshJob: Job? = null

    // Holds "<tokenType> <token>" from the last successful login or refresh, is empty before login
    // and after logout, and only this class can write it.
    var token = ""
        private set

    // Sent without the token, so it can be used before login.
    suspend fun shouldShowCaptcha() = runCatching {
        service.shouldShowCaptcha().let { DataResult(it.isSuccessful, it.message(), it.body()) }
    }

    suspend fun getCaptcha() = runCatching {
        service.getCaptcha().let { DataResult(it.isSuccessful, it.message(), it.body()) }
    }

    suspend fun login(
            account: String,
            password: String,
            captchaKey: String? = null,
            captchaCode: String? = null
    ) : DataResult<Authorization?> {
        val result = runCatching {
            service.login(account, password, captchaKey, captchaCode).let {
                DataResult(it.isSuccessful, it.message(), it.body())
            }
        }

        // On failure it returns at once, leaving the previous token and any pending refresh job as
        // they were.
        if (result.isSuccess.not()) return result

        token = "${result.data?.tokenType} ${result.data?.token}"

        // A missing expiry counts as 0, so the refresh is then scheduled with no delay.
        val expiresIn = result.data?.expiresIn ?: 0
        tokenRefreshJob = refreshTokenAsync((expiresIn * TOKEN_REFRESH_INTERVAL_FACTOR).toInt())

        return result
    }

    suspend fun refreshToken() : DataResult<Authorization?> = refreshToken(false)

    // The token is replaced only on success, so a refused refresh keeps the old value.
    private suspend fun refreshToken(retry: Boolean = true) : DataResult<Authorization?> {
        val result = runCatching(refresh = false) {
            service.refreshToken(token).let {
                DataResult(it.isSuccessful, it.message(), it.body())
            }
        }

        if (result.isSuccess) {
            token = "${result.data?.tokenType} ${result.data?.token}"
        }

        if (retry.not()) return result

        val expiresIn = result.data?.expiresIn ?: 0
        tokenRefreshJob = refreshTokenAsync((expiresIn * TOKEN_REFRESH_INTERVAL_FACTOR).toInt())

        return result
    }

    // Runs in GlobalScope, so the job is not tied to the caller's lifetime and lasts until it
    // finishes or logout cancels it. It calls refreshToken(false), which updates the token but
    // schedules nothing further.
    private suspend fun refreshTokenAsync(
            delaySeconds: Int
    ) = GlobalScope.async {
        // Multiplying by 1000L makes the product a Long, so large delays cannot overflow Int; for
        // example, 2700 becomes 2,700,000.
        delay(delaySeconds * 1000L)    // convert to millisecond
        refreshToken(false)
    }

    // The also block runs whether or not the server accepted the logout, because runCatching
    // reports failures as a value. The request reads the token before it is cleared. A
    // cancellation is rethrown, so in that case the job and the token stay as they were.
    suspend fun logout() = runCatching {
        service.logout(token).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }.also {
        tokenRefreshJob?.cancel()
        token = ""
    }

    suspend fun register(
            account: String,
            name: String,
            password: String,
            passwordConfirm: String,
            language: String,
            captchaKey: String,
            captchaCode: String
    ) = runCatching {
        service.register(account, name, password, passwordConfirm, language, captchaKey, captchaCode).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun resetPassword(
            account: String,
            captchaKey: String,
            captchaCode: String
    ) = runCatching {
        service.resetPassword(account, captchaKey, captchaCode).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    // Reads token when the request is built; before login it sends an empty string.
    suspend fun getLoginUser() = runCatching {
        service.getUserInfo(token).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun changeName(
            name: String
    ) = runCatching {
        service.changeName(token, name).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    // The form part is named avatar, and its file name takes its extension from the body's MIME
    // subtype, so image/png gives avatar.png; with no content type it falls back to avatar.jpeg.
    // The body is built outside runCatching, so anything thrown while building it reaches the
    // caller instead of becoming a failed DataResult.
    suspend fun changePicture(uri: Uri): DataResult<User?>
    {
        val resolver = context.contentResolver
        val uriRequestBody = ContentUriRequestBody(resolver, uri)
        val mimeType = uriRequestBody.contentType()?.subtype ?: "jpeg"
        val filePart = MultipartBody.Part.createFormData("avatar", "avatar.$mimeType", uriRequestBody)

        return runCatching {
            service.changePicture(token, filePart).let {
                DataResult(it.isSuccessful, it.message(), it.body())
            }
        }
    }

    // Builds the same avatar part as the Uri overload, with the body made from the bitmap.
    suspend fun changePicture(bitmap : Bitmap) : DataResult<User?>
    {
        val bitmapRequestBody = BitmapRequestBody(bitmap)
        val mimeType = bitmapRequestBody.contentType()?.subtype ?: "jpeg"
        val filePart = MultipartBody.Part.createFormData("avatar", "avatar.$mimeType", bitmapRequestBody)

        return runCatching {
            service.changePicture(token, filePart).let {
                DataResult(it.isSuccessful, it.message(), it.body())
            }
        }
    }

    suspend fun changeAccount(
            account: String,
            password: String
    ) = runCatching {
        service.changeAccount(token, account, password).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun changePassword(
            passwordCurrent: String,
            passwordNew: String,
            passwordConfirm: String
    ) : DataResult<User?>
    {
        val result = runCatching {
            service.changePassword(token, passwordCurrent, passwordNew, passwordConfirm).let {
                DataResult(it.isSuccessful, it.message(), it.body())
            }
        }

        // Log out the user account after a successful password change

        if (result.isSuccess) logout()

        // Returns the password change's own result; the outcome of logout is discarded.
        return result
    }

    suspend fun changePushSettings(
            pushSwitch: Boolean,
            alarmHighSwitch: Boolean,
            alarmCommonSwitch: Boolean,
            appPushSwitch: Boolean,
            emailPushSwitch: Boolean
    ) = runCatching {
        // Each switch is sent as the Int produced by the project's toInt extension.
        service.changePushSettings(
                token,
                pushSwitch.toInt(),
                alarmHighSwitch.toInt(),
                alarmCommonSwitch.toInt(),
                appPushSwitch.toInt(),
                emailPushSwitch.toInt()
        ).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun changeLanguage(
            language: String
    ) = runCatching {
        service.changeLanguage(token, language).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun addAgentEmail(
            agentEmail: String,
            captchaKey: String,
            captchaCode: String
    ) = runCatching {
        service.addAgent(token, agentEmail, captchaKey, captchaCode).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun getLabels() = runCatching {
        service.getTags(token).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun addLabel(name: String) = runCatching {
        service.addTag(token, name).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun deleteLabel(id: Int) = runCatching {
        service.deleteTag(token, id).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun setPushToken() = runCatching {
        // With no push service the service name is sent as an empty string; Build.MODEL tells the
        // server which device the push token belongs to.
        service.setPushToken(
                token,
                pushService?.service ?: "",
                Build.MODEL,
                pushToken         // comes from U-Push
        ).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    suspend fun setLocaleBeforeLogin(language: String) = runCatching {

        // Sent without a token, so the language can be set before login.
        service.setLocaleBeforeLogin(language).let {
            DataResult(it.isSuccessful, it.message(), it.body())
        }
    }

    // Shadows the standard runCatching: every failure comes back as a DataResult with isSuccess
    // false instead of being thrown. A response whose message is exactly "Unauthenticated."
    // triggers one token refresh and one rerun of the block; the rerun's result is returned even
    // if it fails again. The refresh call itself is not refreshed, or a refused refresh would
    // call itself without end.
    private suspend fun <T : Any?> runCatching(refresh: Boolean = true, block: suspend () -> DataResult<T?>) : DataResult<T?> {
        return try {
            val result =  block()
            return when
            {
                // The message must match exactly, including the trailing period; any other failure
                // is returned unchanged.
                refresh && result.isSuccess.not() && result.message == "Unauthenticated." -> {
                    refreshToken()
                    // The block reads the token property when it runs, so the rerun sends the
                    // value the refresh just stored; if the refresh failed, it sends the old token
                    // again.
                    block()
                }
                else -> result
            }
        }
        catch (e: Exception)
        {
            // A cancelled caller (e.g. a captcha fetch replaced by the next one) stops here, with
            // no error to show.
            if (e is CancellationException) throw e
            // Connection resets, unknown hosts and timeouts map to one localized network message,
            // and JSON parse errors map to another. Anything else keeps its own message or,
            // without one, the exception's class name.
            val message = when (e) {
                is StreamResetException, is UnknownHostException, is SocketTimeoutException ->
                    context.getString(R.string.pr_unable_connect_network_try_later)
                is JsonSyntaxException ->
                    context.getString(R.string.pr_data_analysis_failed)
                else -> e.message ?: e.javaClass.simpleName
            }

            // Failures carry no data, so callers get null in place of a body.
            DataResult(false, message, null)
        }
    }
}
