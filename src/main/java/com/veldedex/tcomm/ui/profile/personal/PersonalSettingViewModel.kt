/*
 * Carries out logout for the personal-settings screen. It calls the repository in viewModelScope
 * and reports a failed result on the error LiveData from BaseViewModel. It then clears the stored
 * password, turns off auto-login and sets success, whether or not the server call worked. The
 * fragment watches success to leave the screen.
 */
package com.veldedex.tcomm.ui.profile.personal

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.ui.base.BaseViewModel
import com.veldedex.tcomm.util.DataStoreManager
import com.veldedex.tcomm.util.SharePreferenceManager
import kotlinx.coroutines.launch

class PersonalSettingViewModel @ViewModelInject constructor(
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /**
     * Only ever set to true here, and nothing resets it.
     */
    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    fun logout() {
        viewModelScope.launch {
            val result = repository.logout()
            if (!result.isSuccess) {
                // Set before success below, so observers get the error first and then the success
                // signal.
                _error.value = VMError.NetworkError(result.message)
            }

            // Local credentials are cleared even if the server call failed
            dataStoreManager.setPassword("")
            // Cleared alongside the empty password so no saved login is attempted on a later
            // start.
            SharePreferenceManager.setAutoLogin(false)
            _success.value = true
        }
    }
}
