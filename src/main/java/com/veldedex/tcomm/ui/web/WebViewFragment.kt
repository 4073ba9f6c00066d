/*
 * Shows a web page in a WebView whose path comes from navigation arguments, with the device locale
 * added as a language query. The WebView is added as an observer of the fragment lifecycle, and
 * back presses walk the page history before leaving. A tag from the app-scoped view model reloads
 * the page when it matches this fragment's tag.
 */
package com.veldedex.tcomm.ui.web

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veldedex.tcomm.R
import com.veldedex.tcomm.SharedViewModel
import com.veldedex.tcomm.databinding.FragmentWebviewBinding
import com.veldedex.tcomm.extension.applicationViewModels
import com.veldedex.tcomm.model.localeToAlias
import com.veldedex.tcomm.util.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class WebViewFragment : Hilt_WebViewFragment(R.layout.fragment_webview) {
    companion object {
        private const val TAG = "WebViewFragment"
        const val LAN_PREFIX = "?lan="
        const val TAG_DEVICE = "device"
        const val TAG_MESSAGE = "message"
        const val ARG_KEY_PATH = "path"
        const val ARG_KEY_TAG = "tag"
        const val ARG_KEY_IS_ROOT = "isRoot"
    }

    private val sharedViewModel: SharedViewModel by applicationViewModels()
    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and reading it outside that window
     * throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    private val webViewFragmentArgs: WebViewFragmentArgs by navArgs()

    /**
     * Inserts the language query before the first '#', so "index.html#/home" becomes
     * "index.html?lan=<alias>#/home". A path without '#', or one that already contains "?lan=", is
     * returned unchanged.
     */
    private fun getPathWithLocale(): String {
        if (!webViewFragmentArgs.path.contains(LAN_PREFIX)) {
            return webViewFragmentArgs.path.replaceFirst(
                "#",
                LAN_PREFIX + resources.configuration.locales[0].localeToAlias() + "#"
            )
        } else {
            return webViewFragmentArgs.path
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWebviewBinding.bind(view)
        Logger.i(TAG, "path: ${webViewFragmentArgs.path}")
        Logger.i(TAG, "path with locale: ${getPathWithLocale()}")
        lifecycle.addObserver(binding.webview)
        binding.webview.loadUrl(getPathWithLocale())

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Order of handling: in-page history comes first. After that, a root page sends
                // the task to the background, and any other page pops the nav stack, finishing the
                // activity if nothing could be popped.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    if (webViewFragmentArgs.isRoot) {
                        requireActivity().moveTaskToBack(true)
                    } else {
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observe() {
        sharedViewModel.needUpdateTag.observeInFragment(this) {
            // An empty tag never triggers a reload, even when this fragment's own tag is also
            // empty.
            if (it.isNotEmpty() && it == webViewFragmentArgs.tag) {
                binding.webview.reload()
            }
            Logger.i(TAG, "Tag: $it")
        }
    }
}
