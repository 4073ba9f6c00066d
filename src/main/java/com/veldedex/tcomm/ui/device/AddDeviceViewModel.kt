/*
 * Holds the MAC and QR strings found while adding a device and exposes them read-only for
 * AddDeviceActivity to observe.
 */
package com.veldedex.tcomm.ui.device

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldedex.tcomm.ui.base.BaseViewModel

class AddDeviceViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    private val _mac = MutableLiveData<String>()
    val mac: LiveData<String>
        get() = _mac

    private val _qr = MutableLiveData<String>()
    val qr: LiveData<String>
        get() = _qr

    /**
     * postValue lets this be called from a background thread. The value reaches observers later,
     * on the main thread.
     */
    fun addMac(mac: String) {
        _mac.postValue(mac)
    }

    fun addQr(qr: String) {
        _qr.postValue(qr)
    }
}
