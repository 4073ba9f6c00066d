/*
 * Lets the user list, add and delete labels. On view creation it binds the layout, registers
 * observers on the view model and then asks it to load every label. Adding sends the text field's
 * content, and deleting first asks for confirmation in a dialog. Each successful change comes back
 * as a single added or deleted item, and the fragment applies that item to the adapter instead of
 * reloading the whole list. Errors from the view model show as a short snackbar.
 */
package com.veldedex.tcomm.ui.profile.label

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentLabelManageBinding
import com.veldedex.tcomm.extension.hideSoftKeyboard
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.model.LabelItem
import com.veldedex.tcomm.view.LabelItemAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LabelManageFragment : Hilt_LabelManageFragment(R.layout.fragment_label_manage) {

    /**
     * Valid only while the view exists, from bind until onDestroyView clears it, so observers must
     * use the view lifecycle.
     */
    private var _binding: FragmentLabelManageBinding? = null
    private val binding: FragmentLabelManageBinding
        get() = _binding!!

    internal val viewModel: LabelManageViewModel by viewModels()
    /**
     * Created lazily on first use in bind, and its callback sends a delete tap to the confirmation
     * dialog rather than deleting at once.
     */
    private val labelAdapter by lazy {
        LabelItemAdapter {
            onLabelDelete(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        viewModel.observe()
        viewModel.loadAllLabels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bind(view: View) {
        _binding = FragmentLabelManageBinding.bind(view)
        with(binding.titleView) {
            backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            titleTv.setText(R.string.mo_label_management)
        }
        with(binding.labelRv) {
            // A wrapping flexbox lays the labels out in rows that flow onto a new line when a row
            // is full.
            layoutManager = FlexboxLayoutManager(requireContext())
                .apply {
                    flexWrap = FlexWrap.WRAP
                }
            adapter = labelAdapter
        }
        with(binding.addBtn) {
            setOnClickListener {
                hideSoftKeyboard()
                // The text is sent unchecked, because the view model rejects empty names and names
                // over 20 characters.
                viewModel.addLabel(binding.labelEt.text.toString())
            }
        }
    }

    private fun LabelManageViewModel.observe() {
        allLabels.observe(viewLifecycleOwner) {
            if (it != null) {
                labelAdapter.setData(it)
            }
        }
        addedLabel.observeInFragment(this@LabelManageFragment) {
            if (it != null) {
                labelAdapter.addItem(it)
            }
            // The field is cleared whenever this fires, even with a null item, but a failed add
            // only fires the error, so the typed text stays.
            binding.labelEt.setText("")
        }
        deletedLabel.observeInFragment(this@LabelManageFragment) {
            if (it != null) {
                labelAdapter.removeItem(it)
            }
        }
        error.observeInFragment(this@LabelManageFragment) {
            if (it != null) {
                showSnackShort(it.msg)
            }
        }
    }

    internal fun onLabelDelete(label: LabelItem) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.pr_delete_the_label)
            // Cancel only closes the dialog.
            setNegativeButton(R.string.mo_cancel) { _, _ ->

            }
            setPositiveButton(R.string.ba_delete) { _, _ ->
                viewModel.deleteLabel(label)
            }
            show()
        }
    }
}
