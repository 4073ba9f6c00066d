package com.veldedex.tcomm

/**
 * An error a ViewModel posts for its screen; msg is the text shown to the user.
 */
sealed class VMError(val msg: String) {
    class NetworkError(msg: String) : VMError(msg)
    class UICheckError(msg: String) : VMError(msg)
    class CaptchaRefreshError(msg: String) : VMError(msg)
    object CaptchaInvalidError : VMError(App.context.getString(R.string.pr_fillin_verification_code))
}
