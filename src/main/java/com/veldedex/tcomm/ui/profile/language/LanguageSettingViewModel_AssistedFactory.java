/*
 * Builds a LanguageSettingViewModel for Hilt from an application Context and a Repository, both
 * taken from injected Providers, plus the SavedStateHandle supplied for that ViewModel.
 */
package com.veldedex.tcomm.ui.profile.language;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LanguageSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<LanguageSettingViewModel> {
  private final Provider<Context> appContext;

  private final Provider<Repository> repository;

  @Inject
  LanguageSettingViewModel_AssistedFactory(Provider<Context> appContext,
      Provider<Repository> repository) {
    this.appContext = appContext;
    this.repository = repository;
  }

  @Override
  public LanguageSettingViewModel create(SavedStateHandle per_vm_sshandle) {
    // Both Providers are resolved on each create, in the order the LanguageSettingViewModel
    // constructor takes them: Context, Repository, then the handle.
    return new LanguageSettingViewModel(appContext.get(), repository.get(), per_vm_sshandle);
  }
}
