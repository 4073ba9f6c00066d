/*
 * Lets the user edit their display name: the fragment binds its layout to EditNameViewModel, seeds
 * the view model's name from the activity-scoped logged-in user, and passes the typed text to the
 * view model when Save is tapped. On success it copies the view model's name into MainViewModel,
 * shows a confirmation snackbar and pops back, while view-model errors appear as snackbars. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package com.veldedex.tcomm.ui.profile.personal.name

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentEditNameBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.showSnackShort
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditNameFragment : Hilt_EditNameFragment(R.layout.fragment_edit_name) {

    private var _binding: FragmentEditNameBinding? = null
    /**
     * Throws if read before bind or after onDestroyView, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: EditNameViewModel by viewModels()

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
        // Binds the view already inflated from the constructor's layout; a null result leaves
        // _binding null and the next binding access throws.
        _binding = DataBindingUtil.bind<FragmentEditNameBinding>(view)?.apply {
            viewmodel = viewModel
            // Gives layout LiveData expressions the view's lifecycle so they stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        
        binding.titleView.apply {
            backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            titleTv.setText(R.string.ba_edit_name)
            actionTv.setText(R.string.ba_save)
            actionTv.setOnClickListener {
                hideSoftKeyboard()
                // Sends the EditText's current text, not the view model's name LiveData, for
                // validation and saving.
                viewModel.updateName(binding.nameEt.text.toString())
            }
        }
    }

    private fun observe() {
        // Fires with the current user and again on every later change, each time overwriting the
        // view model's name.
        mainViewModel.loginUser.observe(viewLifecycleOwner){
            it?.let {
                viewModel.syncName(it.name)
            }
        }
        viewModel.success.observe(viewLifecycleOwner){
            // Comparing with true also skips a null value.
            if (it == true) {
                mainViewModel.updateUserName(viewModel.name.value?:"")
                showSnackShort(getString(R.string.pr_saved_successfully))
                findNavController().popBackStack()
            }
        }
        viewModel.error.observeInFragment(this){ it?.let {
            showSnackShort(it.msg)
        }}
    }


}
