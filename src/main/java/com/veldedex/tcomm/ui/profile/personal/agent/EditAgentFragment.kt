/*
 * Lets the user submit a new agent email that is guarded by an image captcha. The layout is bound
 * to the activity-scoped MainViewModel for display. Saving and captcha refreshes go to this
 * screen's own EditAgentViewModel, and the fragment reacts to that view model's captcha, success
 * and error streams. On success it copies the entered email into MainViewModel and pops back.
 */
package com.veldedex.tcomm.ui.profile.personal.agent

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.databinding.FragmentEditAgentBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.setBase64
import com.veldedex.tcomm.extension.showSnackShort
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改代理
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditAgentFragment : Hilt_EditAgentFragment(R.layout.fragment_edit_agent) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<EditAgentViewModel>()
    /**
     * Reading binding before bind runs or after onDestroyView throws, so use it only while the
     * view exists.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: FragmentEditAgentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
        // The first captcha is requested only after the listeners and observers are in place, so
        // its image shows as soon as the screen opens.
        viewModel.refreshCaptcha()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    private fun bind(view: View) {
        _binding = DataBindingUtil.bind<FragmentEditAgentBinding>(view)?.apply {
            viewmodel = mainViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        binding.titleView.apply {
            backIv.setOnClickListener { findNavController().popBackStack() }
            titleTv.setText(R.string.ba_a_changing_filling)
            actionTv.setText(R.string.ba_save)
            actionTv.setOnClickListener {
                hideSoftKeyboard()
                // A save is sent only when the captcha section is visible; otherwise the user is
                // told to contact a superior to change the channel.
                if (binding.verificationLayout.visibility == View.VISIBLE) {
                    viewModel.updateAgent(binding.agentEt.text.toString(), binding.verificationCodeEt.text.toString())
                } else {
                    showSnackShort(getString(R.string.ba_a_contact_superior_change_channel))
                }
            }
        }
        binding.verificationCodeIv.setOnClickListener { viewModel.refreshCaptcha() }
        binding.verificationCodeChangeTv.setOnClickListener { viewModel.refreshCaptcha() }
    }

    private fun observe() {
        viewModel.captcha.observe(viewLifecycleOwner) { captcha ->
            if (captcha != null) {
                binding.verificationCodeIv.setBase64(captcha.image)
            }
        }
        viewModel.success.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // The shared user state takes the field's text as it stands when success arrives.
                mainViewModel.updateUserAgentEmail(binding.agentEt.text.toString())
                showSnackShort(getString(R.string.pr_saved_successfully))
                findNavController().popBackStack()
            }
        }
        viewModel.error.observeInFragment(this) { vmError ->
            if (vmError != null) {
                showSnackShort(vmError.msg)
                // Every other error, such as an empty field or a failed save, gets a new captcha
                // so the next attempt uses a fresh code. A failed refresh is not retried here,
                // because each retry that failed would post another refresh error and loop.
                if (vmError !is VMError.CaptchaRefreshError) {
                    viewModel.refreshCaptcha()
                }
            }
        }
    }
}
