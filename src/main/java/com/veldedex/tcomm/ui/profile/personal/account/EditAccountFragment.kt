/*
 * Screen for changing the account email after confirming the current password. Tapping save hides
 * the keyboard and passes the typed password and new account to EditAccountViewModel. When that
 * view model's account value turns non-empty, the fragment copies it into the activity-scoped
 * MainViewModel, shows a confirmation and pops back. Errors from the view model appear as
 * snackbars.
 */
package com.veldedex.tcomm.ui.profile.personal.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentEditAccountBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.showSnackShort
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditAccountFragment : Hilt_EditAccountFragment(R.layout.fragment_edit_account) {

    private var _binding: FragmentEditAccountBinding? = null
    /**
     * Throws if read before bind() runs or after onDestroyView clears _binding, so use it only
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the updated account is visible to other fragments that share this
     * activity's MainViewModel.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<EditAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view on the back stack.
        _binding = null
    }

    private fun bind(view: View) {
        _binding = FragmentEditAccountBinding.bind(view)
        binding.titleView.apply {
            backIv.setOnClickListener { findNavController().popBackStack() }
            titleTv.setText(R.string.mo_edit_account)
            actionTv.setText(R.string.ba_save)
            // The password field comes first, matching updateAccount's parameter order, not the
            // on-screen order of the arguments' names.
            actionTv.setOnClickListener {
                hideSoftKeyboard()
                viewModel.updateAccount(binding.passwordEt.text.toString(), binding.newAccountEt.text.toString())
            }
        }
    }

    private fun observe() {
        viewModel.account.observe(viewLifecycleOwner) {
            // The view model starts with "", so this skips the initial emission instead of closing
            // the screen on open.
            if (it.isNullOrEmpty()) return@observe

            mainViewModel.updateUserAccount(it)
            showSnackShort(getString(R.string.pr_saved_successfully))
            findNavController().popBackStack()
        }
        viewModel.error.observeInFragment(this) {
            it?.apply {
                showSnackShort(msg)
            }
        }
        // Observed only so the stored password is loaded for validation
        viewModel.currentPassword.observe(viewLifecycleOwner) {
        }
    }
}
