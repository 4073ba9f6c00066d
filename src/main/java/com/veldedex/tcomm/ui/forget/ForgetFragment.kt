/*
 * Drives the password-reset screen: it fills the account field from the navigation argument, shows
 * the view model's captcha image and, on confirm, hides the keyboard and passes the typed account
 * and captcha text to resetPassword. Results come back through three observed streams: a new
 * captcha image, a success flag that shows a long snackbar and leaves the screen, and errors that
 * show a short snackbar and usually request a fresh captcha. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.veldedex.tcomm.ui.forget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.databinding.FragmentForgetBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.setBase64
import com.veldedex.tcomm.extension.showSnackLong
import com.veldedex.tcomm.extension.showSnackShort
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ForgetFragment : Hilt_ForgetFragment(R.layout.fragment_forget) {

    private var _binding: FragmentForgetBinding? = null
    /**
     * Throws if read before bind or after onDestroyView, so listeners and observers may only touch
     * it while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ForgetViewModel by viewModels()

    private val args by navArgs<ForgetFragmentArgs>()

    /**
     * Lazy, so getString runs once on first use, which is in bind, after the fragment is attached;
     * the format argument is EMAIL_VALIDITY followed by the minutes text.
     */
    private val tipsStr: String by lazy {
        getString(R.string.pr_tips_after_submitting_reset_password, EMAIL_VALIDITY + getString(R.string.ba_a_minutes))
    }
    private val successTipsStr: String by lazy {
        getString(R.string.pr_password_reset_email_hours, EMAIL_VALIDITY + getString(R.string.ba_a_minutes))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
        // Requests a captcha on every view creation; refreshCaptcha cancels any running cycle
        // first, so repeated calls do not stack timers.
        viewModel.refreshCaptcha()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bind(view: View) {
        _binding = FragmentForgetBinding.bind(view)

        binding.titleView.backIv.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tipTv.text = tipsStr
        binding.accountEdit.setText(args.account)
        binding.verificationCodeIv.setOnClickListener {
            viewModel.refreshCaptcha()
        }
        binding.verificationCodeChangeTv.setOnClickListener {
            viewModel.refreshCaptcha()
        }
        binding.confirmBtn.setOnClickListener {
            hideSoftKeyboard()
            viewModel.resetPassword(
                account = binding.accountEdit.text.toString(),
                captchaCode = binding.verificationCodeEt.text.toString(),
            )
        }
    }

    private fun observe() {
        viewModel.captcha.observe(viewLifecycleOwner) {
            it?.let { captcha ->
                binding.verificationCodeIv.setBase64(captcha.image)
            }
        }

        viewModel.success.observe(viewLifecycleOwner) {
            if (it == true) {
                showSnackLong(successTipsStr)
                findNavController().popBackStack()
            }
        }

        viewModel.error.observeInFragment(this) {
            it?.let { error ->
                showSnackShort(error.msg)
                // A failed refresh is not retried here, because retrying would post another
                // CaptchaRefreshError and loop for as long as fetching keeps failing.
                if (error !is VMError.CaptchaRefreshError) {
                    viewModel.refreshCaptcha()
                }
            }
        }
    }

    companion object {

        private const val EMAIL_VALIDITY = "60"
    }
}
