/*
 * Language settings screen: tapping the English or Chinese row only records a pending locale in
 * the view model, and the title bar's action button asks the view model to save it. onViewCreated
 * binds the layout first and then observes the view model's results. A successful save shows a
 * short confirmation and pops back. A failed save shows the error's message and keeps the screen
 * open. The binding exists only while the view does: it is set in bind and cleared in
 * onDestroyView.
 */
package com.veldedex.tcomm.ui.profile.language

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentLanguageSettingBinding
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.model.languageSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LanguageSettingFragment :
    Hilt_LanguageSettingFragment(R.layout.fragment_language_setting) {

    private var _binding: FragmentLanguageSettingBinding? = null
    private val viewModel: LanguageSettingViewModel by viewModels()

    /**
     * Non-null accessor that throws if used before bind or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here to
        // avoid holding onto a destroyed view hierarchy.
        _binding = null
    }

    private fun bind(view: View) {
        _binding = DataBindingUtil.bind(view)
        binding.apply {
            // Using the view's lifecycle lets the layout's bound LiveData stop updating once the
            // view is destroyed.
            lifecycleOwner = this@LanguageSettingFragment.viewLifecycleOwner
            viewmodel = viewModel
        }
        with(binding) {
            with(titleView) {
                backIv.setOnClickListener { findNavController().popBackStack() }
                titleTv.setText(R.string.mo_language_settings)
                actionTv.setText(R.string.ba_save)

                actionTv.setOnClickListener { viewModel.save() }
            }
            // Rows map to languageSet by index, so index 0 must be the English entry and index 1
            // the Chinese one. Nothing is persisted until save.
            enLayout.setOnClickListener {
                viewModel.updateLocale(languageSet[0].locale)
            }
            zhLayout.setOnClickListener {
                viewModel.updateLocale(languageSet[1].locale)
            }
        }
    }

    private fun observe() {
        viewModel.apply {
            success.observe(viewLifecycleOwner) {
                // The comparison also rejects a null value, since the LiveData holds a nullable
                // Boolean.
                if (it == true) {
                    val message = getString(R.string.pr_saved_successfully)
                    showSnackShort(message)
                    findNavController().popBackStack()
                }
            }

            error.observeInFragment(this@LanguageSettingFragment) {
                showSnackShort(it.msg)
            }
        }
    }

}
