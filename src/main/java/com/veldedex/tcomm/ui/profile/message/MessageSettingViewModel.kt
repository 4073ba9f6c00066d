/*
 * Holds the editable message-setting switches as LiveData that the layout binds to, and sends them
 * to the repository on save. The five push switches start as true until syncConfig replaces them.
 * The battery switch starts from the device's actual state. The outcome is reported through
 * success on a good result, or through the inherited _error.
 */
package com.veldedex.tcomm.ui.profile.message

import android.content.Context

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.extension.isIgnoringBatteryOptimizations
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.isChinaTimeZone

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.launch

class MessageSettingViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val pushNotifySwitch = MutableLiveData(true)

    val alarmSeriousSwitch = MutableLiveData(true)

    val alarmGeneralSwitch = MutableLiveData(true)

    val pushAppSwitch = MutableLiveData(true)

    val pushEmailSwitch = MutableLiveData(true)

    /**
     * Read once at creation; it is refreshed only through updateBatterySetting.
     */
    val ignoreBatteryOptimizationsSwitch = MutableLiveData(appContext.isIgnoringBatteryOptimizations())

    // The battery optimization setting is only shown outside the China time zone
    val showIgnoreSetting = liveData {
        emit(!isChinaTimeZone())
    }

    /**
     * Only ever set to true; a failed save leaves it unchanged.
     */
    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    fun syncConfig(
        pushSwitch: Boolean,
        seriousSwitch: Boolean,
        generalSwitch: Boolean,
        appSwitch: Boolean,
        emailSwitch: Boolean,
    ) {
        this.pushNotifySwitch.value = pushSwitch
        this.alarmSeriousSwitch.value = seriousSwitch
        this.alarmGeneralSwitch.value = generalSwitch
        this.pushAppSwitch.value = appSwitch
        this.pushEmailSwitch.value = emailSwitch
    }

    /**
     * Leaves pushNotifySwitch itself untouched and clears only the four dependent switches.
     */
    fun disablePush() {
        alarmSeriousSwitch.value = false
        alarmGeneralSwitch.value = false
        pushAppSwitch.value = false
        pushEmailSwitch.value = false
    }

    fun updateBatterySetting() {
        // Called after the system screen returns, so the switch shows what the user actually chose
        // there.
        ignoreBatteryOptimizationsSwitch.value = appContext.isIgnoringBatteryOptimizations()
    }

    fun save() {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            // Any null switch is sent as true, which matches the initial values.
            val result = repository.changePushSettings(
                pushNotifySwitch.value ?: true,
                alarmSeriousSwitch.value ?: true,
                alarmGeneralSwitch.value ?: true,
                pushAppSwitch.value ?: true,
                pushEmailSwitch.value ?: true,
            )
            if (result.isSuccess) {
                _success.value = true
            } else {
                // Passes the result's message on to observers of the base error LiveData.
                _error.value = VMError.NetworkError(result.message)
            }
        }
    }
}
