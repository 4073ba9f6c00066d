/*
 * Runs the message settings screen by binding its layout to MessageSettingViewModel and keeping
 * that view model in step with the logged-in user held in the activity-scoped MainViewModel. User
 * values flow in through syncConfig. Turning the master push switch off clears the sub-switches. A
 * change to the battery switch opens the system battery-optimization request. A successful save
 * copies the switch values back into MainViewModel and leaves the screen.
 */
package com.veldedex.tcomm.ui.profile.message

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.veldedex.tcomm.MainViewModel
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.FragmentMessageSettingBinding
import com.veldedex.tcomm.extension.isIgnoringBatteryOptimizations
import com.veldedex.tcomm.extension.showSnackShort
import com.veldedex.tcomm.ui.results.BatteryOptimizations

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MessageSettingFragment base class, which performs the injection that the
 * view model delegates below rely on.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MessageSettingFragment : Hilt_MessageSettingFragment(R.layout.fragment_message_setting) {

    private var _binding: FragmentMessageSettingBinding? = null

    /**
     * Valid only between bind in onViewCreated and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val viewModel by viewModels<MessageSettingViewModel>()

    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * started; the callback rereads the real system state instead of trusting the returned result.
     */
    private val batteryOptimizationsLauncher = registerForActivityResult(BatteryOptimizations()) {
        viewModel.updateBatterySetting()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind(view)
        observe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept while the fragment sits on the
        // back stack.
        _binding = null
    }

    private fun bind(view: View) {
        _binding = DataBindingUtil.bind<FragmentMessageSettingBinding>(view)?.apply {
            viewmodel = this@MessageSettingFragment.viewModel
            // Makes LiveData-backed expressions in the layout follow the view lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        binding.titleView.apply {
            backIv.setOnClickListener {
                findNavController().popBackStack()
            }
            titleTv.setText(R.string.mo_message_settings)
            actionTv.setText(R.string.ba_save)
            actionTv.setOnClickListener {
                viewModel.save()
            }
        }
    }

    private fun observe() {
        // Every emission overwrites the switches with the user's stored values, including unsaved
        // edits; a null user leaves them unchanged.
        mainViewModel.loginUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                viewModel.syncConfig(
                    it.pushSwitch,
                    it.highAlarmPushSwitch,
                    it.commonAlarmPushSwitch,
                    it.appPushSwitch,
                    it.emailPushSwitch,
                )
            }
        }

        viewModel.pushNotifySwitch.observe(viewLifecycleOwner) {
            // Only reacts to false; switching push back on does not restore the sub-switches.
            if (it == false) {
                viewModel.disablePush()
            }
        }

        viewModel.ignoreBatteryOptimizationsSwitch.observe(viewLifecycleOwner) {
            // Launches only when the switch differs from the actual system state, so the value
            // written back by updateBatterySetting matches and does not launch the request again.
            if (it != requireContext().isIgnoringBatteryOptimizations()) {
                if (it == true) {
                    batteryOptimizationsLauncher.launch(true)
                } else {
                    batteryOptimizationsLauncher.launch(false)
                }
            }
        }

        viewModel.success.observe(viewLifecycleOwner) {
            if (it == true) {
                // Updates the shared user so that later loginUser emissions carry the saved values
                // rather than the old ones.
                mainViewModel.updatePushSetting(
                    viewModel.pushNotifySwitch.value ?: false,
                    viewModel.alarmSeriousSwitch.value ?: false,
                    viewModel.alarmGeneralSwitch.value ?: false,
                    viewModel.pushAppSwitch.value ?: false,
                    viewModel.pushEmailSwitch.value ?: false,
                )

                showSnackShort(getString(R.string.pr_saved_successfully))
                findNavController().popBackStack()
            }
        }
    }
}
