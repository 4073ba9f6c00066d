package com.veldedex.tcomm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * App-wide: asks the web page with a given tag to reload.
 */
class SharedViewModel : ViewModel() {
    private val _needUpdateTag = UnPeekLiveData<String>()
    val needUpdateTag: ProtectedUnPeekLiveData<String> = _needUpdateTag

    fun updatePage(tag: String) {
        _needUpdateTag.value = tag
    }
}
