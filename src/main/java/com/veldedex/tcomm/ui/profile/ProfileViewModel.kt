package com.veldedex.tcomm.ui.profile

import android.graphics.Bitmap
import android.net.Uri
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class ProfileViewModel @ViewModelInject constructor(
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle){

    /**
     * Starts empty; observers treat empty as "no new picture".
     */
    private val _pictureUrl=MutableLiveData("")
    val pictureUrl:LiveData<String> =_pictureUrl

    fun uploadPicture(bitmap: Bitmap){
        viewModelScope.launch {
            val result=repository.changePicture(bitmap)
            if (result.isSuccess){
                result.data?.run {
                    // Held until the view applies it (pictureApplied), so a view stopped meanwhile
                    // still gets it.
                    _pictureUrl.value=this.picture
                }
                return@launch
            }
            // Reached only on failure; a success with null data emits nothing.
            _error.value=VMError.NetworkError(result.message)
        }
    }

    fun uploadPicture(uri: Uri){
        viewModelScope.launch {
            val result=repository.changePicture(uri)
            if (result.isSuccess){
                result.data?.run {
                    _pictureUrl.value=this.picture
                }
                return@launch
            }
            _error.value=VMError.NetworkError(result.message)
        }
    }

    /**
     * Resets once the view has applied the URL, so a re-attaching observer gets "" instead of the
     * old URL and does not apply it twice.
     */
    fun pictureApplied(){
        _pictureUrl.value=""
    }

}
