/*
 * Drives the login screen by binding the layout to LoginViewModel, passing taps to it and reacting
 * to its LiveData. Observers, back handling, captcha checking and auto-login are set up only when
 * the current navigation destination is login_dest; otherwise only the click listeners are bound.
 * A non-null user navigates to home and is handed to the activity-scoped MainViewModel. An error
 * shows a snackbar, turns auto-login off and, unless it is a captcha refresh failure, checks again
 * whether a captcha is needed.
 */
package com.veldedex.tcomm.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.databinding.FragmentLoginBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.setBase64
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.util.SharePreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LoginFragment: Hilt_LoginFragment(R.layout.fragment_login) {

    private var _binding: FragmentLoginBinding? = null
    /**
     * Valid only between bind in onViewCreated and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        val currentNavDest = findNavController().currentDestination?.id
        // When the controller reports any other destination, none of the observers below exist, so
        // login results, captchas and errors are not shown.
        if (currentNavDest == R.id.login_dest) {
            observe()

            // move to back when user click back press
            val backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Sends the whole task to the background instead of popping the login screen,
                    // so back never leaves it for an earlier destination.
                    requireActivity().moveTaskToBack(true)
                }
            }
            // Registered with the view lifecycle, so the callback is removed along with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

            // specify languageCode
            viewModel.setInitLanguage()
            // The answer comes back through shouldShowCaptcha, whose observer fetches a captcha
            // when it is true.
            viewModel.checkShouldShowCaptcha()
            // Waits 300 ms before reading the stored auto-login flag. A failed auto-login reaches
            // the error observer, which turns the flag off.
            lifecycleScope.launch {
                delay(300)
                if (SharePreferenceManager.isAutoLogin()) {
                    viewModel.autoLogin()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bind(view: View) {
        // The view must come from a data-binding layout, because binding is dereferenced on the
        // next lines.
        _binding = DataBindingUtil.bind<FragmentLoginBinding>(view)?.apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        binding.verificationCodeIv.setOnClickListener { viewModel.refreshCaptcha() }
        binding.verificationCodeChangeTv.setOnClickListener { viewModel.refreshCaptcha() }
        // Passes the raw text of all three fields, empty strings included; no checks are made
        // here.
        binding.loginBtn.setOnClickListener {
            hideSoftKeyboard()
            val account = binding.accountEdit.text.toString()
            val password = binding.passwordEdit.text.toString()
            val verificationCode = binding.verificationCodeEt.text.toString()
            viewModel.login(account, password, verificationCode)
        }
        binding.registerTv.setOnClickListener {
            findNavController().navigate(R.id.action_login_dest_to_register_dest)
        }
        binding.forgetTv.setOnClickListener {
            val nav = findNavController()
            // Pre-fills the forget screen with whatever is typed in the account field, possibly
            // empty.
            nav.navigate(LoginFragmentDirections.actionLoginDestToForgetDest(
                binding.accountEdit.text.toString()))
        }
    }

    private fun observe() {
        // Null users are ignored. Navigation happens before MainViewModel is told of the login.
        viewModel.loginUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                findNavController().navigate(R.id.action_login_dest_to_home_dest)
                mainViewModel.loginSuccess(it)
            }
        }
        viewModel.shouldShowCaptcha.observe(viewLifecycleOwner) { shouldDo ->
            if (shouldDo == true) viewModel.refreshCaptcha()
        }
        viewModel.captcha.observe(viewLifecycleOwner) { captcha ->
            captcha?.let { binding.verificationCodeIv.setBase64(it.image) }
        }
        viewModel.error.observeInFragment(this) { err ->
            err?.let {
                showSnackShort(it.msg)
                viewModel.disableAutoLogin()
                // A failed captcha refresh does not trigger a recheck, which could start another
                // refresh and fail again each time the check reports true.
                if (it !is VMError.CaptchaRefreshError) viewModel.checkShouldShowCaptcha()
            }
        }
    }
}
