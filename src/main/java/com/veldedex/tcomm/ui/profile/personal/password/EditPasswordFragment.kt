/*
 * Screen where the user types the old password and the new one twice; the save action in the title
 * bar passes the three texts to the view model, and the fragment reacts to what it posts back. On
 * success it shows a snackbar, navigates to the start screen, logs out through the activity-scoped
 * model and flags the back-stack entry at index 1 with the logout key. Errors are shown as
 * snackbars.
 */
package com.veldedex.tcomm.ui.profile.personal.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentEditPasswordBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.ui.start.StartFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditPasswordFragment : Hilt_EditPasswordFragment(R.layout.fragment_edit_password) {
    /**
     * Set in bind and cleared in onDestroyView, so binding may only be read while the view exists;
     * reading it after that throws.
     */
    private var _binding: FragmentEditPasswordBinding? = null
    private val binding get() = _binding!!
    private val viewModel: EditPasswordViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bind(view: View) {
        _binding = FragmentEditPasswordBinding.bind(view)

        binding.titleView.apply {
            backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            titleTv.setText(R.string.mo_edit_password)
            actionTv.setText(R.string.ba_save)
            actionTv.setOnClickListener {
                hideSoftKeyboard()
                viewModel.updatePassword(
                    binding.oldPasswordEt.text.toString(),
                    binding.newPasswordEt.text.toString(),
                    binding.newPasswordConfirmEt.text.toString()
                )
            }
        }
    }

    private fun observe() {
        // The empty observer keeps the liveData builder active, so currentPassword.value holds the
        // stored password that the view model's check compares against.
        viewModel.currentPassword.observe(viewLifecycleOwner) {}

        viewModel.success.observe(viewLifecycleOwner) {
            if (it == true) {
                showSnackShort(getString(R.string.pr_saved_successfully))

                /**
                 * 密码修改完成后，返回登陆页面，再重新登陆
                 */
                findNavController().navigate(R.id.action_edit_password_dest_to_start_dest)
                mainViewModel.logout()
                // Sets KEY_LOGOUT to true in the saved state of the back-stack entry at index 1
                // only; entries at other positions are left unchanged.
                findNavController().backStack.forEachIndexed { index, backStackEntry ->
                    if (index == 1) {
                        backStackEntry.savedStateHandle[StartFragment.KEY_LOGOUT] = true
                    }
                }
            }
        }

        viewModel.error.observeInFragment(this) {
            it?.let { vmError ->
                showSnackShort(vmError.msg)
            }
        }
    }
}
