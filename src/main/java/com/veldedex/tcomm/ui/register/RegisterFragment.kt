/*
 * Builds the sign-up screen by wiring the form's views to RegisterViewModel and reacting to its
 * captcha, success and error LiveData. onViewCreated binds the views first, then picks a default
 * language, then starts observing, and only then asks for the first captcha. Each new captcha
 * redraws the image. Success shows a message and returns to the previous screen. Any error other
 * than a failed captcha fetch also requests a new captcha, so the next attempt is made against a
 * fresh image.
 */
package com.veldedex.tcomm.ui.register

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.databinding.FragmentRegisterBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.setBase64
import com.veldedex.tcomm.extension.showSnackLong
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.model.Language
import com.veldedex.tcomm.model.languageSet
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RegisterFragment : Hilt_RegisterFragment(R.layout.fragment_register) {

    private val viewModel: RegisterViewModel by viewModels()
    private var _binding: FragmentRegisterBinding? = null
    /**
     * Reading this before bind or after onDestroyView throws, so it is used only from view
     * callbacks that run between those two points.
     */
    private val binding get() = _binding!!

    /**
     * Holds the language sent with signUp; the first entry is only a placeholder until
     * chooseDefaultLanguage runs or the user picks from the dropdown.
     */
    private var language: Language = languageSet[0]
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before observe is called, because the observers write to binding
        // views.
        bind(view)
        chooseDefaultLanguage()
        observe()
        viewModel.refreshCaptcha()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    private fun bind(view: View) {
        _binding = FragmentRegisterBinding.bind(view)
        binding.apply {
            titleView.backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            verificationCodeIv.setOnClickListener {
                viewModel.refreshCaptcha()
            }
            verificationCodeChangeTv.setOnClickListener {
                viewModel.refreshCaptcha()
            }
            
            languageTextField.apply {
                // The cast requires the layout to place an AutoCompleteTextView inside this text
                // field.
                val ac = editText as AutoCompleteTextView
                ac.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.view_language_item,
                        languageSet
                    )
                )
                // position indexes languageSet directly, the same list the adapter displays.
                ac.setOnItemClickListener { _, _, position, _ ->
                    language = languageSet[position]
                }
            }
            
            signUpBtn.setOnClickListener {
                hideSoftKeyboard()
                viewModel.signUp(
                    nameEdit.text.toString(),
                    accountEdit.text.toString(),
                    passwordEdit.text.toString(),
                    passwordConfirmEdit.text.toString(),
                    language,
                    verificationCodeEt.text.toString()
                )
            }

            loginTv.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun observe() {
        viewModel.captcha.observe(viewLifecycleOwner) {
            it?.let { binding.verificationCodeIv.setBase64(it.image) }
        }
        viewModel.success.observe(viewLifecycleOwner) {
            if (it == true) {
                showSnackLong(getString(R.string.pr_registration_successful_email_activate))
                findNavController().popBackStack()
            }
        }
        viewModel.error.observeInFragment(this) {
            if (it != null) {
                showSnackShort(it.msg)
                // A failed captcha fetch does not start another fetch here, so one failure cannot
                // set off a loop of requests.
                if (it !is VMError.CaptchaRefreshError)
                    viewModel.refreshCaptcha()
            }
        }
    }

    private fun chooseDefaultLanguage() {
        var index = languageSet.indexOfFirst {
            it.locale == Locale.getDefault()
        }
        // When no entry matches the device locale, indexOfFirst gives -1, and the code falls back
        // to the first entry.
        if (index == -1) index = 0
        language = languageSet[index]
    }

}
