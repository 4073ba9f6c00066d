/*
 * Builds a ProfileViewModel for Hilt by pairing a Repository from the injected Provider with the
 * SavedStateHandle supplied for that ViewModel.
 */
package com.veldedex.tcomm.ui.profile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.veldedex.tcomm.data.Repository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<Repository> repository;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<Repository> repository) {
    this.repository = repository;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle per_vm_sshandle) {
    // repository.get() is called on each create, so the Repository is resolved only when a
    // ViewModel is built, not when this factory is.
    return new ProfileViewModel(repository.get(), per_vm_sshandle);
  }
}
