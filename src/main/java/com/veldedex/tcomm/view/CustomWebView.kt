/*
 * A WebView that loads pages with its own user agent and treats custom-scheme links from the app's
 * HTTPS host as native commands, served through the FunctionOwner callbacks below. The injected
 * fragment supplies navigation, the activity-result launcher and the shared view model, and each
 * callback answers the page by invoking its onComplete with a FunctionResult. As a lifecycle
 * observer it forwards resume and pause to the WebView and tears itself down on destroy. addDevice
 * stores its callback before launching, so the launcher result reports to it once.
 */
package com.veldedex.tcomm.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.App
import com.veldedex.tcomm.R
import com.veldedex.tcomm.SharedViewModel
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.extension.applicationViewModels
import com.veldedex.tcomm.extension.hide
import com.veldedex.tcomm.scheme.FunctionOwner
import com.veldedex.tcomm.scheme.FunctionResult
import com.veldedex.tcomm.scheme.SchemeParser
import com.veldedex.tcomm.scheme.isCustomScheme
import com.veldedex.tcomm.ui.results.AddDeviceContract
import com.veldedex.tcomm.ui.web.WebViewFragmentArgs
import com.veldedex.tcomm.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint(android.webkit.WebView::class)
@WithFragmentBindings
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : Hilt_CustomWebView(context, attrs, defStyleAttr), DefaultLifecycleObserver, FunctionOwner {

    @Inject
    lateinit var fragment: Fragment

    @Inject
    lateinit var repository: Repository

    /**
     * Built from "android-tcomm-" plus the installed versionName, e.g. "android-tcomm-1.2.0";
     * lazy, so the package lookup runs once, when init sets the user agent.
     */
    private val customUserAgent by lazy {
        "android-tcomm-${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
    }

    /**
     * Main-thread scope for getToken; clean() cancels it, dropping any token request still
     * running.
     */
    private val scope = MainScope()

    /**
     * Resolved through the injected fragment, so it is only usable after injection; the shown code
     * reads it only in needUpdate.
     */
    private val sharedViewModel: SharedViewModel by fragment.applicationViewModels()

    // Reports the scanned identifier to the pending callback once, then resets it.
    private val addDeviceLauncher: ActivityResultLauncher<Unit> =
        fragment.registerForActivityResult(AddDeviceContract()) { identifier ->
            val result = if (identifier.qr.isEmpty() && identifier.mac.isEmpty()) FunctionResult(FunctionResult.RESULT_CANCEL) else {
                // Success is reported when either value is present, so one of the two args may be
                // empty.
                FunctionResult(FunctionResult.RESULT_SUCCESS).apply {
                    setArg(FunctionResult.KEY_DEVICE_QR, identifier.qr)
                    setArg(FunctionResult.KEY_DEVICE_MAC, identifier.mac)
                }
            }
            deviceIdentifierReport(result)
            // Resetting to a no-op keeps a later result from reaching a callback that was already
            // answered.
            deviceIdentifierReport = {}

            Logger.i(TAG, "qr: ${identifier.qr}")
            Logger.i(TAG, "mac: ${identifier.mac}")
        }

    /**
     * Holds the onComplete of the latest addDevice; a second call before the result arrives
     * replaces the first, which then gets no answer.
     */
    private var deviceIdentifierReport: ((FunctionResult) -> Unit) = {}

    init {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            allowFileAccess = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            textZoom = 100
            userAgentString = customUserAgent
        }
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request becomes an empty URL, which goes to the default handling.
                val url = request?.url?.toString() ?: ""
                Logger.i(TAG, "shouldOverrideUrlLoading: $url")
                // Custom scheme URLs are native commands handled by the app instead of being loaded;
                // only the app's own pages may run them.
                if (url.isCustomScheme()) {
                    if (Uri.parse(view?.url ?: "").run { scheme == "https" && host == PAGE_HOST }) {
                        SchemeParser(this@CustomWebView).execute(url)
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun clean() {
        // Cancelling first stops a pending getToken from resuming after the view is destroyed.
        scope.cancel()
        clearHistory()
        hide(false, false)
        (parent as ViewGroup).removeView(this)
        stopLoading()
        removeAllViews()
        destroy()
    }

    /**
     * Maps the observed owner's events onto WebView's own onResume and onPause, and destroy onto
     * clean().
     */
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
    override fun onDestroy(owner: LifecycleOwner) = clean()

    /**
     * Runs the script in the current page and discards its return value through the null callback.
     */
    override fun execJs(jsStr: String) = evaluateJavascript("javascript:$jsStr", null)

    override fun open(cmdSeq: String, uri: String, onComplete: (FunctionResult) -> Unit) {
        // The URI opens in a new webview_dest destination, not in this view; success is reported
        // as soon as navigate returns, not when the page loads.
        fragment.findNavController().navigate(R.id.webview_dest, WebViewFragmentArgs(uri).toBundle())
        onComplete(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    override fun close(cmdSeq: String) {
        // When the back stack has nothing left to pop, the hosting activity is finished instead.
        if (!fragment.findNavController().popBackStack()) fragment.requireActivity().finish()
    }

    override fun addDevice(cmdSeq: String, onComplete: (FunctionResult) -> Unit) {
        deviceIdentifierReport = onComplete
        addDeviceLauncher.launch(Unit)
    }

    override fun needUpdate(cmdSeq: String, tag: String, onComplete: (FunctionResult) -> Unit) {
        sharedViewModel.updatePage(tag)
        // Success is reported immediately after the tag is handed over.
        onComplete(FunctionResult(FunctionResult.RESULT_SUCCESS))
    }

    override fun getToken(cmdSeq: String, refresh: Boolean, onComplete: (FunctionResult) -> Unit) {
        scope.launch {
            // With refresh set, the token is refreshed before it is read, so the page gets the new
            // one; otherwise the stored token is returned as is.
            if (refresh) repository.refreshToken()
            val result = FunctionResult(FunctionResult.RESULT_SUCCESS).apply {
                setArg(FunctionResult.KEY_TOKEN, repository.token)
            }
            onComplete(result)
        }
    }

    companion object {
        private const val TAG = "CustomWebView"
        private const val PAGE_HOST = "app.example"
    }
}
