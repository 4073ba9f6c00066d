/*
 * Shows the personal-settings screen, whose layout is bound to the activity-scoped MainViewModel,
 * with rows that navigate to the edit screens and a logout button. Logout asks for confirmation,
 * then calls the screen's own PersonalSettingViewModel. When that view model reports success, the
 * fragment moves to the start screen, calls MainViewModel.logout and leaves a logout flag in the
 * start destination's saved state. Errors from the screen view model appear as a short snackbar.
 */
package com.veldedex.tcomm.ui.profile.personal

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentPersonaleSettingBinding
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.ui.start.StartFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PersonalSettingFragment : Hilt_PersonalSettingFragment(R.layout.fragment_personale_setting) {

    /**
     * Holds a value only from bind until onDestroyView, so reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: FragmentPersonaleSettingBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PersonalSettingViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the old view hierarchy while it waits on the back
        // stack without a view.
        _binding = null
    }

    private fun bind(view: View) {
        // DataBindingUtil.bind returns null if the view was not inflated from a data-binding
        // layout, and the binding read just below would then throw.
        _binding = DataBindingUtil.bind<FragmentPersonaleSettingBinding>(view)?.apply {
            viewmodel = mainViewModel
            // Using the view lifecycle lets the layout's LiveData expressions stop updating when
            // the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        binding.titleView.apply {
            backIv.setOnClickListener { findNavController().popBackStack() }
            titleTv.setText(R.string.mo_personal_information)
        }

        binding.editNameLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_personal_setting_dest_to_edit_name_dest)
        )

        binding.editAccountLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_personal_setting_dest_to_edit_account_dest)
        )

        binding.editPasswordLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_personal_setting_dest_to_edit_password_dest)
        )

        binding.editAgentLayout.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_personal_setting_dest_to_edit_agent_dest)
        )

        binding.logoutBtn.setOnClickListener {
            confirmLogout()
        }
    }

    private fun observe() {
        // Only a true value acts; null or false leaves the screen as it is.
        viewModel.success.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // Navigating first puts start_dest on the back stack, which getBackStackEntry
                // below needs, since it throws if the destination is absent.
                findNavController().navigate(R.id.action_personal_setting_dest_to_start_dest)
                mainViewModel.logout()
                // Tell the start screen that the user has just logged out
                findNavController().getBackStackEntry(R.id.start_dest).savedStateHandle[StartFragment.KEY_LOGOUT] = true
            }
        }

        viewModel.error.observeInFragment(this) { error ->
            if (error != null) {
                showSnackShort(error.msg)
            }
        }
    }

    private fun confirmLogout() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.pr_are_you_sure_logout)
            // The empty handler just dismisses the dialog.
            setNegativeButton(R.string.mo_cancel) { _, _ -> }
            // Only this button reaches the view model, so a cancelled dialog leaves the session
            // untouched.
            setPositiveButton(R.string.mo_ok) { _, _ ->
                viewModel.logout()
            }
        }.show()
    }
}
