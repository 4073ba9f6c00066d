/*
 * Keeps the torch on/off state for the QR scanner screen; switchFlash flips it, and the fragment
 * observes flashEnable to switch the camera torch.
 */
package com.veldedex.tcomm.ui.device.qr

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldedex.tcomm.ui.base.BaseViewModel

class AddDeviceQRCodeViewModel @ViewModelInject constructor(@Assisted savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    private val _flashEnable = MutableLiveData<Boolean>()
    val flashEnable: LiveData<Boolean> = _flashEnable

    fun switchFlash() {
        // An unset value counts as false, so the first call sets true.
        _flashEnable.value = !(_flashEnable.value ?: false)
    }
}
