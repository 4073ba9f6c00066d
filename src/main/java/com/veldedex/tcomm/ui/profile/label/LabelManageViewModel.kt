/*
 * Holds the label list and turns repository calls into observable state for the label screen. The
 * load, add and delete methods each run in viewModelScope. When a result is not a success, each
 * method posts a NetworkError to the shared error stream. Otherwise it publishes the data: the
 * full list to allLabels, or a single item to addedLabel or deletedLabel. Adding checks the name
 * locally first and does not reach the repository when that check fails.
 */
package com.veldedex.tcomm.ui.profile.label

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.veldedex.tcomm.R
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.model.LabelItem
import com.veldedex.tcomm.ui.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

class LabelManageViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Plain LiveData keeps the last list for any new observer, for example after the view is
     * recreated.
     */
    private val _allLabels = MutableLiveData<List<LabelItem>>()
    val allLabels: LiveData<List<LabelItem>>
        get() = _allLabels

    private val _addedLabel = UnPeekLiveData<LabelItem>()
    val addedLabel: ProtectedUnPeekLiveData<LabelItem> = _addedLabel

    private val _deletedLabel = UnPeekLiveData<LabelItem>()
    val deletedLabel: ProtectedUnPeekLiveData<LabelItem> = _deletedLabel

    fun loadAllLabels() {
        viewModelScope.launch {
            val result = repository.getLabels()
            if (!result.isSuccess) {
                _error.value =
                    VMError.NetworkError(result.message)
                return@launch
            }
            // A successful result with null data still publishes an empty list, which empties the
            // adapter.
            _allLabels.value = result.data ?: emptyList()
        }
    }

    fun addLabel(name: String) {
        viewModelScope.launch {
            if (!checkParameter(name)) return@launch
            val result = repository.addLabel(name)
            if (!result.isSuccess) {
                _error.value =
                    VMError.NetworkError(result.message)
                return@launch
            }
            // If the call succeeds but returns no item, nothing is published, so the fragment
            // never clears its text field.
            result.data?.run {
                _addedLabel.value = this
            }
        }
    }

    fun deleteLabel(label: LabelItem) {
        viewModelScope.launch {
            val result = repository.deleteLabel(label.id)
            if (!result.isSuccess) {
                _error.value =
                    VMError.NetworkError(result.message)
                return@launch
            }
            // Publishes the item returned by the repository rather than the label passed in, and
            // the fragment removes that returned item from the adapter.
            result.data?.run {
                _deletedLabel.value = this
            }
        }
    }

    /**
     * Accepts 1 to 20 characters. An empty name fails with the fill-in message, and a 21-character
     * name fails with the limit message. Each failure is written to the error stream before
     * returning false.
     */
    private fun checkParameter(name: String): Boolean =
        if (name.isEmpty()) {
            val msg = appContext.getString(R.string.pr_fillin_label_name)
            _error.value = VMError.UICheckError(msg)
            false
        } else if (name.length > 20) {
            val msg = appContext.getString(R.string.pr_maximum_character_limit_exceeded)
            _error.value = VMError.UICheckError(msg)
            false
        } else true

}
