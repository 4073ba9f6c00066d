/*
 * Holds the locale the user is picking and persists it. The pick starts as the first locale of the
 * app's current configuration, so the screen opens on the language in use. save sends the locale's
 * alias to the repository. On failure it posts a NetworkError to the inherited _error and stops.
 * Only on success does it apply the language locally and set success to true.
 */
package com.veldedex.tcomm.ui.profile.language

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LanguageUtils
import com.veldedex.tcomm.VMError
import com.veldedex.tcomm.data.Repository
import com.veldedex.tcomm.model.localeToAlias
import com.veldedex.tcomm.ui.base.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import kotlinx.coroutines.launch

class LanguageSettingViewModel @ViewModelInject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: Repository,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _locale: MutableLiveData<Locale>
    val local: LiveData<Locale>

    init {
        val locales = appContext.resources.configuration.locales
        // Index 0 is the highest-priority locale in the configuration's list.
        val lastLocale = locales[0]
        _locale = MutableLiveData<Locale>(lastLocale)
        local = _locale
    }

    fun updateLocale(locale: Locale) {
        _locale.value = locale
    }

    fun save() {
        viewModelScope.launch {
            // The value is typed as nullable. A null ends the save silently, with neither success
            // nor error reported.
            val locale = local.value ?: return@launch
            val alias = locale.localeToAlias()
            val saveResult = repository.changeLanguage(alias)
            if (!saveResult.isSuccess) {
                _error.value = VMError.NetworkError(saveResult.message)
                return@launch
            }
            // This is reached only after the repository call succeeded, so a failed request leaves
            // the app's current language unchanged.
            LanguageUtils.applyLanguage(locale, false)
            _success.value = true

        }
    }

}
