/*
 * Builds PersonalSettingViewModel on request. It joins the SavedStateHandle given to create with a
 * Repository and a DataStoreManager, which it takes from injected providers only at that moment.
 */
package com.veldedex.tcomm.ui.profile.personal;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;
import com.veldedex.tcomm.util.DataStoreManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PersonalSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<PersonalSettingViewModel> {
  private final Provider<Repository> repository;

  private final Provider<DataStoreManager> dataStoreManager;

  @Inject
  PersonalSettingViewModel_AssistedFactory(Provider<Repository> repository,
      Provider<DataStoreManager> dataStoreManager) {
    this.repository = repository;
    this.dataStoreManager = dataStoreManager;
  }

  @Override
  public PersonalSettingViewModel create(SavedStateHandle handle) {
    // Both providers are asked again on each call, so whether view models share a Repository or
    // DataStoreManager depends on how those types are bound, not on this factory.
    return new PersonalSettingViewModel(repository.get(), dataStoreManager.get(), handle);
  }
}
