/*
 * Checks a MAC address string and, if it passes, publishes it on mac. If it fails, the inherited
 * _error is set to a UICheckError with a localized prompt. addDevice runs the check in
 * viewModelScope, so both outcomes are set on the main thread.
 */
package com.veldedex.tcomm.ui.device.mac

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.ui.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

class AddDeviceMacViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {
    private val _mac = MutableLiveData<String>()
    val mac: LiveData<String> =_mac

    fun addDevice(mac: String) {
        viewModelScope.launch{
            if(checkParameter(mac)){
                // LiveData notifies observers even when the same string is set again, so saving
                // twice hands the MAC over twice.
                _mac.value = mac
            }
        }
    }
    /**
     * For example, "00:1A:2B:3C:4D:5E" matches because the first separator ':' is captured and
     * every later pair must use it. "00:1A-2B:3C:4D:5E" fails at the second separator, sets the
     * error and returns false.
     */
    private fun checkParameter(mac: String):Boolean{
        // six hex pairs joined by the same separator, ':' or '-'
        val regex = Regex("^(?:\\p{XDigit}{2}([-:]))(?:\\p{XDigit}{2}\\1){4}\\p{XDigit}{2}$")
        if(mac.isNotEmpty() && mac.matches(regex)){
            return true
        }
        _error.value = VMError.UICheckError(
            msg = appContext.getString(R.string.pr_enter_correct_mac_address)
        )
        return false
    }

}
