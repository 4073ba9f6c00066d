/*
 * Lets the user type a MAC address and save it from the title bar action. The text goes to
 * AddDeviceMacViewModel for checking, and each value it publishes on mac is passed to the
 * activity-scoped AddDeviceViewModel through addMac. Failed checks come back on error and appear
 * as a short snackbar. The binding exists only between onViewCreated and onDestroyView.
 */
package com.veldedex.tcomm.ui.device.mac

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentAddDeviceMacBinding
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.ui.device.AddDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AddDeviceMacFragment :
    Hilt_AddDeviceMacFragment(R.layout.fragment_add_device_mac) {
    private var _binding: FragmentAddDeviceMacBinding? = null
    /**
     * Throws if read before bind runs or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so the MAC handed over here outlives this fragment.
     */
    private val activityViewModel by activityViewModels<AddDeviceViewModel>()
    internal val viewModel by viewModels<AddDeviceMacViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }


    private fun bind(view: View) {
        _binding = FragmentAddDeviceMacBinding.bind(view)
        with(binding) {
            titleView.backIv.setOnClickListener { findNavController().popBackStack() }
            titleView.titleTv.setText(R.string.de_adddevice)
            titleView.actionTv.setText(R.string.ba_save)
            titleView.actionTv.setOnClickListener {
                // The raw text is sent unchecked; the view model decides whether it is accepted.
                viewModel.addDevice(macEt.text.toString())
            }
        }
    }

    private fun observe() {
        viewModel.error.observeInFragment(this) {
            showSnackShort(it.msg)
        }
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.mac.observe(viewLifecycleOwner) {
            activityViewModel.addMac(it)
        }
    }


}
