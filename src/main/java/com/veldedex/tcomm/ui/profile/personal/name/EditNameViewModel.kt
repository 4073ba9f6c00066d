/*
 * Holds the edited name, checks a submitted name, and asks the repository to change it inside
 * viewModelScope. Results go out through LiveData: success becomes true, or _error from
 * BaseViewModel gets a UI-check or network error for the fragment to show.
 */
package com.veldedex.tcomm.ui.profile.personal.name

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.ui.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

class EditNameViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Stays empty until syncName supplies the logged-in user's name.
     */
    val name = MutableLiveData("")
    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    fun syncName(currentName: String) {
        name.value = currentName
    }

    fun updateName(newName: String){
        viewModelScope.launch {
            // A failed check has already posted its error, so the coroutine ends without calling
            // the repository or touching success.
            if (!checkParameter(newName)) return@launch
            val res = repository.changeName(newName)
            if (res.isSuccess) {
                // Nothing here resets success to false after it is set.
                _success.value = true
            }else{
                _error.value = VMError.NetworkError(res.message)
            }
        }
    }


    // Rejects empty names and names longer than 50 characters, posting the reason as an error
    private fun checkParameter(name:String):Boolean{
        // Branches are checked in order: an empty name reports the fill-in message even though it
        // would pass the length check. A name of only spaces is not empty and passes.
        when {
            name.isEmpty() -> {
                _error.value = VMError.UICheckError(appContext.getString(R.string.pr_fillin_your_name))
                return false
            }
            // For example, 50 characters passes and 51 fails.
            name.length > 50 -> {
                _error.value = VMError.UICheckError(appContext.getString(R.string.pr_maximum_character_limit_exceeded))
                return false
            }
        }
        return true
    }


}
