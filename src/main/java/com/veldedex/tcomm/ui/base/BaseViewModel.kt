/*
 * Base view model that keeps the SavedStateHandle for subclasses and gives them a writable error
 * channel, exposed outside only under the ProtectedUnPeekLiveData type.
 */
package com.veldedex.tcomm.ui.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.veldedex.tcomm.VMError

open class BaseViewModel(
    protected val savedStateHandle: SavedStateHandle
) : ViewModel() {
    protected val _error = UnPeekLiveData<VMError>()
    val error: ProtectedUnPeekLiveData<VMError> = _error
}
