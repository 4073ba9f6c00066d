/*
 * Gives the home screen one action: it sends the push token through the repository inside a
 * coroutine tied to this view model.
 */
package com.veldedex.tcomm.ui.home

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class HomeViewModel @ViewModelInject constructor(
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    fun setPushToken() {
        // Nothing reports the outcome, and the job is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            repository.setPushToken()
        }
    }
}
